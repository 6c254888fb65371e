// Stand-in for SlideAndDragListView: a DragListView whose rows slide left to show the buttons of
// the Menu of their view type; taps, button clicks and scrolling go to the listeners set here.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

public class SlideAndDragListView<T> extends DragListView<T> {
    private final SparseArray<Menu> mMenus = new SparseArray<Menu>();
    private OnListItemClickListener mOnListItemClickListener;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnListScrollListener mOnListScrollListener;
    private ItemLayout mOpenItem;
    private ItemLayout mTouchItem;
    private boolean mSliding;
    private float mDownX;
    private float mDownY;
    private float mStartTranslation;
    private final int mTouchSlop;

    public SlideAndDragListView(Context context) {
        this(context, null);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOpenItem != null) {
                    mOpenItem.close();
                    mOpenItem = null;
                    return;
                }
                if (mOnListItemClickListener != null) {
                    View content = view instanceof ItemLayout ? ((ItemLayout) view).mContent : view;
                    mOnListItemClickListener.onListItemClick(content, position - getHeaderViewsCount());
                }
            }
        });
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnListScrollListener != null) {
                    mOnListScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnListScrollListener != null) {
                    mOnListScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public void setMenu(List<Menu> menus) {
        mMenus.clear();
        for (Menu m : menus) {
            mMenus.put(m.getMenuViewType(), m);
        }
    }

    public void setMenu(Menu menu) {
        mMenus.clear();
        mMenus.put(menu.getMenuViewType(), menu);
    }

    public void setOnListItemClickListener(OnListItemClickListener listener) {
        mOnListItemClickListener = listener;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnListScrollListener(OnListScrollListener listener) {
        mOnListScrollListener = listener;
    }

    /** Rows are wrapped so each carries the buttons of its menu under its content. */
    @Override
    public void setAdapter(ListAdapter adapter) {
        mOpenItem = null;
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    // ---- sliding ----

    private ItemLayout itemAt(float x, float y) {
        int pos = pointToPosition((int) x, (int) y);
        if (pos == INVALID_POSITION) {
            return null;
        }
        View v = getChildAt(pos - getFirstVisiblePosition());
        return v instanceof ItemLayout ? (ItemLayout) v : null;
    }

    private boolean startSlideIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        if (isDragging() || mTouchItem == null || mTouchItem.menuWidth() == 0) {
            return false;
        }
        if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mSliding = true;
            mStartTranslation = mTouchItem.mContent == null ? 0f : mTouchItem.mContent.getTranslationX();
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mSliding = false;
                mTouchItem = itemAt(ev.getX(), ev.getY());
                if (mOpenItem != null && mOpenItem != mTouchItem) {
                    mOpenItem.close();
                    mOpenItem = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mSliding && startSlideIfHorizontal(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (!mSliding && action == MotionEvent.ACTION_MOVE && startSlideIfHorizontal(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!mSliding) {
            return super.onTouchEvent(ev);
        }
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                mTouchItem.setOffset(mStartTranslation + ev.getX() - mDownX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mSliding = false;
                if (mTouchItem.mContent != null && -mTouchItem.mContent.getTranslationX() > mTouchItem.menuWidth() / 2f) {
                    mTouchItem.open();
                    mOpenItem = mTouchItem;
                } else {
                    mTouchItem.close();
                    if (mOpenItem == mTouchItem) {
                        mOpenItem = null;
                    }
                }
                return true;
            default:
                return true;
        }
    }

    // ---- rows ----

    /** A row: the menu buttons at the right edge under the adapter's view. */
    private static class ItemLayout extends FrameLayout {
        private final SlideAndDragListView<?> mOwner;
        private final LinearLayout mMenuLayout;
        private View mContent;
        private int mPosition;

        ItemLayout(Context context, SlideAndDragListView<?> owner) {
            super(context);
            mOwner = owner;
            mMenuLayout = new LinearLayout(context);
            mMenuLayout.setOrientation(LinearLayout.HORIZONTAL);
            mMenuLayout.setVisibility(INVISIBLE);
            addView(mMenuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.END | Gravity.CENTER_VERTICAL));
        }

        void bind(View content, Menu menu, int position) {
            mPosition = position;
            if (content != mContent) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                ViewGroup.LayoutParams lp = content.getLayoutParams();
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT,
                        lp != null && lp.height != ViewGroup.LayoutParams.MATCH_PARENT ? lp.height : LayoutParams.WRAP_CONTENT));
            }
            mMenuLayout.removeAllViews();
            if (menu != null) {
                List<MenuItem> items = menu.getItems();
                // Every button is laid at the right edge and shown by sliding the row left,
                // whatever its item's direction. The library puts the buttons of left-direction
                // items at the left edge, shown by sliding right. Here `item.direction` only
                // reaches the listener.
                for (int i = 0; i < items.size(); i++) {
                    mMenuLayout.addView(button(items.get(i), i),
                            new LinearLayout.LayoutParams(items.get(i).width, LinearLayout.LayoutParams.MATCH_PARENT));
                }
            }
            close();
        }

        private TextView button(final MenuItem item, final int buttonPosition) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(item.text);
            tv.setTextColor(item.textColor);
            if (item.textSize > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.textSize);
            }
            if (item.background != null) {
                tv.setBackground(item.background.getConstantState() != null
                        ? item.background.getConstantState().newDrawable() : item.background);
            }
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int result = Menu.ITEM_NOTHING;
                    if (mOwner.mOnMenuItemClickListener != null) {
                        result = mOwner.mOnMenuItemClickListener.onMenuItemClick(v, mPosition, buttonPosition, item.direction);
                    }
                    // Only the scroll-back result does anything here: it closes the row. Any other
                    // result leaves the row as it is, whereas the library also animates a row away
                    // when the listener answers with its delete result.
                    if (result == Menu.ITEM_SCROLL_BACK) {
                        close();
                        if (mOwner.mOpenItem == ItemLayout.this) {
                            mOwner.mOpenItem = null;
                        }
                    }
                }
            });
            return tv;
        }

        int menuWidth() {
            int w = 0;
            for (int i = 0; i < mMenuLayout.getChildCount(); i++) {
                w += mMenuLayout.getChildAt(i).getLayoutParams().width;
            }
            return w;
        }

        void setOffset(float x) {
            float t = Math.max(-menuWidth(), Math.min(0f, x));
            if (mContent != null) {
                mContent.setTranslationX(t);
            }
            mMenuLayout.setVisibility(t == 0f ? INVISIBLE : VISIBLE);
        }

        void open() {
            setOffset(-menuWidth());
        }

        void close() {
            setOffset(0f);
        }
    }

    private class WrapperAdapter extends BaseAdapter {
        private final ListAdapter mAdapter;

        WrapperAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemLayout item = convertView instanceof ItemLayout ? (ItemLayout) convertView : new ItemLayout(getContext(), SlideAndDragListView.this);
            if (mOpenItem == item) {
                mOpenItem = null;
            }
            View content = mAdapter.getView(position, item.mContent, item);
            int type = mAdapter.getItemViewType(position);
            item.bind(content, type < 0 ? null : mMenus.get(type), position);
            return item;
        }
    }

    public interface OnListItemClickListener {
        void onListItemClick(View v, int position);
    }

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    public interface OnListScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
