/*
 * Shows a list of service providers in a RecyclerView under a titled action bar with a back
 * button. initActionBar binds the views, initView gives the list a vertical linear layout manager,
 * and initData supplies three fixed sample names. Because initView uses mEmcRecycle, the bind in
 * initActionBar has to run before it. The adapter is created once and reused on later initData
 * calls.
 */
package com.cyvomex.phone_runze.message.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.base.BaseActionbarActivity;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.message.adapter.EMCAdapter;

import java.util.ArrayList;
import java.util.List;

public class EMCActivity extends BaseActionbarActivity {
    LinearLayout mActionbarReturnLinear;
    TextView mActionbarTitleTv;
    RecyclerView mEmcRecycle;
    /**
     * Null until the first initData call creates it; later calls reuse it.
     */
    private EMCAdapter emcAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emc);
    }

    @Override
    public void initView() {
        // mEmcRecycle is set only by the bind in initActionBar, so this fails if that hook has not
        // run yet.
        mEmcRecycle.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initActionBar() {
        ButterKnife.bind(this);
        mActionbarTitleTv.setText("服务商");
        mActionbarReturnLinear.setVisibility(View.VISIBLE);
        mActionbarReturnLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        final List<String> strings = new ArrayList<>();
        strings.add("示例服务商甲");
        strings.add("示例服务商乙");
        strings.add("示例服务商丙");

        // The first call creates the adapter and attaches it. Later calls pass the new list to the
        // existing adapter instead of building a second one.
        if (emcAdapter == null) {
            emcAdapter = new EMCAdapter(this, strings);
            mEmcRecycle.setAdapter(emcAdapter);
        } else {
            emcAdapter.notifyDataSetChanged(strings);
        }
    }

    @Override
    public void initListener() {
    }
}
