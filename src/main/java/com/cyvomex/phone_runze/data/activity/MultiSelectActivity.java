/*
 * Lets the user confirm a DevicePointInfo passed in under the state extra and hands the same
 * object back with result code 108. initActionBar looks up the action bar views and makes the
 * return area finish the screen. initView reads the passed object and finds the list, and
 * initListener sets the title and the confirm action. initListener uses the title view found in
 * initActionBar, so that order is required. The nested MultiSelectAdapter renders AddressInfo rows
 * with a check icon shown only for rows marked isRecord, and reuses row views through a view
 * holder.
 */
package com.cyvomex.phone_runze.data.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择
 */
public class MultiSelectActivity extends BaseActionbarActivity {
    private MultiSelectAdapter mResponsibleAdapter;
    private TextView mActionBarTitleTv;
    private TextView mActionBarRightTv;
    private ListView mListClassifySelect;

    private DevicePointInfo mDevicePointInfo;

    /**
     * 在 activity 创建的时候 代用
     * 主要用来创建数据部分
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_select);
    }


    /**
     * actionbar
     */
    @Override
    public void initActionBar() {
        LinearLayout mActionBarReturnLinear = (LinearLayout) findViewById(R.id.actionbar_left_return);
        mActionBarTitleTv = (TextView) findViewById(R.id.actionbar_title_iv);
        mActionBarRightTv = (TextView) findViewById(R.id.actionbar_right_text);
        mActionBarRightTv.setVisibility(View.VISIBLE);
        mActionBarRightTv.setText("确定");
        mActionBarReturnLinear.setVisibility(View.VISIBLE);
        mActionBarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MultiSelectActivity.this.finish();
            }
        });
    }

    /**
     * 初始化 view
     */
    @Override
    public void initView() {
        // getSerializableExtra returns null when the extra is absent, in which case confirming
        // returns a null result.
        mDevicePointInfo= (DevicePointInfo) getIntent().getSerializableExtra(Constants.STATE_INTENT);
        mListClassifySelect = (ListView) findViewById(R.id.list_classify_select);
    }

    /**
     * 初始化 事件
     */
    @Override
    public void initListener() {
        mActionBarTitleTv.setText("设置历史曲线");
        mActionBarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The object goes back exactly as it was received; no shown code on this screen
                // changes it.
                intent.putExtra("result", mDevicePointInfo);
                MultiSelectActivity.this.setResult(108, intent);
                MultiSelectActivity.this.finish();
            }
        });
    }

    /**
     * 初始化数据源
     */
    @Override
    public void initData() {
    }


    /**
     * Binds AddressInfo rows from mData into item_select_classify_layout rows. selectList gathers
     * the state icon of each newly inflated row view, so it holds one entry per created view
     * rather than one per position, because recycled views are not added again.
     */
    public class MultiSelectAdapter extends BasicAdapter<AddressInfo> {
        private List<IconFontTextView> selectList = new ArrayList<>();

        public MultiSelectAdapter(Context context, List<AddressInfo> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // The icon glyph and colour are the same for every row, so they are set only when
                // a row view is first inflated; per-row state is set below on every call.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_classify_layout, null);
                holder = new ViewHolder();
                holder.mImageSelectState = (IconFontTextView) convertView.findViewById(R.id.image_select_state);
                holder.mTextSelectName = (TextView) convertView.findViewById(R.id.text_item_select_name);
                holder.mLinearItemSelect = (RelativeLayout) convertView.findViewById(R.id.relative_item_select);
                holder.mImageSelectState.setDrawabelValue(getString(R.string.icon_right));
                holder.mImageSelectState.setTextColor(ContextCompat.getColor(mContext, R.color.cancel_text_color));
                selectList.add(holder.mImageSelectState);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AddressInfo addressInfo = mData.get(position);
            // Visibility is set in both branches because a recycled view keeps the previous row's
            // state; a view that showed a recorded row must be hidden again for an unrecorded one.
            if (addressInfo.isRecord()) {
                holder.mImageSelectState.setVisibility(View.VISIBLE);
            } else {
                holder.mImageSelectState.setVisibility(View.GONE);
            }
            holder.mTextSelectName.setText(addressInfo.getName());
            // A new listener on each call ties the row to its current position, so a recycled view
            // never reports the position it was first made for.
            holder.mLinearItemSelect.setOnClickListener(new FilterSelectListener(holder.mImageSelectState, position));
            return convertView;
        }

        /**
         * Keeps the icon and the position of the row it was attached to.
         */
        class FilterSelectListener implements View.OnClickListener {
            private IconFontTextView mIconFontTextView;
            private int position;

            public FilterSelectListener(IconFontTextView iconFontTextView, int i) {
                this.position = i;
                this.mIconFontTextView = iconFontTextView;
            }

            @Override
            public void onClick(View v) {

            }
        }

        /**
         * Caches the three views of a row so getView can skip findViewById on recycled views.
         */
        class ViewHolder {
            IconFontTextView mImageSelectState;
            RelativeLayout mLinearItemSelect;
            TextView mTextSelectName;

        }
    }

}
