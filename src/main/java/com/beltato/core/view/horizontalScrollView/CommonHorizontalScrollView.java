/*
 * A horizontally scrolling menu bar. It inflates a layout found by name into itself and keeps the
 * LinearLayout container from that layout. setAdapter builds each adapter item view once and
 * appends it to the container, attaching a click handler only if a listener is already set. On
 * down and move events it asks the parent not to intercept, so horizontal drags stay with this
 * view.
 */
package com.beltato.core.view.horizontalScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.ResourceUtil;

/**
 * 自定义的水平滚动菜单栏
 */
public class CommonHorizontalScrollView extends HorizontalScrollView {
    private Context mContext;
    private LinearLayout mContainerView;
    private BaseAdapter mAdapter;
    private onCHSVItemClickListener mItemClickListener;

    public CommonHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }
    public CommonHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CommonHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 初始化
     * @param mContext
     */
    private void init(Context mContext){
        this.mContext = mContext;
        setHorizontalScrollBarEnabled(false);//隐藏水平滚动条
        // Passing this as root attaches the inflated layout as this view's child. The layout id is
        // looked up by name in the context's package.
        LayoutInflater.from(mContext)//获取LayoutInflater的实例
                .inflate(getResources().getIdentifier("common_horizontal_scroll_view", "layout", mContext.getPackageName()),this);
        mContainerView = (LinearLayout) findViewById(
                ResourceUtil.getIdByName(mContext, "id", "common_horizontal_scroll_container")
        );
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Without this, an enclosing scrolling parent could take over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.onTouchEvent(ev);
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(final BaseAdapter mAdapter) {
        this.mAdapter = mAdapter;
        // Views come from getView with null convertView and parent. Previous children are not
        // removed, so a second call appends to them. Adapter data changes after this call are not
        // reflected.
        for (int i = 0; i < this.mAdapter.getCount(); i++) {
            final View view = this.mAdapter.getView(i, null, null);
            final Object data = this.mAdapter.getItem(i);
            // A listener set after setAdapter is never attached to views that already exist.
            if(mItemClickListener!=null){
                final int index=i;
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is a final copy of i, so each handler reports its own
                        // position.
                        mItemClickListener.onClick(view, data, index);
                    }
                });
            }
            mContainerView.addView(view);
        }
    }
    public onCHSVItemClickListener getOnItemClickListener() {
        return mItemClickListener;
    }
    public void setOnItemClickListener(onCHSVItemClickListener listener) {
        this.mItemClickListener = listener;
    }
    public interface onCHSVItemClickListener{
        public void onClick(View view,Object data,int position);
    }
}
