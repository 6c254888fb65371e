/*
 * Shows a TeamSeachView inside a second PopupWindow that fills the width and sits at the bottom of
 * the screen, leaving a 70 dp strip above it. The search view is handed a reference back to this
 * object, and any touch on the popup's root view closes it. showPopup must run before dismissPopup
 * has a window to close.
 */
package com.cyvomex.phone_runze.team.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cyjh.util.ScreenUtil;
import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.team.view.TeamSeachView;

public class SeachViewPop extends PopupWindow {
    private View popupView;
    private PopupWindow popupWindow;
    private Activity activity;
    private View anchorView; //显示的参考Activity View
    private TeamSeachView mTeamSeachView;

    public SeachViewPop(Context context, View v) {
        this.activity = (Activity) context;
        this.anchorView = v;
        init();
    }

    private void init() {
        popupView = View.inflate(activity, R.layout.popup_seach_team_layout, null);
        mTeamSeachView= (TeamSeachView) popupView.findViewById(R.id.view_team_seach);

        mTeamSeachView.setSeachViewPop(this);
        setTouchable(true);
        setOutsideTouchable(false);
        setFocusable(false);
        setBackgroundDrawable(new BitmapDrawable());
        popupView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the popup starts closing.
                dismissPopup();
                return false;
            }
        });

    }


    public void setKey(String key) {
                mTeamSeachView.setKey(key);
    }

    public void showPopup() {
        // Height is the current screen height minus 70 dp in pixels; if 70 dp converts to 210 px
        // on a 1920 px screen, h is 1710.
        int h = ScreenUtil.getCurrentScreenHeight(activity) - ScreenUtil.dip2px(activity, 70.0F);
        // Each call builds a new window around the same popupView, and only the latest one is kept
        // for dismissPopup.
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, h);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            // Constants.isShowPop is set to true only when a showing window is actually dismissed;
            // calling this when nothing is shown changes nothing.
            Constants.isShowPop=true;
            popupWindow.dismiss();
        }
    }
}
