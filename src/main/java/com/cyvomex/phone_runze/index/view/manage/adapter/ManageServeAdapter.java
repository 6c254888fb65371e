/*
 * Backs the manage center grid. Each ServeInfo becomes a cell whose tap opens the page chosen by
 * its id, or calls TipUtil.toAddServerActivity for the "更多服务" cell. When flag is nonzero, a long
 * press shows that cell's delete button, tracked through mDeleteBtns and oldCur. Tapping that
 * button asks ManageCenterView.loadDeleteServer to remove the service. While a delete button is
 * showing, the next cell tap only hides it. notifyDataSetChanged(List) swaps in the reloaded list
 * and drops the stored buttons before the grid redraws.
 */
package com.cyvomex.phone_runze.index.view.manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beltato.core.basecontent.adapter.BasicAdapter;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.call.activity.CallLinkListActivity;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.common.utils.TipUtil;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;
import com.cyvomex.phone_runze.data.activity.DataManageActivity;
import com.cyvomex.phone_runze.index.view.manage.ManageCenterView;
import com.cyvomex.phone_runze.index.view.manage.model.ServeInfo;
import com.cyvomex.phone_runze.server.copying.CopyingMeterActivity;
import com.cyvomex.phone_runze.server.energyanalysis.activity.EnergyAnalysisActivity;
import com.cyvomex.phone_runze.server.evaluate.activity.SaveEvaluateActivity;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectListActivity;
import com.cyvomex.phone_runze.server.puncher.activity.EquipmentListActivity;
import com.cyvomex.phone_runze.server.table.activity.PatrolTableActivity;
import com.cyvomex.phone_runze.team.activity.TeamManageActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageServeAdapter extends BasicAdapter<ServeInfo> {
    /**
     * Set by the constructor and only compared with 0 in getView, where a nonzero value enables
     * the long-press and delete listeners; ManageCenterView passes 1.
     */
    private int flag;
    private ManageCenterView mManageCenterView;
    /**
     * Position whose delete button is visible, or -1 when none is; DeleteListener sets it and
     * hideDeleteButton resets it.
     */
    private int oldCur = -1;
    /**
     * Maps each position to the delete button of a view built for it, and to the pressed cell's
     * own button after a long press. Cleared whenever the data is replaced.
     */
    private Map<Integer, ImageView> mDeleteBtns = new HashMap<>();

    public ManageServeAdapter(Context context, List<ServeInfo> mData, int falg, ManageCenterView mManageCenterView) {
        super(context, mData);
        this.flag = falg;
        this.mManageCenterView = mManageCenterView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view and holder are made on every call and convertView is ignored, so no listener
        // or visibility state carries over between cells.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.view_cyvomex_serve_layout, null);
        ViewHolder holder = new ViewHolder(convertView);
        // GridView may build position 0 repeatedly for measuring. Its button is replaced only
        // while the map holds at most one entry; a long press stores the pressed cell's own button.
        if (position == 0) {
            if (mDeleteBtns.size() == 0) {
                mDeleteBtns.put(position, holder.imageServeItemDelect);
            }
            // When the map was empty, the put above makes its size 1, so this branch also runs and
            // stores the same button again. With more entries, the stored button for position 0 is
            // left as it is.
            if (mDeleteBtns.size() == 1) {
                mDeleteBtns.remove(0);
                mDeleteBtns.put(position, holder.imageServeItemDelect);
            }
        } else mDeleteBtns.put(position, holder.imageServeItemDelect);
        final ServeInfo mServeInfo = mData.get(position);
        // The icon is fetched only when the cell has both an icon string and a name.
        if (!"".equals(mServeInfo.getIcon()) && !mServeInfo.getName().equals("")) {
            CyvoMexUtil.loadImageUrl(mServeInfo.getIcon(), R.mipmap.icon_loading, holder.mImageServeIcon);
        }
        // An empty name hides the icon and paints the cell white.
        if (mServeInfo.getName().equals("")) {
            holder.mImageServeIcon.setVisibility(View.GONE);
            holder.mLinearDeviceRepair.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white_color));
        } else {
            holder.mImageServeIcon.setVisibility(View.VISIBLE);
        }
        // The "更多服务" cell uses a bundled icon in place of any loaded one, and that same literal as
        // its label.
        if (mServeInfo.getName().equals("更多服务")) {
            holder.mImageServeIcon.setImageResource(R.mipmap.icon_center_more);
            holder.mTextServeText.setText("更多服务");
        } else {
            holder.mTextServeText.setVisibility(View.VISIBLE);
            holder.mTextServeText.setText(mServeInfo.getName());
        }
        if (this.flag != 0) {
            // Keys are positions, so size > position means earlier cells are stored too. Each
            // cell's own button gets the delete handler.
            if (mDeleteBtns != null && mDeleteBtns.size() > position) {
                try {
                    holder.imageServeItemDelect.setOnClickListener(new MyDeleteListener(mServeInfo));
                    holder.mManageServiceLinear.setOnLongClickListener(new DeleteListener(position, holder.imageServeItemDelect));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The tap listener is set on every cell, whatever the flag.
        holder.mManageServiceLinear.setOnClickListener(new ServeListener(mServeInfo));
        return convertView;
    }

    public void hideDeleteButton() {
        // Looks the button up by oldCur; DeleteListener puts it in the map before it sets oldCur.
        if (oldCur != -1) mDeleteBtns.get(oldCur).setVisibility(View.GONE);
        oldCur = -1;
    }

    @Override
    public void notifyDataSetChanged(List<ServeInfo> data) {
        this.mData = data;
        // The stored buttons belong to views of the old list, so they are dropped. The no-argument
        // notifyDataSetChanged then makes the grid call getView again, which refills the map.
        mDeleteBtns.clear();
        notifyDataSetChanged();
    }

    class ServeListener implements View.OnClickListener {
        private ServeInfo mServeInfo;

        public ServeListener(ServeInfo mServeInfo) {
            this.mServeInfo = mServeInfo;
        }

        @Override
        public void onClick(View v) {
            // A tap while a delete button is visible only hides it and opens no page.
            if (oldCur != -1) hideDeleteButton();
            else {
                // Ids not listed here fall through to the "更多服务" name check.
                if (mServeInfo.getId() == 1) {
                    mContext.startActivity(new Intent(mContext, DataManageActivity.class));
                }else if (mServeInfo.getId() == 2) {
                    mContext.startActivity(new Intent(mContext, TeamManageActivity.class));
                }else if (mServeInfo.getId() == 3) {
                    TipUtil.toManageActivity(mContext, mServeInfo, CopyingMeterActivity.class);
                }else if (mServeInfo.getId() == 4) {
                    mContext.startActivity(new Intent(mContext, CallLinkListActivity.class));
                }else if (mServeInfo.getId() == 6) {
                    mContext.startActivity(new Intent(mContext, SaveEvaluateActivity.class));
                }else if (mServeInfo.getId() == 11) {
                    TipUtil.toMeterDetectionActivity(mContext, null, false);
                }else if (mServeInfo.getId() == 12) {
                    TipUtil.toManageActivity(mContext, mServeInfo, ProjectListActivity.class);
                }else if (mServeInfo.getId() == 13) {

                    TipUtil.toManageActivity(mContext, mServeInfo, EnergyAnalysisActivity.class);
                }else if (mServeInfo.getId() == 14) {
                    TipUtil.toManageActivity(mContext, mServeInfo, PatrolTableActivity.class);
                }else if (mServeInfo.getId() == 15) {
                    TipUtil.toManageActivity(mContext, mServeInfo, EquipmentListActivity.class);
                }else if (mServeInfo.getName().equals("更多服务")) {
                    // mContext must be an Activity here, or the cast throws ClassCastException.
                    TipUtil.toAddServerActivity((Activity) mContext);
                }
            }
        }
    }


    class MyDeleteListener implements View.OnClickListener {
        private ServeInfo mServeInfo;

        public MyDeleteListener(ServeInfo mServeInfo) {
            this.mServeInfo = mServeInfo;
        }

        @Override
        public void onClick(View v) {
            // The button is hidden before the request is sent. The list changes only when
            // ManageCenterView's delete callback reloads the data.
            hideDeleteButton();
            mManageCenterView.loadDeleteServer(mServeInfo);
        }
    }

    class DeleteListener implements View.OnLongClickListener {
        private int position;
        private ImageView mDeleteBtn;

        public DeleteListener(int position, ImageView mDeleteBtn) {
            this.position = position;
            this.mDeleteBtn = mDeleteBtn;
        }

        @Override
        public boolean onLongClick(View v) {
            // Cells named Constants.ADD_CLASS_INTENT or with an empty name ignore the long press
            // but still consume it.
            if (!mData.get(position).getName().equals(Constants.ADD_CLASS_INTENT) && !mData.get(position).getName().equals(""))
            {
                // Hiding the previous button first keeps at most one visible. This button is put
                // under its position before oldCur is set, so hideDeleteButton can find it later.
                hideDeleteButton();
                mDeleteBtns.put(position, mDeleteBtn);
                mDeleteBtn.setVisibility(View.VISIBLE);
                oldCur = position;
            }
            // Returning true consumes the long press, so the cell's click listener does not also
            // fire.
            return true;
        }
    }

    /**
     * All five fields must exist in view_cyvomex_serve_layout.
     */
    static class ViewHolder {
        /*业务服务名称图表*/
        @Bind(R.id.image_serve_icon)
        ImageView mImageServeIcon;
        /*业务服务名称*/
        @Bind(R.id.text_serve_text)
        TextView mTextServeText;
        /*是否显示删除*/
        @Bind(R.id.image_serve_item_delect)
        ImageView imageServeItemDelect;

        /**
         * getView paints this layout white for cells with an empty name.
         */
        @Bind(R.id.linear_manage_device_repair)
        RelativeLayout mLinearDeviceRepair;
        /*当前业务服务点击layout*/
        @Bind(R.id.ll_manage_service)
        LinearLayout mManageServiceLinear;


        /**
         * Fills the five fields through the generated ManageServeAdapter$ViewHolder$$ViewBinder,
         * which throws if an id is missing.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
