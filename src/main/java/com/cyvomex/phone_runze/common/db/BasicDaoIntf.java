package com.cyvomex.phone_runze.common.db;

import java.util.List;

/**
 * Data access contract for entity type T whose primary key has type ID.
 */
public interface BasicDaoIntf<T, ID> {

	/**
	 * 更新数据库
	 * 
	 * @param dto
	 */
	public void update(T dto);

	/**
	 * 查询所有记录
	 * 
	 * @return
	 */
	public List<T> queryForAll();

	/**
	 * 查询所有记录按照id desc排序
	 * 
	 * @return
	 */
	public List<T> queryAllReverseById();

	/**
	 * 按id查询记录
	 * 
	 * @param id
	 * @return
	 */
	public T queryForId(ID id);

	/**
	 * 删除记录
	 * 
	 * @param dto
	 */
	public void delete(T dto);

	/**
	 * 新增或更新记录
	 * 
	 * @param dto
	 */
	public void insertOrUpdate(T dto);

	/**
	 * 新增记录
	 * 
	 * @param dto
	 */
	public void insert(T dto);

	/**
	 * 清除数据库所有数据
	 */
	public void deleteAll();
	/**
	 * 批量新增记录
	 */
	public void batchInsert(T[] dtoArray);

	/**
	 * 批量新增记录
	 */
	public void batchInsert(List<T> dtoList);
	/**
	 * Number of rows currently stored for T.
	 */
	public long getCount();
	
	/**
	 * 批量新增或更新记录
	 */
	public void batchInsertOrUpdate(List<T> dtoList);
	public void batchInsertOrUpdate(T[] dtoArray);
	
	/**
	 * True while the underlying database connection is open.
	 */
	public boolean isOpen();
}
