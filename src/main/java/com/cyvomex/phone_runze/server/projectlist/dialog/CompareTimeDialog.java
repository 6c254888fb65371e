/*
 * Shows a dialog with two side-by-side wheels built over the same list of time labels and reports
 * both picks to the hosting activity. onCreate sets the layout and then builds the buttons and the
 * wheels. Confirm reads both wheels, passes their 1-based positions to loadCompareTime and closes
 * the dialog, while cancel only closes it.
 */
package com.cyvomex.phone_runze.server.projectlist.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.widget.wheel.ArrayWheelAdapter;
import com.cyvomex.phone_runze.common.widget.wheel.OnWheelChangedListener;
import com.cyvomex.phone_runze.common.widget.wheel.WheelView;
import com.cyvomex.phone_runze.server.projectlist.SettingInterface;
import com.cyvomex.phone_runze.server.projectlist.activity.ProjectSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class CompareTimeDialog extends Dialog {

    private LinearLayout mRelativeSelectTime;

    private Context mContext;

    private SettingInterface mContentInterface;

    /**
     * Holds the two wheels in creation order; the first wheel's pick is passed as the first
     * argument of loadCompareTime.
     */
    private List<WheelView> mWheelViews = new ArrayList<>();

    private List<String> times;

    public CompareTimeDialog(Context context, int themeResId, List<String> times) {
        super(context, themeResId);
        this.mContext = context;
        // The context must be a ProjectSettingActivity, or this cast throws ClassCastException
        // when the dialog is constructed.
        this.mContentInterface  = ((ProjectSettingActivity) mContext);
        this.times = times;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_time_layout);
        showDataSelect();
    }

    private void showDataSelect() {

        TextView confirmButton = (TextView) findViewById(R.id.image_comfirm_select_time);

        TextView cancelButton = (TextView) findViewById(R.id.image_cancel_select_time);

        mRelativeSelectTime = (LinearLayout) findViewById(R.id.relative_select_time);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem is zero-based, so adding one turns the first label into 1; the
                // wheels already exist at this point because showDataSelect runs in onCreate.
                int sStartIndex = mWheelViews.get(0).getCurrentItem() + 1;
                int eStartIndex = mWheelViews.get(1).getCurrentItem() + 1;
                mContentInterface.loadCompareTime(sStartIndex,eStartIndex);
                dismiss();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        for(int i = 0;i < 2;i++){
            WheelView wheelView = new WheelView(mContext);
            mWheelViews.add(wheelView);
            // Each wheel is 129 dp wide, converted to pixels, fills the container's height, and
            // shows three rows at a time.
            wheelView.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.dip2px(mContext, 129), LinearLayout.LayoutParams.MATCH_PARENT));
            mRelativeSelectTime.addView(wheelView);
            wheelView.setVisibleItems(3);
            wheelView.setViewAdapter(new ArrayWheelAdapter(mContext, times));
            wheelView.addChangingListener(new OnWheelChangedListener() {
                @Override
                public void onChanged(WheelView wheel, int oldValue, int newValue) {
                    wheel.getCurrentItem();
                }
            });

        }


    }
}
