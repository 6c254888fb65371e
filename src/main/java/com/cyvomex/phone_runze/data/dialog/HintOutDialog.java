/*
 * Shows a yes/no confirmation in a dialog without a title. By default it asks whether to leave
 * with unsaved edits, and confirming finishes the hosting activity. Each setX method replaces the
 * message and the confirm listener. The same dialog can then confirm deleting a meter, category,
 * key device, area, extra item or strategy, or ignoring overdue data, and confirming calls the
 * given view or activity with the id or position. Views and the default listeners are created in
 * onCreate, which runs when the dialog is first shown.
 */
package com.cyvomex.phone_runze.data.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.view.ClassifyDataView;
import com.cyvomex.phone_runze.data.view.ExtraDataView;
import com.cyvomex.phone_runze.data.view.KeyEquipmentView;
import com.cyvomex.phone_runze.data.view.MeterDataView;
import com.cyvomex.phone_runze.data.view.SubentryDataView;
import com.cyvomex.phone_runze.server.condition.activity.BootStrategyActivity;
import com.cyvomex.phone_runze.server.condition.activity.MaintainStrategyActivity;
import com.cyvomex.phone_runze.server.condition.view.PendingMaintenView;

/**
 * 退出、删除等操作的确认提示对话框
 * <p/>
 */
public class HintOutDialog extends Dialog {
    /**
     * 上下文
     */
    private Context context;
    /**
     * 内容
     */
    private TextView mNewVersionNameTv;
    /**
     * 取消
     */
    private TextView mLaterUpdateTv;
    /**
     * 确认
     */
    private TextView mNowUpdateTv;

    public HintOutDialog(Context context) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_release_assoc_layout);
        initView();
        initListener();
    }

    /**
     * Sets the unsaved-changes message as the default; each setX method overwrites it.
     */
    public void initView() {
        mNewVersionNameTv = (TextView) findViewById(R.id.new_version_name_tv);
        mLaterUpdateTv = (TextView) findViewById(R.id.later_update_tv);
        mNowUpdateTv = (TextView) findViewById(R.id.now_update_tv);
        mNewVersionNameTv.setText("修改数据内容还未保存，是否继续退出");
    }

    public void initListener() {
        mLaterUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The context must be an Activity. The dialog is dismissed before finish so it is
                // not left attached to an activity that is finishing.
                Activity activity = (Activity) context;
                dismiss();
                activity.finish();
            }
        });
    }

    /**
     * Call this only after show(), because the text view and confirm button are looked up in
     * onCreate and are null before then. The listener set here replaces the finish-activity one,
     * so confirming deletes the meter with edmId instead of leaving.
     */
    public void setDeleteData(final MeterDataView mMeterDataView, final String edmId) {
        mNewVersionNameTv.setText("是否确认删除该电表?");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMeterDataView.loadDeleteMeter(edmId);
                dismiss();
            }
        });
    }

    /**
     * Follows the same ordering rule as setDeleteData; confirming passes esId to the classify
     * view's delete.
     */
    public void setDeleteClass(final ClassifyDataView mClassifyDataView, final String esId) {
        mNewVersionNameTv.setText("是否确认删除该分类?");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mClassifyDataView.loadDeleteSubent(esId);
                dismiss();
            }
        });
    }

    public void setDeleteKeyEquip(final KeyEquipmentView mKeyEquipmentView, final String edpId) {
        mNewVersionNameTv.setText("是否确认删除该重点设备?");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mKeyEquipmentView.loadDeleteSubent(edpId);
                dismiss();
            }
        });
    }

    public void setDeleteSubentry(final SubentryDataView mSubentryDataView, final String edsId) {
        mNewVersionNameTv.setText("是否确认删除该区域?");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mSubentryDataView.loadDeleteSubent(edsId);
                dismiss();
            }
        });
    }

    /**
     * Passes a row position rather than an id; the position is fixed when this is called, so it
     * must still match the list when the user confirms.
     */
    public void setDeleteExtra(final ExtraDataView mExtraDataView, final int itemPosition) {
        mNewVersionNameTv.setText("是否确认删除该选项?");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mExtraDataView.deleteData(itemPosition);
                dismiss();
            }
        });
    }

    /**
     * Only the two strategy activities are handled; for any other activity the confirm button does
     * nothing and the dialog stays open.
     */
    public void setDeleteStrategy(final Activity activity, final int position) {
        mNewVersionNameTv.setText("是否确认删除该策略？");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity instanceof BootStrategyActivity) {
                    ((BootStrategyActivity) activity).deleteData(position);
                    dismiss();
                }else if(activity instanceof MaintainStrategyActivity){
                    ((MaintainStrategyActivity) activity).deleteData(position);
                    dismiss();
                }
            }
        });
    }

    /**
     * Replaces the confirm action with ignoring the overdue record whose id is given, in the
     * pending-maintenance view.
     */
    public void setIgnoreData(final PendingMaintenView maintenView, final String id){
        mNewVersionNameTv.setText("是否确认忽略该逾期数据？");
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                maintenView.loadIgnore(id);
                dismiss();
            }
        });
    }
}
