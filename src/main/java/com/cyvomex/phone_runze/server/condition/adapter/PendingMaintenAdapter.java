/*
 * Fills one row of a pending-work list from a MaintenInfo. The row's look and its tap target
 * depend on the adapter's fixed flag: 1 for maintenance, 2 for inspection, 3 for faults and 4 for
 * alarms, as the inline comments label them. getView reuses a recycled row's ViewHolder when one
 * exists, then sets the type badge, time, name, responsible person and overdue marker, and
 * attaches two listeners. Tapping the row opens the matching detail screen through TipUtil.
 * Tapping the overdue marker records the row position in the PendingMaintenView, then opens a
 * HintOutDialog and hands it that view and the record's id.
 */
package com.cyvomex.phone_runze.server.condition.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.data.dialog.HintOutDialog;
import com.cyvomex.phone_runze.server.condition.model.MaintenInfo;
import com.cyvomex.phone_runze.server.condition.model.MaintenItemInfo;
import com.cyvomex.phone_runze.server.condition.view.PendingMaintenView;
import com.cyvomex.phone_runze.server.table.model.PatrolHistoryInfo;

import java.util.Iterator;
import java.util.List;

/**
 * Rows come from mData and are inflated with mContext; both fields are supplied by BasicAdapter.
 */
public class PendingMaintenAdapter extends BasicAdapter<MaintenInfo> {

    /**
     * Chooses the row mode for the whole adapter. Values other than 1 to 4 fill only the shared
     * fields, and a row tap then does nothing.
     */
    private int flag;
    /**
     * Callback target for the rows: it supplies getEdpId for inspection rows and receives
     * setCurPosition before the overdue dialog opens.
     */
    private PendingMaintenView maintenView;

