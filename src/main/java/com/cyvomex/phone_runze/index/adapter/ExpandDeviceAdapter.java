/*
 * Feeds an ExpandableListView with two levels of rows: each group is a PointSubentryInfo showing
 * company, date, total and contact text, and its children are the DevicePointInfo items returned
 * by that group's getChildData(). Every count, lookup and bind reads the parents list on demand,
 * so the groups and their inner child lists together are the whole model, replaced through the
 * constructor or update. Rows are recycled through ViewHoler tags, so each bind resets every view
 * it touches. refresh queues a redraw through the handler, then collapses and re-expands one group
 * so its child rows are rebuilt.
 */
package com.cyvomex.phone_runze.index.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltato.core.utils.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.common.widget.IconFontTextView;
import com.cyvomex.phone_runze.data.model.DevicePointInfo;
import com.cyvomex.phone_runze.server.point.beens.PointSubentryInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分项统计
 */
public class ExpandDeviceAdapter extends BaseExpandableListAdapter {

    /**
     * Group data; the child methods index into each element's getChildData() rather than into a
     * separate list, so that inner list must hold at least childPosition + 1 items for any
     * position the list asks about.
     */
    List<PointSubentryInfo> parents = new ArrayList<PointSubentryInfo>();
    List<List<DevicePointInfo>> childs = new ArrayList<List<DevicePointInfo>>();
    List<DevicePointInfo> childs1 = new ArrayList<>();
    Context context = null;
    private View expand_more_view;
    private View collapse_no_more_view;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates the adapter; a message sent to it runs notifyDataSetChanged later on that thread,
     * not inside the sender's call.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            ExpandDeviceAdapter.this.notifyDataSetChanged();
            super.handleMessage(msg);
        }

    };
    private boolean isExpandMore = false;
    private boolean isNoMore = false;

    /**
     * 传递数据
     *
     * @param parents  父项数据
     * @param context
     */
    public ExpandDeviceAdapter(List<PointSubentryInfo> parents, Context
            context) {
        // Stores the caller's list reference, so later edits to that list show up on the next
        // count or bind, though a redraw only happens through update or refresh.
        this.parents = parents;
        this.context = context;
    }

    //获取父项数量
    @Override
    public int getGroupCount() {
        return parents.size();
    }

    //获取指定父项的子项数量
    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range group reports zero children instead of throwing; the other accessors
        // have no such check, so their positions must be below getGroupCount().
        if (groupPosition >= parents.size())
            return 0;
        return parents.get(groupPosition).getChildData().size();
    }

    //获取指定父项
    @Override
    public Object getGroup(int groupPosition) {
        return parents.get(groupPosition);
    }

    //获取子项，再次基础上获取指定子项
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parents.get(groupPosition).getChildData().get(childPosition);
    }

    //获取父项的ID
    @Override
    public long getGroupId(int groupPosition) {
        // Group IDs come from company_id, and hasStableIds returns true, so two groups sharing a
        // company_id would look like the same group to the list when it matches groups by ID after
        // a data change.
        return parents.get(groupPosition).getCompany_id();
    }

    //获取子项Id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child IDs are positions within their group, so they are unique only inside one group and
        // shift when a child is inserted or removed.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    //获取父项的View，用来填充父项的数据
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ViewHoler holer = null;
        if (convertView == null) {
            // Inflated with a null root, so layout parameters on the layout's root element are not
            // resolved against a parent, unlike child rows, which inflate against parent without
            // attaching.
            convertView = LayoutInflater.from(context).inflate(R.layout
                    .item_sub_device_layout, null);
            holer = new ViewHoler();
            holer.mRelativePointSubentry = (RelativeLayout) convertView
                    .findViewById(R.id.rl_sub_devicing);
            holer.mDeviceTimeTv = (TextView) convertView.findViewById(R.id
                    .tv_finish_time);
            holer.mDeviceCountTv = (TextView) convertView.findViewById(R.id
                    .tv_emergency_num);
            holer.mDeviceCompanyNameTv = (TextView) convertView.findViewById(R
                    .id.tv_company_name);
            holer.mDeviceCompanyNumberTv = (TextView) convertView.findViewById
                    (R.id.tv_device_id);
            holer.mDeviceAddressTv = (TextView) convertView.findViewById(R.id
                    .tv_address);
            holer.mDeviceLinkManTv = (TextView) convertView.findViewById(R.id
                    .tv_linkman);
            holer.mDeviceTelTv = (TextView) convertView.findViewById(R.id
                    .tv_phone);
            holer.mTvDeviceLine = (TextView) convertView.findViewById(R.id
                    .tv_divider_line);

            // Keeping the holder as the tag lets a recycled row skip the findViewById lookups;
            // group and child rows are recycled separately, so a group row's tag holds the group
            // fields.
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }

        PointSubentryInfo pointSubentryInfo = parents.get(groupPosition);
        holer.mDeviceTimeTv.setText(pointSubentryInfo.getIntypeDate());
        // Appending an empty string turns the total into text, so setText gets a CharSequence; a
        // bare int would be read as a string resource ID.
        holer.mDeviceCountTv.setText(pointSubentryInfo.getCompany_total() +
                "");
        holer.mDeviceCompanyNameTv.setText(pointSubentryInfo
                .getCompany_name());
        holer.mDeviceCompanyNumberTv.setText("设备编号：" +
                pointSubentryInfo.getCompany_number());
        holer.mDeviceAddressTv.setText("地址：" + pointSubentryInfo
                .getAddress());
        holer.mDeviceLinkManTv.setText("联系人：" + pointSubentryInfo.
                getLinkMan());
        holer.mDeviceTelTv.setText(pointSubentryInfo.getTel() + "");
        // The divider shows under a collapsed group and hides while it is expanded, with its
        // children directly below; both branches set visibility because a recycled row keeps its
        // last state.
        if (isExpanded) {
            holer.mTvDeviceLine.setVisibility(View.GONE);
        } else {
            holer.mTvDeviceLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * 父项下文本内容
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild,
                             View convertView, ViewGroup parent) {

        ViewHoler holer = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_device_list,
                    parent, false);
            holer = new ViewHoler();
            holer.mDeviceHeaderRl = (RelativeLayout) convertView.findViewById(R.id
                    .device_header_rl);
            holer.mDeviceIdTv = (TextView) convertView.findViewById(R.id.tv_device_id);
            holer.mDevicePhotoIv = (ImageView) convertView
                    .findViewById(R.id.iv_device_photo);
            holer.mDeviceNameTv = (TextView) convertView.findViewById(R.id
                    .tv_device_name);
            holer.mDeviceModelTv = (TextView) convertView.findViewById(R.id
                    .tv_device_model);
            holer.mDeviceStateTv = (TextView) convertView.findViewById(R.id
                    .tv_device_state);
            holer.mDeviceStateRl = (RelativeLayout) convertView.findViewById(R.id
                    .rl_device_state);
            // Captured straight after inflation, before any bind changes the background, so the
            // fallback branch below can restore the layout's own background on a recycled row.
            holer.mDeviceStateDefaultBg = holer.mDeviceStateRl.getBackground();
            holer.mTvDeviceLine1 = (TextView) convertView.findViewById(R.id
                    .tv_device_line);
            //报废
            holer.mWasteStateTv = (TextView) convertView.findViewById(R.id.tv_waste_state);
            //是否有更多
            holer.mDeviceisExpandMorell = (LinearLayout) convertView.findViewById(R.id
                    .ll_isExpandMore);
            holer.isExpandMoreTv = (TextView) convertView.findViewById(R.id.tv_isExpandMore);
            convertView.setTag(holer);
        } else {
            holer = (ViewHoler) convertView.getTag();
        }

        DevicePointInfo devicePointInfo = parents.get(groupPosition)
                .getChildData().get
                (childPosition);

        holer.mWasteStateTv.setVisibility(View.GONE);
        holer.mDeviceIdTv.setText("(" + parents.get(groupPosition)
                .getChildData().get(childPosition).getDevice_number() + ")");

        // The run-state code picks the container background: 19, 16 and 18 each get their own
        // drawable, 138 and 139 share one, and any other code gets the background captured at
        // inflation, which undoes whatever an earlier bind set.
        holer.mDeviceStateTv.setText(devicePointInfo.getRunStateName());

        //设备状态
        if (devicePointInfo.getRunState() == 19) {
            holer.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_no_access);
        } else if (devicePointInfo.getRunState() == 16) {
            holer.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_access);
        } else if (devicePointInfo.getRunState() == 18) {
            holer.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_stop);
        } else if (devicePointInfo.getRunState() == 138) {
            holer.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_breakdown);
        } else if (devicePointInfo.getRunState() == 139) {
            holer.mDeviceStateRl.setBackgroundResource(R.drawable.bg_device_breakdown);
        } else {
            holer.mDeviceStateRl.setBackgroundDrawable(holer.mDeviceStateDefaultBg);
        }

        //设备名称
        if (devicePointInfo.getDevice_name().length() > 18) {
            // Names longer than 18 characters keep their first 18 and gain "..." (a 25-character
            // name shows 18 characters plus the ellipsis), while a name of exactly 18 is shown
            // whole; the name must be non-null for length() to work.
            String deviceName = devicePointInfo.getDevice_name().substring(0, 18);
            holer.mDeviceNameTv.setText(deviceName + "...");
        } else {
            holer.mDeviceNameTv.setText(devicePointInfo.getDevice_name());
        }
        //安装位置
        if (devicePointInfo.getInstallationSite().length() > 18) {
            // Same 18-character cut for the installation site, applied before the label prefix is
            // added, so the prefix does not count toward the limit.
            String installationSite = devicePointInfo.getInstallationSite().substring(0, 18);
            holer.mDeviceModelTv.setText("安装位置：" + installationSite + "...");
        } else {
            holer.mDeviceModelTv.setText("安装位置：" + devicePointInfo.getInstallationSite());
        }

        //显示图片
        CyvoMexUtil.loadImage("", ScreenUtil.dip2px(context, 70), R.mipmap.default_pgoto_small,
                holer.mDevicePhotoIv);

        // The expand-more row is hidden in both branches; only the divider differs, appearing
        // under a group's last child to separate it from the next group.
        if (isLastChild) {
            holer.mDeviceisExpandMorell.setVisibility(View.GONE);
            holer.mTvDeviceLine1.setVisibility(View.VISIBLE);
        } else {
            holer.mDeviceisExpandMorell.setVisibility(View.GONE);
            holer.mTvDeviceLine1.setVisibility(View.GONE);
        }

        // Set again on every bind because recycled rows keep their listeners; a click writes an
        // info log entry and changes no state.
        holer.mDeviceisExpandMorell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Log.i("---点击加载更多", "..");

            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int
            childPosition) {
        return true;
    }


    /**
     * One holder type serves both row kinds: group rows fill the first block of fields and child
     * rows the block after it, so each holder leaves the other block null.
     */
    class ViewHoler {
        RelativeLayout mRelativePointSubentry;
        TextView mDeviceTimeTv;
        TextView mDeviceCountTv;
        TextView mDeviceCompanyNameTv;
        TextView mDeviceCompanyNumberTv;
        TextView mDeviceAddressTv;
        TextView mDeviceLinkManTv;
        TextView mDeviceTelTv;
        TextView mTvDeviceLine;



        //子项
        RelativeLayout mDeviceStateRl;
        Drawable mDeviceStateDefaultBg;
        RelativeLayout mDeviceHeaderRl;
        ImageView mDevicePhotoIv;
        TextView mDeviceIdTv;
        TextView mDeviceNameTv;
        TextView mDeviceModelTv;
        TextView mDeviceStateTv;
        TextView mTvDeviceLine1;
        //报废
        TextView mWasteStateTv;
        //是否有更多
        LinearLayout mDeviceisExpandMorell;
        TextView isExpandMoreTv;
    }

    /**
     * Swaps in the new list reference and redraws; children come along with it because they are
     * read from each group.
     */
    public void update(List<PointSubentryInfo> exlist) {
        parents = exlist;
        notifyDataSetChanged();
    }

    /**
     * 刷新 指定位置的某一项
     *
     * @param expand        ExpandableListView
     * @param groupPosition 父项的位置
     */
    public void refresh(ExpandableListView expand, int groupPosition) {

        //下面这两个方法可是实现刷新
        handler.sendMessage(new Message());
        // The message only queues notifyDataSetChanged, so this collapse and animated expand run
        // first and the full redraw follows on the handler's looper; collapsing and expanding
        // makes the list rebuild that group's child rows.
        expand.collapseGroup(groupPosition);
        expand.expandGroup(groupPosition, true);
    }


    /**
     * 根据设备种类设置不同的图片样式
     *
     * @param mDeviceImageTv
     * @param pointSubentryInfo
     */
    private void setDeviceImage(IconFontTextView mDeviceImageTv, PointSubentryInfo
            pointSubentryInfo) {
        // The icon comes from the first keyword found in the company name, checked in the order
        // below, so a name containing two keywords gets the earlier one's icon, and a name with
        // none gets the generic icon; the name must be non-null. The colour is then chosen
        // separately from the run state, and codes other than 0, 1, 2, 3 and 5 fall to the
        // disconnect colour.
        String companyName = pointSubentryInfo.getCompany_name();
        if (companyName.contains("空调")) {
            mDeviceImageTv.setText(R.string.icon_air_conditioner);
        } else if (companyName.contains("照明")) {
            mDeviceImageTv.setText(R.string.icon_lighting_sys);
        } else if (companyName.contains("锅炉")) {
            mDeviceImageTv.setText(R.string.icon_boiler_sys);
        } else if (companyName.contains("电梯")) {
            mDeviceImageTv.setText(R.string.icon_electrical_lift);
        } else if (companyName.contains("特殊用电")) {
            mDeviceImageTv.setText(R.string.icon_special_power);
        } else if (companyName.contains("排水")) {
            mDeviceImageTv.setText(R.string.icon_drain_water);
        } else {
            mDeviceImageTv.setText(R.string.icon_other_sys);
        }

        //根据运行状态设置不同的颜色
        if (pointSubentryInfo.getRunState() == 0) {//未接入
            mDeviceImageTv.setTextColor(ContextCompat.getColor(context, R.color
                    .device_no_access_color));
        } else if (pointSubentryInfo.getRunState() == 1
                || pointSubentryInfo.getRunState() == 3) {//运行  正常、运行
            mDeviceImageTv.setTextColor(ContextCompat.getColor(context, R.color
                    .device_access_color));
        } else if (pointSubentryInfo.getRunState() == 2) {//停机
            mDeviceImageTv.setTextColor(ContextCompat.getColor(context, R.color
                    .device_stop_color));
        } else if (pointSubentryInfo.getRunState() == 5) {//故障
            mDeviceImageTv.setTextColor(ContextCompat.getColor(context, R.color
                    .device_breakdown_color));
        } else {//其他颜色（断开）
            mDeviceImageTv.setTextColor(ContextCompat.getColor(context, R.color
                    .device_disconnect_color));
        }
    }
}
