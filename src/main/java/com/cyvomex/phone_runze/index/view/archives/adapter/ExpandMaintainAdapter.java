/*
 * Two-level adapter for an ExpandableListView over MaintainInfo. Each item is a group headed by
 * its project name, and its child data items become rows with file name, type label, upload time,
 * contact and phone. Counts and items are read from the list on every call, so update swaps the
 * list and calls notifyDataSetChanged to redraw. Group rows switch arrow and top line with the
 * expanded state, and child rows use the sub-drawing item layout, including its type field.
 */
package com.cyvomex.phone_runze.index.view.archives.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.index.view.archives.been.MaintainInfo;

import java.util.List;

/**
 * @Description:二级条目的Adapter
 */

public class ExpandMaintainAdapter extends BaseExpandableListAdapter {

    /**
     * Group data, and also the source of each group's children through getChildData.
     */
    List<MaintainInfo> parents = null;
    Context context = null;

    public ExpandMaintainAdapter(List<MaintainInfo> parents, Context context) {
        this.parents = parents;
        this.context = context;
    }

    @Override
    public int getGroupCount() {
        return parents.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A position past the end of the list yields 0 children instead of an index error.
        if (groupPosition >= parents.size()) {
            return 0;
        }
        return parents.get(groupPosition).getChildData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parents.get(groupPosition).getChildData().get(childPosition);
    }

    /**
     * Ids are plain positions, so child ids repeat across groups: child 0 of every group has id 0.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        // A row handed back by the list is reused, but its views are looked up again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_point_device_subentry, null);
        }

        RelativeLayout subEntryRl = (RelativeLayout) convertView.findViewById(R.id.relative_point_subentry);

        IconFontTextView deviceIconTv = (IconFontTextView) convertView.findViewById(R.id.icon_device);
        TextView subentryNameTv = (TextView) convertView.findViewById(R.id.tv_subentry_name);
        TextView topLine = (TextView) convertView.findViewById(R.id.text_top_line);
        IconFontTextView gotoIconTv = (IconFontTextView) convertView.findViewById(R.id.iv_goto_detail);

        // The device icon is hidden in every group row of this adapter.
        deviceIconTv.setVisibility(View.GONE);

        subentryNameTv.setText(parents.get(groupPosition).getProjectName());

        // An expanded group shows the up arrow and a visible top line. A collapsed group shows the
        // down arrow and sets the line INVISIBLE, which keeps the line's space so the row height
        // does not change.
        if (isExpanded) {
            gotoIconTv.setDrawabelValue(context.getResources().getString(R.string.icon_up_arrow));
            topLine.setVisibility(View.VISIBLE);
        } else {
            gotoIconTv.setDrawabelValue(context.getResources().getString(R.string.icon_down_arrow));
            topLine.setVisibility(View.INVISIBLE);
        }


        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // A reused child row may still carry text from another child, so every field below is
        // written on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_sub_drawing_layout, null);
        }

        TextView tvFileName = (TextView) convertView.findViewById(R.id.tv_file_name);
        TextView tvType = (TextView) convertView.findViewById(R.id.tv_type);
        TextView tvUploadTime = (TextView) convertView.findViewById(R.id.tv_upload_time);
        TextView tvLinkman = (TextView) convertView.findViewById(R.id.tv_linkman);
        TextView tvPhone = (TextView) convertView.findViewById(R.id.tv_phone);
        TextView tvDividerLine = (TextView) convertView.findViewById(R.id.tv_divider_line);

        // The child is found by both positions; a child position past the group's child data
        // throws.
        MaintainInfo.ChildDataBean childDataBean = parents.get(groupPosition).getChildData().get(childPosition);
        tvFileName.setText(childDataBean.getFileName());
        // Each value is appended to its label, so a null value shows as "null" after the label.
        tvUploadTime.setText("上传时间：" + childDataBean.getCreateTime());
        tvLinkman.setText("联系人：" + childDataBean.getLinkMan());
        tvPhone.setText(childDataBean.getTel());

        // Only types 2 and 3 set a label; any other type clears tvType.
        int dataType = childDataBean.getType();
        if (dataType == 2) {
            tvType.setText("类型：维修保养");
        } else if (dataType == 3) {
            tvType.setText("类型：其他");
        } else {
            // The empty text is required because a recycled row would otherwise keep the type
            // label of the last child it showed.
            tvType.setText("");
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 更改数据源
     */
    public void update(List<MaintainInfo> list) {
        // After the swap, the view asks the new list for counts and rows again, and the old list
        // is no longer held.
        this.parents = list;
        notifyDataSetChanged();
    }

}
