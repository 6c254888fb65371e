/*
 * Shows a full-width bottom sheet with yes, no and cancel choices, and writes the chosen word into
 * the EditText given to the constructor. The constructor inflates the layout and wires every
 * listener through init. showPopup opens the sheet at the bottom of that EditText's root view.
 */
package com.cyvomex.phone_runze.server.table.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;
import com.cyvomex.phone_runze.common.utils.CyvoMexUtil;

/**
 * Bottom sheet for a yes/no patrol cell: the pick is written into the cell as 是 or 否, which the
 * table's text watcher stores as 1 or 0.
 */
public class PatrolTablePop extends PopupWindow {

    private Activity activity;
    private EditText mEditText;

    public PatrolTablePop(Context context, EditText editText) {
        super(context);
        // The context must be an Activity: the cast fails otherwise, and the dismiss listener
        // needs the Activity to reset the window alpha.
        this.activity = (Activity) context;
        this.mEditText = editText;
        init();
    }

    private void init() {
        View popupView = View.inflate(activity, R.layout.popup_patrol_table_layout, null);
        TextView mYesTv = (TextView) popupView.findViewById(R.id.tv_patrol_yes);
        TextView mNoTv = (TextView) popupView.findViewById(R.id.tv_patrol_no);
        TextView mCancelTv = (TextView) popupView.findViewById(R.id.tv_patrol_cancel);
        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus together with the non-null background lets a back press or an outside touch close
        // the sheet, which also runs the dismiss listener.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        mYesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText notifies any watchers on the field, so they see the new value at once.
                mEditText.setText("是");
                dismiss();
            }
        });
        mNoTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditText.setText("否");
                dismiss();
            }
        });
        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet and leaves the field's text unchanged.
                dismiss();
            }
        });
        // The caller dims the screen when showing; undo it however the sheet closes.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                CyvoMexUtil.setBackgroundAlpha(activity, 1f);
            }
        });
    }

    public void showPopup() {
        // Anchors the sheet to the field's root view, at the bottom edge with no offset.
        showAtLocation(mEditText.getRootView(), Gravity.BOTTOM, 0, 0);
    }
}
