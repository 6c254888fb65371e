package com.cyvomex.phone_runze.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that shows icon-font glyphs (the icon strings) with the font in assets/iconfont.
 */
public class IconFontTextView extends TextView {

    private static final String FONT_PATH = "iconfont/iconfont.ttf";

    /**
     * Loaded once and shared by every instance.
     */
    private static Typeface sIconTypeface;

    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (isInEditMode()) {
            return;
        }
        // A missing font file leaves the default typeface.
        try {
            if (sIconTypeface == null) {
                sIconTypeface = Typeface.createFromAsset(context.getAssets(), FONT_PATH);
            }
            setTypeface(sIconTypeface);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置图标字符
     */
    public void setDrawabelValue(String value) {
        setText(value);
    }
}
