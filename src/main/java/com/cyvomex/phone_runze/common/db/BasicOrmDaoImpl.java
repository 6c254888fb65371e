/*
 * Generic ORMLite-backed implementation of the DAO interface that a subclass builds by passing a
 * helper class and an entity class. The constructor asks OpenHelperManager for that helper, using
 * the application context from Global, and takes the entity's Dao from it. Most methods then
 * forward to that dao. SQLExceptions are caught and printed, so callers get null, 0 or no effect
 * instead of an exception. The batch methods run their per-row create or createOrUpdate calls
 * inside callBatchTasks so that they execute as one batch.
 */
package com.cyvomex.phone_runze.common.db;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.cyvomex.phone_runze.common.app.Global;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BasicOrmDaoImpl<T, ID> implements BasicDaoIntf<T, ID> {
	protected Dao<T, ID> dao;
	protected BasicRawRowMapper<T, ID> ROW_MAPPER;

	@SuppressWarnings({ "unchecked", "deprecation" })
	protected BasicOrmDaoImpl(@SuppressWarnings("rawtypes") Class configClass, Class<T> daoClass) {
		try {
			// On SQLException the stack trace is printed and dao is left null.
			dao = OpenHelperManager.getHelper(Global.getApplication(), configClass).getDao(daoClass);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取Dao数据实体转换类
	 * 
	 * @return
	 */
	public RawRowMapper<T> getRowMapper() {
		// Built lazily on first use and cached in ROW_MAPPER, so later calls return the same
		// mapper instance.
		if (ROW_MAPPER == null) {
			ROW_MAPPER = new BasicRawRowMapper<T, ID>(dao);
		}
		return ROW_MAPPER;
	}

	@Override
	public void update(T dto) {
		try {
			dao.update(dto);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void delete(T dto) {
		try {
			dao.delete(dto);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void insertOrUpdate(T dto) {
		try {
			dao.createOrUpdate(dto);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void insert(T dto) {
		try {
			dao.create(dto);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteAll() {
		try {
			// A delete builder with no where clause prepares a delete that matches every row of
			// the table.
			DeleteBuilder<T, ID> db = dao.deleteBuilder();
			dao.delete(db.prepare());
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public T queryForId(ID id) {
		// Returns null both when no row has this id and when the query fails.
		T dto = null;
		try {
			dto = dao.queryForId(id);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return dto;
	}

	@Override
	public void batchInsert(final T[] dtoArray) {
		// A null array is a no-op. An exception thrown by any create inside the callable stops the
		// loop and is only printed here.
		if (dtoArray == null) {
			return;
		}
		try {
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					for (T dto : dtoArray) {
						dao.create(dto);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the row count reported by dao.delete, or 0 for a null list or on failure.
	 */
	public int batchDelete(List<T> list) {
		try {
			if (list == null) {
				return 0;
			}
			return dao.delete(list);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}


	@Override
	public void batchInsert(final List<T> dtoArray) {
		// Returns early for a null or empty list, so callBatchTasks is never entered with nothing
		// to insert.
		if (dtoArray == null || dtoArray.size() == 0) {
			return;
		}
		try {
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (dtoArray == null) {
						return null;
					}
					for (T dto : dtoArray) {
						dao.create(dto);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public long getCount() {
		try {
			// A failure also yields 0, which looks the same as an empty table.
			return dao.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public void batchInsertOrUpdate(final List<T> dtoArray) {
		// Unlike batchInsert, there is no empty check here; a null list is handled inside the
		// callable, which returns without touching any rows.
		try {
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (dtoArray == null) {
						return null;
					}
					for (T dto : dtoArray) {
						dao.createOrUpdate(dto);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void batchInsertOrUpdate(final T[] dtoArray) {
		try {
			dao.callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					if (dtoArray == null) {
						return null;
					}
					for (T dto : dtoArray) {
						dao.createOrUpdate(dto);
					}
					return null;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public boolean isOpen() {
		return dao.getConnectionSource().isOpen();
	}
	@Override
	public List<T> queryForAll() {
		List<T> list = null;
		try {
			// On failure this returns null rather than an empty list.
			list = dao.queryForAll();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public List<T> queryAllReverseById() {
		return null;
	}
}