    public PendingMaintenAdapter(Context context, PendingMaintenView maintenView, List<MaintenInfo> mData, int flag) {
        super(context, mData);
        this.flag = flag;
        this.maintenView = maintenView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A row is inflated and bound only when there is nothing to recycle. The holder is stored
        // as the view's tag, so later calls skip the id lookups.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pending_mainten, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MaintenInfo info = mData.get(position);
        // flag never changes after construction, so every row takes the same branch. Views hidden
        // in the inspection branch therefore stay correct when rows are recycled.
        if (flag == 1) {//我的维护
            // model 2 shows the 日 (day) badge and 3 shows 月 (month). Any other value falls through
            // to 年 (year).
            if (info.getModel() == 2) {
                holder.textTypeIcon.setText("日");
                holder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_day_bg);
            } else if (info.getModel() == 3) {
                holder.textTypeIcon.setText("月");
                holder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_month_bg);
            } else {
                holder.textTypeIcon.setText("年");
                holder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_year_bg);
            }
            // getDate is read as a string of at least 12 characters. The first four are skipped,
            // and the next pairs give month, day, hour and minute, so 123456789012 becomes 56月78日
            // 90：12. A shorter value throws StringIndexOutOfBoundsException.
            String maintenTime = String.valueOf(info.getDate()).substring(4, 6) + "月" +
                    String.valueOf(info.getDate()).substring(6, 8) + "日" + " " +
                    String.valueOf(info.getDate()).substring(8, 10) + "：" +
                    String.valueOf(info.getDate()).substring(10, 12);
            holder.textMaintenTime.setText(maintenTime);
            holder.itemMaintenBtn.setText("进入保养 >");
        } else if (flag == 2) {// 我的点检
            // cycle 1 shows 每日 (daily) and 2 shows 每月 (monthly). Any other value shows 每年
            // (yearly).
            if (info.getCycle() == 1) {
                holder.textMaintenTime.setText("每日");
            } else if (info.getCycle() == 2) {
                holder.textMaintenTime.setText("每月");
            } else {
                holder.textMaintenTime.setText("每年");
            }
            // Inspection rows hide the content block, the type badge and its left padding, and
            // relabel the time line as the inspection cycle.
            holder.llMaintenContent.setVisibility(View.GONE);
            holder.textTypeIcon.setVisibility(View.GONE);
            holder.mLeftPaddingTv.setVisibility(View.GONE);
            holder.textMaintenTimeDesc.setText("巡检周期：");
            holder.itemMaintenBtn.setText("进入巡检 >");

        } else if (flag == 3 || flag == 4) {//故障、告警
            // errorType 1 shows the 运 badge on the run background. Any other value shows 巡 on the
            // alarm background.
            if (info.getErrorType() == 1) {
                holder.textTypeIcon.setText("运");
                holder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_run_bg);
            } else {
                holder.textTypeIcon.setText("巡");
                holder.textTypeIcon.setBackgroundResource(R.drawable.round_mainten_alarm_bg);
            }
            if (flag == 3) {
                holder.textMaintenTimeDesc.setText("故障时间：");
                holder.textMaintenNameDesc.setText("故障内容：");
                holder.itemMaintenBtn.setText("进入故障 >");
            } else {
                holder.textMaintenTimeDesc.setText("告警时间：");
                holder.textMaintenNameDesc.setText("告警内容：");
                holder.itemMaintenBtn.setText("进入告警 >");
            }
            // Uses the same slicing as the maintenance time, but reads getStartTime, which
            // therefore also needs at least 12 characters.
            String maintenTime = String.valueOf(info.getStartTime()).substring(4, 6) + "月" +
                    String.valueOf(info.getStartTime()).substring(6, 8) + "日" + " " +
                    String.valueOf(info.getStartTime()).substring(8, 10) + "：" +
                    String.valueOf(info.getStartTime()).substring(10, 12);
            holder.textMaintenTime.setText(maintenTime);
            // The item list below replaces this content text whenever the record has one.
            holder.textMaintenName.setText(info.getContent());
        }

        holder.textDayMainten.setText(info.getName());
        holder.itemMaintenResponsible.setText(info.getSuNike());
        // Only an overdue value of 1 shows the marker. Both branches set visibility because the
        // row view may be recycled.
        if (info.getOverdue() == 1) {
            holder.llMaintenState.setVisibility(View.VISIBLE);
        } else {
            holder.llMaintenState.setVisibility(View.GONE);
        }

        // Each item name is followed by a comma, so items A and B give "A,B,". An empty list gives
        // an empty string, while a null list leaves the earlier text in place.
        if (info.getItem() != null) {
            Iterator it = info.getItem().iterator();
            String item = "";
            while (it.hasNext()) {
                MaintenItemInfo o = (MaintenItemInfo) it.next();
                item += o.getName() + ",";
            }
            holder.textMaintenName.setText(item);
        }

        // A new listener is set on every call, so the tap uses the info at the current position,
        // not the row this view was first made for.
        holder.rlEnterDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag == 1) {//我的维护
                    // Casting mContext to Activity means flags 1, 3 and 4 need the adapter to be
                    // built with an Activity context.
                    TipUtil.toMaintenDetailActivity((Activity) mContext, info);
                } else if (flag == 2) {//我的点检
                    // Integer.parseInt throws NumberFormatException if getEdpId does not return a
                    // decimal integer string.
                    TipUtil.toTableDetailActivity(mContext, new PatrolHistoryInfo(info.getName(),
                            Integer.parseInt(maintenView.getEdpId()), info.getFrequency(), info.getDate(), info.getEdpptId(), info.getCycle()));
                } else if (flag == 3) {//故障
                    // Faults and alarms open the same detail screen, told apart by the second
                    // argument: 1 for faults, 2 for alarms.
                    TipUtil.toHitchDetailActivity((Activity) mContext, 1, info, false);
                } else if (flag == 4) {//告警
                    TipUtil.toHitchDetailActivity((Activity) mContext, 2, info, false);
                }

            }
        });
        holder.llMaintenState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored before the dialog opens, so the view knows which row the
                // dialog was opened from.
                maintenView.setCurPosition(position);
                HintOutDialog hintOutDialog = new HintOutDialog(mContext);
                // setIgnoreData is called after show(), with the owning view and this record's id.
                hintOutDialog.show();
                hintOutDialog.setIgnoreData(maintenView, info.get_id());
            }
        });
        return convertView;
    }


    /**
     * The fields are package-private so the binder in this package can assign them. The
     * constructor fills them all in one call.
     */
    class ViewHolder {
        TextView textTypeIcon;
        TextView textDayMainten;
        TextView itemMaintenResponsible;
        TextView textMaintenTime;
        TextView textMaintenName;
        LinearLayout llMaintenState;
        LinearLayout llMaintenContent;
        TextView textMaintenTimeDesc;
        TextView itemMaintenBtn;
        TextView textMaintenNameDesc;
        LinearLayout rlEnterDetail;
        TextView mLeftPaddingTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
