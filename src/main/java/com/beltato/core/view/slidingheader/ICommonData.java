/*
 * Paged grid data: row and column counts, page count, two pairs of child sizes, row and column
 * padding, an untyped tag and the item list.
 */
package com.beltato.core.view.slidingheader;

import java.util.List;

/**
 * 滑动视图的分页数据：行列数、子条目尺寸和间距、条目列表
 */
public interface ICommonData {

    int getColumnNum();

    int getRowNum();

    int getPageNum();

    int getChildViewWidth();

    int getChildViewHeight();

    void setChildViewWidth(int width);

    void setChildViewHeight(int height);

    /**
     * The actual size pair has its own setters, separate from the child size pair.
     */
    int getActualChildViewWidth();

    int getActualChildViewHeight();

    void setActualChildViewWidth(int width);

    void setActualChildViewHeight(int height);

    int getRowPadding();

    void setRowPadding(int padding);

    int getColumnPadding();

    void setColumnPadding(int padding);

    Object getTag();

    void setTag(Object tag);

    List<ICommonDataItem> getDataList();
}
