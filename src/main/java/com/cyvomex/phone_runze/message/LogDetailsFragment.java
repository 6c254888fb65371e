/*
 * Shows one energy category's total and its per-item breakdown. The caller must pass the category
 * to setData before the view is created. onCreateView binds the views, then initData fills the
 * header and the list from that category. After that, initListener reads the fragment arguments
 * and, for a monthly view only, makes the total row open the comparison screen. getMaxValue finds
 * the largest figure across all items so the adapter can scale every row against one bound.
 */
package com.cyvomex.phone_runze.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.lib.base.BaseFragment;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.index.view.message.model.LogDetailInfo;
import com.cyvomex.phone_runze.message.adapter.LogDetailAdapter;

/**
 * The Item Details Screen.
 */
public class LogDetailsFragment extends BaseFragment {
    /**
     * Filled by the generated binder from the inflated layout; null until onCreateView has called
     * ButterKnife.bind.
     */
    LinearLayout mTotalEnergyLinear;
    ImageView mEnergyTypeIv;
    TextView mEnergyCountTv;
    TextView mEnergyValueTv;
    RecyclerView mEnergyDetailRv;
    private LogDetailAdapter mLogDetailAdapter;
    private LogDetailInfo.DataBean mLogDetailInfo;
    /**
     * Category code passed to the comparison screen. It is 1 to 4 for the four recognised names;
     * any other name leaves it at its previous value, which is 0 on a fresh instance.
     */
    private int mEdtId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_log_details, container, false);
        ButterKnife.bind(this, rootView);
        // The layout manager is set before initData attaches the adapter, because a RecyclerView
        // without a layout manager does not lay out any rows.
        mEnergyDetailRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData();
        initListener();
        return rootView;
    }

    private void initListener() {
        // Both values come from the fragment's argument bundle, so the fragment must be created
        // with arguments set, or getArguments returns null here.
        final String flag = getArguments().getString(Constants.FLAG_INTENT);
        final String date = getArguments().getString(Constants.CODE_INTENT);
        if ("用电量".equals(mLogDetailInfo.getName())) {
            mEdtId = 1;
        } else if ("用水量".equals(mLogDetailInfo.getName())) {
            mEdtId = 2;
        } else if ("用气量".equals(mLogDetailInfo.getName())) {
            mEdtId = 3;
        } else if ("用汽量".equals(mLogDetailInfo.getName())) {
            mEdtId = 4;
        }
        // Only the exact flag "month" makes the total row clickable; any other flag, including
        // null, leaves the row without a listener.
        if ("month".equals(flag)) {
            mTotalEnergyLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TipUtil.toEnergyContrastActivity(getActivity(), date, flag, mEdtId);
                }
            });
        }
    }

    private void initData() {
        CyvoMexUtil.loadImage(mLogDetailInfo.getIcon(), mEnergyTypeIv);
        // The count is the size of the item list, so with three items the header reads the
        // category name followed by (3项).
        mEnergyCountTv.setText("总" + mLogDetailInfo.getName() + "(" + mLogDetailInfo.getItemData().size() + "项)");
        mEnergyValueTv.setText(CyvoMexUtil.formatNumber(String.valueOf(mLogDetailInfo.getValue())) + mLogDetailInfo.getUnit());
        int maxValue = getMaxValue(mLogDetailInfo);
        // The adapter is built once per instance; later calls hand it the new item list and
        // attach it to the current list view.
        if (mLogDetailAdapter == null) {
            mLogDetailAdapter = new LogDetailAdapter(getActivity(), mLogDetailInfo.getItemData(), mLogDetailInfo.getUnit(), maxValue);
            mEnergyDetailRv.setAdapter(mLogDetailAdapter);
        } else {
            mLogDetailAdapter.notifyDataSetChanged(mLogDetailInfo.getItemData());
            mEnergyDetailRv.setAdapter(mLogDetailAdapter);
        }
    }

    /**
     * Compares both the current and the last value of every item and keeps the largest. For items
     * (value 5, last 8) and (value 12, last 3) it returns 12. An empty list returns 0, and so does
     * a list whose values are all zero or below.
     */
    public int getMaxValue(LogDetailInfo.DataBean dataBean) {
        int maxValue = 0;
        for (int i = 0; i < dataBean.getItemData().size(); i++) {
            LogDetailInfo.DataBean.ItemDataBean itemDataBean = dataBean.getItemData().get(i);
            if (maxValue < itemDataBean.getValue()) {
                maxValue = itemDataBean.getValue();
            }
            if (maxValue < itemDataBean.getLastValue()) {
                maxValue = itemDataBean.getLastValue();
            }
        }
        return maxValue;
    }

    /**
     * Stores the reference only and redraws nothing, so it must be called before onCreateView for
     * this data to appear.
     */
    public void setData(LogDetailInfo.DataBean dataBean) {
        mLogDetailInfo = dataBean;
    }
}
