/*
 * A list scroll listener that can also report whether scrolling is under way.
 */
package com.beltato.core.view.ui.adapterview;

import android.widget.AbsListView;

/**
 * 可查询是否正在滚动的列表
 */
public interface IScrollStateView extends AbsListView.OnScrollListener {

    boolean isScrolling();
}
