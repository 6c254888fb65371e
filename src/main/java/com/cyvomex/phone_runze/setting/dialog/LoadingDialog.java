/*
 * Dialog without a title that shows the loading layout with one line of text; the text is set once
 * in onCreate from the constructor argument.
 */
package com.cyvomex.phone_runze.setting.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvomex.phone_runze.R;

/**
 * 加载中对话框：转圈和一行提示
 */
public class LoadingDialog extends Dialog {

    private String mMessage;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.NoTitleDialog);
        mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_view);
        // Touching outside does not close it; back still can, since cancelable is left unchanged.
        setCanceledOnTouchOutside(false);
        TextView messageTv = (TextView) findViewById(R.id.tv_loading_dialog_message);
        messageTv.setText(mMessage);
    }
}
