package com.beltato.core.view.slidingheader;

/**
 * 滑动视图中的一个数据条目（标记接口）
 */
public interface ICommonDataItem {
}
