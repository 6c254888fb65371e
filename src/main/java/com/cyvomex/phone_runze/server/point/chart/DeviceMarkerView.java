/*
 * Marker for the highlighted chart point, inflated from a layout resource. It exposes its text,
 * arrow and content container, which DeviceLineView fills and colors on each selection. Its
 * offsets center it horizontally on the point and place its top at the chart's top edge.
 */
package com.cyvomex.phone_runze.server.point.chart;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cyvomex.phone_runze.R;

/**
 * 自定义的marker
 */
public class DeviceMarkerView extends MarkerView {

    private TextView tvContent;
    private ImageView mDownArrowIv;
    private RelativeLayout mMarkerContentRl;
    private float xPos;
    private Context mContext;

    public DeviceMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        mDownArrowIv = (ImageView) findViewById(R.id.iv_down_arrow);
        mMarkerContentRl = (RelativeLayout) findViewById(R.id.rl_marker_content);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /**
     * Shifts the marker left by half its width to center it, for example width 200 gives -100, and
     * records xpos for getXPos.
     */
    @Override
    public int getXOffset(float xpos) {
        xPos = xpos;
        return -(getWidth() / 2);
    }

    public ImageView getImageView(){
        return mDownArrowIv;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public RelativeLayout getmMarkerContentRl() {
        return mMarkerContentRl;
    }

    /**
     * Cancels ypos, for example 350 gives -350, so the marker is drawn at y 0 whatever the point's
     * height.
     */
    @Override
    public int getYOffset(float ypos) {
        return -(int) ypos;
    }

    public float getXPos() {
        return xPos;
    }
}
