/*
 * Shows the meter groups of one meter type as rows, each with a name, responsible person, total
 * value, unit and an expandable list of member meters. getView reuses a row's holder, fills it
 * from the group, and rebuilds the child list from the group's meter data only while the group's
 * open flag is set. Tapping the toggle flips that flag and calls notifyDataSetChanged, so the next
 * bind redraws the row expanded or collapsed. The type code given to the constructor picks the
 * unit, icon and icon colour. An edit icon, shown only in CopyingMeterActivity's modify mode,
 * opens a DateSelectDialog for the group.
 */
package com.cyvomex.phone_runze.server.copying.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvomex.lib.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.compare.dialog.DateSelectDialog;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterClassInfo;
import com.cyvomex.phone_runze.server.copying.model.CopyMeterSubInfo;

import java.util.List;

/**
 * Function :抄表Adapter
 */

public class FormBottomAdapter extends BasicAdapter<CopyMeterClassInfo> {

    /**
     * Meter type code, fixed for the adapter's life; values outside 0 to 3 leave the unit and icon
     * as the row already had them.
     */
    private int item;
    /**
     * Numeric form of the constructor's id, 0 when that id was null or empty; it is turned back
     * into a string for the dialog.
     */
    private int edmId;


    /**
     * 构造方法
     *
     * @param context
     * @param data    数据
     */
    public FormBottomAdapter(Context context, List<CopyMeterClassInfo> data, int item, String id) {
        super(context, data);
        this.item = item;
        if (id == null || "".equals(id)){
            this.edmId = 0;
        }else{
            // Integer.valueOf throws NumberFormatException on a non-numeric id, so callers must
            // pass digits, null or an empty string.
            this.edmId = Integer.valueOf(id);
        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every list item is a group row; member meters live inside it, not as separate items.
        return getGroupGenericView(convertView, mData.get(position));
    }


    /**
     * 子布局
     *
     * @param info 实体类
     * @return view
     */
    private View getChildGenericView(CopyMeterSubInfo info) {
        // A new child view is inflated on each call and none is reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_elect_forms_child_layout, null);
        TextView name = (TextView) view.findViewById(R.id.text_elect_child_name);
        TextView num = (TextView) view.findViewById(R.id.text_elect_child_num);
        TextView value = (TextView) view.findViewById(R.id.text_elect_child_value);

        name.setText(info.getEdmName());
        // Shows the two readings joined by a dash, not their difference: eReading 120 and sReading
        // 100 give "120-100".
        num.setText(info.geteReading() + "-" + info.getsReading());
        value.setText(info.getValue());
        return view;
    }

    /**
     * 向子的view中添加数据
     *
     * @param view
     * @param info
     */
    public void addChildView(LinearLayout view, CopyMeterClassInfo info) {
        // Only appends, so the caller must empty the container first or children pile up on each
        // redraw.
        for (int i = 0; i < info.getMeterData().size(); i++) {
            view.addView(getChildGenericView(info.getMeterData().get(i)));
        }
    }

    /**
     * 父布局
     *
     * @param convertView view
     * @param mGroupInfo  组数据
     * @return view
     */
    private View getGroupGenericView(View convertView, CopyMeterClassInfo mGroupInfo) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_elect_forms_group_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mTextElectGroupName.setText(mGroupInfo.getName());
        holder.mTextElectGroupResponsible.setText(mGroupInfo.getSuNike());
        holder.mTextElectGroupValue.setText(mGroupInfo.getValue());
        // With no member meters the expand toggle is hidden, so an empty group cannot be opened.
        if (mGroupInfo.getMeterData().size() == 0) {
            holder.mLlShowChildList.setVisibility(View.GONE);
        } else {
            holder.mLlShowChildList.setVisibility(View.VISIBLE);
        }
        if (mGroupInfo.isOpen()) {
            holder.mLlElectChild.setVisibility(View.VISIBLE);
            // A recycled row may still hold another group's children, and each bind of an open
            // group adds children again, so the container is emptied before the rebuild.
            holder.mLlElectChild.removeAllViews();
            addChildView(holder.mLlElectChild, mGroupInfo);
            holder.mIconShowChild.setDrawabelValue(mContext.getString(R.string.icon_up_arrow));
            holder.mTextShowChild.setText("收起");
        } else {
            // Collapsing only hides the container; its old children stay until the row is next
            // bound open.
            holder.mLlElectChild.setVisibility(View.GONE);
            holder.mIconShowChild.setDrawabelValue(mContext.getString(R.string.icon_down_arrow));
            holder.mTextShowChild.setText("展开");
        }
        // item: 0 电, 1 水, 2 蒸汽, 3 燃气
        if (item == 0) {
            holder.mTextElectGroupUnit.setText("kwh");
            holder.mIconElectGroupType.setDrawabelValue(mContext.getString(R.string.icon_meter_ele));
            holder.mIconElectGroupType.setTextColor(ContextCompat.getColor(mContext, R.color.setting_yellow_color));
        } else if (item == 1) {
            holder.mTextElectGroupUnit.setText("t");
            holder.mIconElectGroupType.setDrawabelValue(mContext.getString(R.string.icon_meter_water));
            holder.mIconElectGroupType.setTextColor(ContextCompat.getColor(mContext, R.color.device_stop_color));
        } else if (item == 2) {
            // Types 2 and 3 share the cubic-metre unit and differ only in icon and colour.
            holder.mTextElectGroupUnit.setText("m\u00b3");
            holder.mIconElectGroupType.setDrawabelValue(mContext.getString(R.string.icon_meter_steam));
            holder.mIconElectGroupType.setTextColor(ContextCompat.getColor(mContext, R.color.msg_blue_text_color));
        } else if (item == 3) {
            holder.mTextElectGroupUnit.setText("m\u00b3");
            holder.mIconElectGroupType.setDrawabelValue(mContext.getString(R.string.icon_meter_gas));
            holder.mIconElectGroupType.setTextColor(ContextCompat.getColor(mContext, R.color.red_hitch_color));
        }
        // The modify flag is read from CopyingMeterActivity at bind time, so a change shows only
        // once rows are rebound.
        if(CopyingMeterActivity.getIsModify() == 1){
            holder.mEditCopyingIv.setVisibility(View.VISIBLE);
        }else{
            holder.mEditCopyingIv.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind, so it captures the group now shown in this row.
        holder.mEditCopyingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the group id and edmId as a string, so a null or empty constructor id
                // reaches the dialog as "0".
                new DateSelectDialog(mContext,true,mGroupInfo.getId(),0,""+edmId).showDateSelected();

            }
        });

        // A fresh listener per bind ties the toggle to the current group rather than to the one
        // the view was first built for.
        holder.mLlShowChildList.setOnClickListener(new IsSHowClickListener(mGroupInfo));

        return convertView;
    }

    /**
     * Flips the group's open flag and asks the list to redraw; getGroupGenericView then builds or
     * hides the children from that flag.
     */
    class IsSHowClickListener implements View.OnClickListener {
        private CopyMeterClassInfo mGroupInfo;

        public IsSHowClickListener(CopyMeterClassInfo groupInfo) {
            this.mGroupInfo = groupInfo;
        }

        @Override
        public void onClick(View view) {
            mGroupInfo.setOpen(!mGroupInfo.isOpen());
            notifyDataSetChanged();
        }
    }

    /**
     * The fields stay package-private because the ViewBinder in this package assigns them
     * directly.
     */
    static class ViewHolder {
        TextView mTextElectGroupName;
        IconFontTextView mEditCopyingIv;
        TextView mTextElectGroupResponsible;
        IconFontTextView mIconElectGroupType;
        TextView mTextElectGroupValue;
        TextView mTextElectGroupUnit;
        LinearLayout mLlElectChild;
        IconFontTextView mIconShowChild;
        TextView mTextShowChild;
        LinearLayout mLlShowChildList;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
