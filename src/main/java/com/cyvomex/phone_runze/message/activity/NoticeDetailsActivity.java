/*
 * Shows one notice: the title and body come from the starting intent's title and name extras, and
 * the back button closes the screen.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;

/** ##消息功能模块##公告管理*/
public class NoticeDetailsActivity extends BaseActionbarActivity {

    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    TextView mTextNoticeDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_details);
    }

    @Override
    public void initActionBar() {
        // The three fields are set only by this bind, and initView reads mTextNoticeDetails, so
        // this has to run before it.
        ButterKnife.bind(this);
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        // A missing title extra leaves the title text empty.
        String title = getIntent().getStringExtra(Constants.TITLE_INTENT);
        mActionbarTitleTv.setText(title);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        String name = getIntent().getStringExtra(Constants.NAME_INTENT);
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder("缩进" + name);
        ForegroundColorSpan color = new ForegroundColorSpan(0);
        spanBuilder.setSpan(color, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The body shows the name extra exactly as passed in the intent.
        mTextNoticeDetails.setText(name);
    }

    /**
     * No data or listeners are needed beyond what initActionBar and initView set up.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
