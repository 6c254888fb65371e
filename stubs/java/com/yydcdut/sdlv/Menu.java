// Stand-in for SlideAndDragListView's Menu: the swipe buttons of the rows of one view type.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    /** Returned from onMenuItemClick: leave the menu open. */
    public static final int ITEM_NOTHING = 0;
    /** Returned from onMenuItemClick: slide the row back, closing the menu. */
    public static final int ITEM_SCROLL_BACK = 1;

    private final boolean mWannaOver;
    private final boolean mWannaTransparentWhileDragging;
    private final int mViewType;
    private final List<MenuItem> mItems = new ArrayList<MenuItem>();

    public Menu(boolean wannaOver, boolean wannaTransparentWhileDragging, int viewType) {
        mWannaOver = wannaOver;
        mWannaTransparentWhileDragging = wannaTransparentWhileDragging;
        mViewType = viewType;
    }

    public void addItem(MenuItem item) {
        mItems.add(item);
    }

    public List<MenuItem> getItems() {
        return mItems;
    }

    public int getMenuViewType() {
        return mViewType;
    }
}
