/*
 * Lists device signal-point templates by name and lets the user pick one, keeping the picked item
 * in devicePointInfo for the hosting activity to read through getmDevicePointInfo. getView
 * inflates or recycles a row, registers each newly inflated tick icon in selectList, and shows the
 * tick only on the row whose item is the remembered one. Each row's click listener stores its
 * item, then hides every registered icon and shows the clicked row's icon, so visible rows update
 * without a data refresh.
 */
package com.cyvomex.phone_runze.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.activity.PointTempletActivity;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择设备信号点模板列表适配器
 * <p/>
 */
public class PointTempletAdapter extends BasicAdapter<DevicePointInfo> {

    /**
     * Every tick icon this adapter has inflated, so a click can hide all of them; it grows only
     * when getView inflates a new row, not when a row is recycled.
     */
    private List<IconFontTextView> selectList = new ArrayList<>();
    /**
     * The picked item; it is null until the first click, so at first no row shows a tick. getView
     * compares it by reference.
     */
    private DevicePointInfo devicePointInfo;
    private PointTempletActivity mActivity;

    public PointTempletAdapter(Context context, List<DevicePointInfo> dataList) {
        super(context, dataList);
        // The context must be a PointTempletActivity, or this cast throws ClassCastException.
        mActivity = (PointTempletActivity) context;
    }

    public DevicePointInfo getmDevicePointInfo() {
        return devicePointInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_select_classify_layout, null);
            mViewHolder = new ViewHolder();
            mViewHolder.mImageSelectState = (IconFontTextView) convertView
                    .findViewById(R.id.image_select_state);
            mViewHolder.mTextSelectName = (TextView) convertView
                    .findViewById(R.id.text_item_select_name);
            mViewHolder.mLinearItemSelect = (RelativeLayout) convertView
                    .findViewById(R.id.relative_item_select);
            selectList.add(mViewHolder.mImageSelectState);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        final DevicePointInfo dataItem = mData.get(position);
        mViewHolder.mTextSelectName.setText(dataItem.getDevice_name());
        // This is an identity check, not equals, so a list rebuilt from new objects shows no tick,
        // even for the same device.
        mViewHolder.mImageSelectState.setVisibility(dataItem == devicePointInfo ? View.VISIBLE : View.GONE);
        // A fresh listener is bound on every call so that a recycled row acts on the item it now
        // shows, not the one it was inflated for.
        mViewHolder.mLinearItemSelect.setOnClickListener(new FreqSelectListener(mViewHolder.mImageSelectState, dataItem));
        return convertView;
    }

    class ViewHolder {
        /**
         * 是否选中
         */
        IconFontTextView mImageSelectState;
        /**
         * 选择项名称
         */
        TextView mTextSelectName;
        /**
         * 单条条目
         */
        RelativeLayout mLinearItemSelect;
    }

    /**
     * 选中状态监听内部类
     *
     */
    class FreqSelectListener implements View.OnClickListener {
        /**
         * 选择的条目信息类
         */
        private DevicePointInfo mDevicePointInfo;
        /**
         * 复选框
         */
        private IconFontTextView mCheckBox;

        public FreqSelectListener(IconFontTextView checkBox, DevicePointInfo dataItem) {
            this.mDevicePointInfo = dataItem;
            this.mCheckBox = checkBox;
        }

        @Override
        public void onClick(View v) {
            devicePointInfo = mDevicePointInfo;
            // This loop hides every registered icon, including the clicked row's own, so the check
            // below always finds it GONE and shows it, leaving exactly one tick visible.
            for (IconFontTextView select : selectList) {
                select.setVisibility(View.GONE);
            }
            if (mCheckBox.getVisibility() == View.VISIBLE) {
                mCheckBox.setVisibility(View.GONE);
            } else {
                mCheckBox.setVisibility(View.VISIBLE);
            }
        }
    }
}
