/*
 * Holds the paging layout for a sliding grid: columns and rows per page, the item list, the
 * nominal and actual child sizes, the row and column spacing, a keep-size flag and an opaque tag.
 * The getters return stored values unchanged, except getPageNum, which derives the page count from
 * the list size and the number of cells per page. Spacing, the actual sizes and the keep flag
 * start at zero or false until their setters are called.
 */
package com.beltato.core.view.slidingheader;

import java.util.List;

public class CommonSlidingViewData implements ICommonData {

	private int mColumnNum;

	private int mRowNum;

	/**
	 * The wildcard lets callers pass a list of any ICommonDataItem subtype, and getDataList hands
	 * back that same list object through an unchecked cast.
	 */
	private List<? extends ICommonDataItem> mDataList;

	private Object tag;

	// 子条目宽度
	private int mChildViewWidth;
	// 子条目高度
	private int mChildViewHeight;

	private boolean isLock = false;
	
	// 实际子条目宽度
	private int mActualChildViewWidth;
	// 实际子条目高度
	private int mActualChildViewHeight;

	/**
	 * 是否保持子控件的宽高
	 */
	private boolean isKeepChildViewWidthAndHeight;

	// 行间距
	private int mRowPadding;
	// 列间距
	private int mColumnPadding;

	/**
	 * Stores the list reference as given, including null, which getPageNum treats as one empty
	 * page.
	 */
	public CommonSlidingViewData(int childViewWidth, int childViewHeight,
			int columnNum, int rowNum, List<? extends ICommonDataItem> datas) {
		this.mChildViewWidth = childViewWidth;
		this.mChildViewHeight = childViewHeight;
		this.mColumnNum = columnNum;
		this.mRowNum = rowNum;
		this.mDataList = datas;
	}

	/**
	 * 获得数据列数
	 * 
	 * @return
	 */
	@Override
	public int getColumnNum() {
		return mColumnNum;
	}

	/**
	 * 获得数据行数
	 * 
	 * @return
	 */
	@Override
	public int getRowNum() {
		return mRowNum;
	}

	/**
	 * 获得传递的tag
	 * 
	 * @return
	 */
	@Override
	public Object getTag() {
		return tag;
	}

	/**
	 * 设置需要传递的tag
	 * 
	 * @param tag
	 */
	@Override
	public void setTag(Object tag) {
		this.tag = tag;
	}

	/**
	 * 获取数据源
	 * 
	 * @return
	 */
	@Override
	public List<ICommonDataItem> getDataList() {
		// The unchecked cast returns the same list object that was stored, or null if null was
		// passed.
		return (List<ICommonDataItem>) mDataList;
	}

	/**
	 * 设置数据源
	 * 
	 * @param mDataList
	 */
	public void setDataList(List<ICommonDataItem> mDataList) {
		this.mDataList = mDataList;
	}

	/**
	 * 获取页数
	 * 
	 * @return
	 */
	@Override
	public int getPageNum() {
		// A null or empty list still counts as one page, so callers see at least one page.
		if (mDataList == null || mDataList.size() == 0)
			return 1;
		// This is ceiling division of the item count by the cells per page. With 3 columns and 2
		// rows (6 cells), 13 items give (13-1)/6+1 = 3 pages and 12 items give 11/6+1 = 2. Rows
		// and columns must both be non-zero here, because a zero product makes the integer
		// division throw ArithmeticException.
		return (mDataList.size() - 1) / (mRowNum * mColumnNum) + 1;
	}

	/**
	 * 获取子条目的宽度
	 * 
	 * @return
	 */
	@Override
	public int getChildViewWidth() {
		return mChildViewWidth;
	}

	/**
	 * 获取子条目的高度
	 * 
	 * @return
	 */
	@Override
	public int getChildViewHeight() {
		return mChildViewHeight;
	}

	/**
	 * 设置列数
	 * 
	 * @param mColumnNum
	 */
	public void setColumnNum(int mColumnNum) {
		this.mColumnNum = mColumnNum;
	}

	/**
	 * 设置行数
	 * 
	 * @param mRowNum
	 */
	public void setRowNum(int mRowNum) {
		this.mRowNum = mRowNum;
	}

	/**
	 * 设置子条目的高度
	 * 
	 * @param mChildViewHeight
	 */
	@Override
	public void setChildViewHeight(int mChildViewHeight) {
		this.mChildViewHeight = mChildViewHeight;
	}

	/**
	 * 设置子条目的宽度
	 * 
	 * @param mChildViewWidth
	 */
	@Override
	public void setChildViewWidth(int mChildViewWidth) {
		this.mChildViewWidth = mChildViewWidth;
	}

	/**
	 * 设置是否保持子条目的宽度和高度
	 * 
	 * @param isKeepChildViewWidthAndHeight
	 */
	public void setKeepChildViewWidthAndHeight(
			boolean isKeepChildViewWidthAndHeight) {
		// Only stored here; no code in this file reads it back.
		this.isKeepChildViewWidthAndHeight = isKeepChildViewWidthAndHeight;
	}

	/**
	 * 设置行间距
	 * 
	 * @param mRowPadding
	 */
	@Override
	public void setRowPadding(int mRowPadding) {
		this.mRowPadding = mRowPadding;
	}

	/**
	 * 获取行间距
	 * 
	 * @return
	 */
	@Override
	public int getRowPadding() {
		return mRowPadding;
	}

	/**
	 * 设置列间距
	 * 
	 * @param mColumnPadding
	 */
	@Override
	public void setColumnPadding(int mColumnPadding) {
		this.mColumnPadding = mColumnPadding;
	}

	/**
	 * 获取列间距
	 * 
	 * @return
	 */
	@Override
	public int getColumnPadding() {
		return mColumnPadding;
	}

	/**
	 * 获取实际子条目的高度
	 * 
	 * @return
	 */
	@Override
	public int getActualChildViewHeight() {
		return mActualChildViewHeight;
	}

	/**
	 * 获取实际子条目的宽度
	 * 
	 * @return
	 */
	@Override
	public int getActualChildViewWidth() {
		return mActualChildViewWidth;
	}

	/**
	 * 设置实际子条目的宽度
	 * 
	 * @param mActualChildViewWidth
	 */
	@Override
	public void setActualChildViewWidth(int mActualChildViewWidth) {
		this.mActualChildViewWidth = mActualChildViewWidth;
	}

	/**
	 * 设置实际子条目的高度
	 * 
	 * @param mActualChildViewHeight
	 */
	@Override
	public void setActualChildViewHeight(int mActualChildViewHeight) {
		this.mActualChildViewHeight = mActualChildViewHeight;
	}
}
