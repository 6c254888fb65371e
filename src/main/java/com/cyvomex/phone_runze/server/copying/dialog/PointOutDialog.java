/*
 * Shows a confirmation dialog whose prompt is picked by an integer type, and on confirm calls back
 * into the hosting activity. The confirm handler picks the method by the activity's concrete class
 * and, for AddCopyMeterActivity, also by type. One button only dismisses, while the other
 * dispatches and then dismisses. A JPush tag callback and a handler work as a pair: while the
 * result code is 6002, the same tags are sent again every 10 seconds.
 */
package com.cyvomex.phone_runze.server.copying.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.data.activity.AddDetailPointActivity;
import com.cyvomex.phone_runze.data.model.SelectInfo;
import com.cyvomex.phone_runze.server.condition.activity.BootStrategyActivity;
import com.cyvomex.phone_runze.server.copying.AddCopyMeterActivity;
import com.cyvomex.phone_runze.server.pump.AddPumpActivity;
import com.cyvomex.phone_runze.server.puncher.activity.AddEquipmentActivity;

import java.util.Set;

public class PointOutDialog extends Dialog {
    private TextView mNewVersionNameTv;
    private TextView mLaterUpdateTv;
    private TextView mNowUpdateTv;
    private Context context;
    private SelectInfo mSelectInfo;
    /**
     * type sets the prompt (0 to 3) and, for AddCopyMeterActivity, which method confirm calls: 1
     * calls loadInsertData, any other value calls loadTypeData.
     */
    private int type;
    private static final int MSG_SET_TAGS = 1001;

    /**
     * context must be an Activity, because the confirm click casts it; selectInfo is read only in
     * the AddCopyMeterActivity loadTypeData branch.
     */
    public PointOutDialog(Context context, int type, SelectInfo selectInfo) {
        super(context, R.style.NoTitleDialog);
        this.context = context;
        this.type = type;
        this.mSelectInfo = selectInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, or findViewById returns null; initListener then
        // relies on the views initView found.
        setContentView(R.layout.dialog_release_assoc_layout);
        initView();
        initListener();
    }

    private final TagAliasCallback mTagsCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    break;
                // For code 6002 the same tags are posted back after 1000 * 10 ms; code 0 and any
                // other code end the cycle.
                case 6002:
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 10);
                    break;
            }
        }
    };

    /**
     * Bound to the looper of the thread that builds the dialog; each message re-submits the
     * msg.obj tags with a null alias and this same callback, so repeated 6002 results keep
     * retrying.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj, mTagsCallback);
        }
    };

    public void initView() {
        mNewVersionNameTv = (TextView) findViewById(R.id.new_version_name_tv);
        mLaterUpdateTv = (TextView) findViewById(R.id.later_update_tv);
        mNowUpdateTv = (TextView) findViewById(R.id.now_update_tv);
        // A type outside 0..3 leaves the layout's own text in place.
        if (type == 0)
            mNewVersionNameTv.setText("该模板已存在，是否要覆盖");
        else if (type == 1)
            mNewVersionNameTv.setText("还有未抄表项,是否继续保存");
        else if (type == 2)
            mNewVersionNameTv.setText("当前的数据未提交，是否继续切换");
        else if (type == 3)
            mNewVersionNameTv.setText("确定退出当前账号？");
    }

    public void initListener() {
        mLaterUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mNowUpdateTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Dispatch is by the host's class; AddDetailPointActivity gets no call, only the
                // dismiss below.
                Activity activity = (Activity) context;
                if (activity instanceof AddCopyMeterActivity) {
                    if (type == 1) {
                        ((AddCopyMeterActivity) activity).loadInsertData();
                        dismiss();
                    } else
                        ((AddCopyMeterActivity) activity).loadTypeData(mSelectInfo);
                } else if (activity instanceof AddDetailPointActivity) {

                } else if (activity instanceof BootStrategyActivity) {
                    ((BootStrategyActivity) activity).saveBootStrategyTemplet("1");
                } else if(activity instanceof AddPumpActivity) {
                    ((AddPumpActivity) activity).loadAddTemplet(1);
                } else if(activity instanceof AddEquipmentActivity) {
                    ((AddEquipmentActivity) activity).loadAddTemplet(1);
                }
                // Runs for every host class, so any confirm closes the dialog.
                dismiss();
            }
        });
    }
}
