/*
 * A full-screen choice sheet offering to create a company, join one, or cancel. Both action
 * buttons open CreateNewCompanyActivity, told apart by the LONGIN_INTENT extra (0 to create, 2 to
 * join), and then close the sheet. Showing the sheet dims the activity window to 0.8 alpha and
 * closing it restores 1. Both changes are posted through mHandler with a 200 ms delay, so they run
 * in the order they were requested.
 */
package com.cyvomex.phone_runze.login.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.login.activity.CreateNewCompanyActivity;

/**
 * 
 * ClassName: RegisterTypePop
 * Function: 用户注册公司，或者添加公司Popwindow. 
 *
 */
public class RegisterTypePop extends PopupWindow {
    private PopupWindow popupWindow;

    private View popupView;

    private Activity activity;

    private View v;

    /**
     * Handler() binds to the looper of the constructing thread, so the delayed alpha changes run
     * there; constructing on the main thread keeps the window updates on it.
     */
    private Handler mHandler = new Handler();

    public RegisterTypePop(Context context, View v) {
        this.activity = (Activity) context;
        this.v = v;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_register_type_layout, null);
        TextView btn_create_company = (TextView) popupView.findViewById(R.id.text_create_company_btn);

        TextView btn_join_company = (TextView) popupView.findViewById(R.id.text_join_company_btn);

        TextView btn_cancel_select = (TextView) popupView.findViewById(R.id.text_cancel_select);
        // Any touch that reaches the root view, not handled by a button, closes the sheet; false
        // leaves the event unconsumed.
        popupView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();

                return false;
            }
        });
        btn_create_company.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateNewCompanyActivity.class); // 新建公司和加入公司跳转页面
                intent.putExtra(Constants.LONGIN_INTENT, 0);
                activity.startActivity(intent);
                dismissPopup();

            }
        });

        btn_join_company.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CreateNewCompanyActivity.class);
                // Same target activity as the create button; only the extra value 2 differs.
                intent.putExtra(Constants.LONGIN_INTENT, 2);
                activity.startActivity(intent);
                dismissPopup();

            }
        });

        btn_cancel_select.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

    }

    public void showPopup() {
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.AnimPop);

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The dim is applied 200 ms after the window appears, not at once.
        backgroundAlpha(0.8f);
    }

    /**
     * Sets the window alpha after a 200 ms delay. If the sheet is shown and closed within 200 ms,
     * both posts still run in order, 0.8 then 1, so the window ends opaque.
     */
    public void backgroundAlpha(final float bgAlpha) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = bgAlpha; // 0.0-1.0
                activity.getWindow().setAttributes(lp);
            }
        }, 200);

    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // The restore is posted before dismiss but takes effect 200 ms later.
            backgroundAlpha(1f);
            popupWindow.dismiss();
        }
    }

}
