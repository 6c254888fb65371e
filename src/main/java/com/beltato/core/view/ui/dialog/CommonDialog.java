/*
 * Builds the app's dialogs from one shared layout. Builder collects an optional title, icon,
 * message, custom view, two buttons and positive-button styling, then create() sets the layout on
 * a themed CommonDialog, sizes it to a fraction of the screen width, and fills or hides each part
 * depending on whether its field was set. All style, layout and view ids are looked up by name
 * through ResourceUtil when create() runs. Texts, icon and view are read once at create(), but the
 * button listeners are builder fields read at click time, so setting them again after create()
 * changes what an existing dialog's buttons call.
 */
package com.beltato.core.view.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ResourceUtil;
import com.beltato.core.utils.ScreenUtil;

/**
 * PackageName： com.beltato.core.view.ui.dialog
 * Description:  封装、统一应用内各种对话框样式
 */
public class CommonDialog extends Dialog {

    /**
     * Share of the current screen width given to the dialog; for example a 1080 px wide screen
     * gives (int)(1080 * 0.7) = 756 px.
     */
    private static final float DIALOG_WIDTH_SCALE = 0.7f;

    /**
     * create() uses this constructor, passing the style resource found by the name "dialog".
     */
    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public CommonDialog(Context context) {
        super(context);
    }

    /**
     * 构建器，可连续设置
     */
    public static class Builder {
        /**
         * Needed by the int overloads below, which resolve resource ids at once, and by create()
         * for every id lookup.
         */
        private Context context;
        private CharSequence message;
        private CharSequence title;
        private Drawable icon;
        private View contentView;
        private CharSequence positiveButtonText;
        private CharSequence negativeButtonText;
        /**
         * -1 means unset: create() applies the background and text color only when these differ
         * from -1, otherwise the layout's own styling stays.
         */
        private int positiveBackgroundRes = -1;
        private int positiveTextColor = -1;

        /**
         * Package-private and read from the anonymous click handlers when a button is pressed, not
         * copied at create().
         */
        DialogInterface.OnClickListener positiveButtonClickListener;
        DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the string resource immediately through the context, so a later locale change
         * does not update it.
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(int iconId) {
            // The drawable is loaded now, not when the dialog is built.
            this.icon = context.getResources().getDrawable(iconId);
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * A null listener still shows the button; pressing it then does nothing at all, since the
         * positive handler never dismisses.
         */
        public Builder setPositiveButton(int positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = context.getText(positiveButtonText);
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveButtonText, DialogInterface.OnClickListener positiveButtonClickListener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = positiveButtonClickListener;
            return this;
        }

        /**
         * With a null listener the button still dismisses the dialog, because the negative handler
         * dismisses after the optional callback.
         */
        public Builder setNegativeButton(int negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = context.getText(negativeButtonText);
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeButtonText, DialogInterface.OnClickListener negativeButtonClickListener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = negativeButtonClickListener;
            return this;
        }

        public Builder setPositiveBackgroundResource(int resId) {
            this.positiveBackgroundRes = resId;
            return this;
        }

        public Builder setPositiveTextColor(int color) {
            this.positiveTextColor = color;
            return this;
        }


        /**
         * Create the custom dialog
         */
        public CommonDialog create() {
            // instantiate the dialog with the custom Theme
            final CommonDialog dialog = new CommonDialog(context, ResourceUtil.getIdByName(context, "style", "dialog"));
            // The root view is then found under the same name, used as a view id inside that
            // layout.
            dialog.setContentView(ResourceUtil.getIdByName(context, "layout", "common_dialog_layout"));
            View layout = dialog
                    .findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_layout"));
            ViewGroup contentLayout = (ViewGroup) layout;
            // init width
            int width = (int) (ScreenUtil.getCurrentScreenWidth(context) * DIALOG_WIDTH_SCALE);
            // Fixed width with wrapped height; the root must be a ViewGroup for the cast above to
            // hold.
            contentLayout.setLayoutParams(new FrameLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // init icon
            if (null != icon) {
                ImageView iconImageView = (ImageView) layout
                        .findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_top_icon"));
                iconImageView.setImageDrawable(icon);
            } else {
                // Hiding with GONE removes the icon's space entirely. The title that follows is
                // always set, to null when none was given, and its view is never hidden.
                layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_top_icon")).setVisibility(View.GONE);
            }
            // init title
            ((TextView) layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_top_title")))
                    .setText(title);
            // init button
            if (null != positiveButtonText) {
                //设置确定按钮文本
                ((Button) layout.findViewById(ResourceUtil.getIdByName(context, "id", "positive_button")))
                        .setText(positiveButtonText);
                //设置确定按钮背景
                if (positiveBackgroundRes != -1) {
                    // Runs after the text is set; the same button view is looked up again by name
                    // for each step.
                    layout.findViewById(ResourceUtil.getIdByName(context, "id", "positive_button")).setBackgroundResource(positiveBackgroundRes);
                }
                //设置确定按钮文本色
                if (positiveTextColor != -1) {
                    ((Button) layout.findViewById(ResourceUtil.getIdByName(context, "id", "positive_button"))).setTextColor(positiveTextColor);
                }
                //设置确定按钮事件
                ((Button) layout.findViewById(ResourceUtil.getIdByName(context, "id", "positive_button")))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The positive click only forwards to the listener and does not
                                // dismiss; a caller wanting the dialog closed must dismiss it from
                                // its own listener.
                                if (positiveButtonClickListener != null) {
                                    positiveButtonClickListener
                                            .onClick(dialog,
                                                    DialogInterface.BUTTON_POSITIVE);
                                }
                            }
                        });
            } else {
                // Each button is shown or hidden on its own, so a dialog can have only a positive,
                // only a negative, both or neither button.
                layout.findViewById(ResourceUtil.getIdByName(context, "id", "positive_button")).setVisibility(
                        View.GONE);
            }
            //确定按钮是可以单独显示的

            if (null != negativeButtonText) {
                //设置取消按钮文本
                ((Button) layout.findViewById(ResourceUtil.getIdByName(context, "id", "negative_button")))
                        .setText(negativeButtonText);

                //设置取消按钮事件
                ((Button) layout.findViewById(ResourceUtil.getIdByName(context, "id", "negative_button")))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (negativeButtonClickListener != null) {

                                    negativeButtonClickListener
                                            .onClick(dialog,
                                                    DialogInterface.BUTTON_NEGATIVE);
                                }
                                // Dismissal comes after the callback, so the listener still sees
                                // the dialog open and may act on it.
                                dialog.dismiss();
                            }
                        });
            }
            else {
                // Hidden whenever no negative text was set, even if a negative listener was given.
                layout.findViewById(ResourceUtil.getIdByName(context, "id", "negative_button")).setVisibility(
                        View.GONE);
            }

            // init message
            if (null != message) {
                ((TextView) layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_content")))
                        .setText(message);
            }
            else {
                ((TextView) layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_content")))
                        .setVisibility(View.GONE);
            }
            // add the contentView to the dialog body
            if (null != contentView) {
                ((LinearLayout) layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_custom_view_layout")))
                        .addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                // Message and custom view are independent: both can show, with the message above
                // only if the layout orders it so.
                layout.findViewById(ResourceUtil.getIdByName(context, "id", "common_dialog_custom_view_layout")).setVisibility(
                        View.GONE);
            }
            // Returned unshown; the caller must call show().
            return dialog;
        }

    }
}
