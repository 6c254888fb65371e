/*
 * Reads and deletes AddCopyMeterInfo records through the ORMLite dao inherited from
 * BasicOrmDaoImpl, filtering on the edtId, inputDate, edsId, esId, edmLevel and edmId columns.
 * getInstance lazily creates one shared instance. Every query returns null both when nothing
 * matches and when a SQLException is caught, never an empty list, so callers must check for null.
 * Every delete returns the number of rows removed, or 0 after an exception.
 */
package com.cyvomex.phone_runze.common.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cyvomex.phone_runze.common.db.BasicOrmDaoImpl;
import com.cyvomex.phone_runze.common.db.OrmLiteOpenHelper;
import com.cyvomex.phone_runze.server.copying.model.AddCopyMeterInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 临时抄表数据中计划点的录入数据 (表)的访问类
 */
public class InsertDataInfoDao extends BasicOrmDaoImpl<AddCopyMeterInfo, String> {
	
	private static InsertDataInfoDao mInsertDataInfoDao;
	
	protected InsertDataInfoDao() {
		super(OrmLiteOpenHelper.class, AddCopyMeterInfo.class);
	}
	
	public static InsertDataInfoDao getInstance() {
		if (mInsertDataInfoDao == null) {
			mInsertDataInfoDao = new InsertDataInfoDao();
		}
		return mInsertDataInfoDao;
	}
	
	/**
	 * Returns the first row of an unfiltered query on the whole table, in whatever order the
	 * database gives, or null if the table is empty.
	 */
	public AddCopyMeterInfo queryToInsertDataInfo() {
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> queryBuilder = dao.queryBuilder();
		try {
			datas = dao.query(queryBuilder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas.get(0);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据表单id获取本人的所有抄表数据(不区分日期)
	 *
	 * @param edtId
	 * @return
	 */
	public List<AddCopyMeterInfo> queryByEdtId(String edtId) {
		
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> builder = dao.queryBuilder();
		try {
			builder.where().eq("edtId", edtId);
			datas = dao.query(builder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据小区id获取其下的计划点抄表数据
	 * @param edtId
	 * @param edsId
	 * @return
	 */
	public List<AddCopyMeterInfo> queryByEdsId(String edtId, String edsDate, String edsId, int curType) {
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> builder = dao.queryBuilder();
		try {
			// When curType is 1, edsId is ignored and the query selects every row of that edtId
			// and date with edmLevel 1. Any other curType selects rows of that edsId at any level.
			// For example, curType 1 with edsId "A" also returns level-1 rows under other edsIds.
			if(1 == curType) {
				builder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edmLevel", curType);
			}
			else {
				builder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edsId", edsId);
			}
			datas = dao.query(builder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据建筑物id获取其下的计划点抄表数据
	 * @param edtId
	 * @param edsDate
	 * @param esId
	 * @param curType
	 * @return
	 */
	public List<AddCopyMeterInfo> queryByEsId(String edtId, String edsDate, String esId, int curType) {
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> builder = dao.queryBuilder();
		try {
			if(1 == curType) {
				builder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edmLevel", curType);
			}
			else {
				// Unlike queryByEdsId, the branch for other curType values here also requires
				// edmLevel greater than 1, so level-1 rows of that esId are left out.
				builder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("esId", esId).and().gt("edmLevel", 1);
			}
			
			datas = dao.query(builder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 根据表单id和幅度(录入日期)获取本人的某天的抄表数据
	 *
	 * @param edtId
	 * @param edsDate
	 * @return
	 */
	public List<AddCopyMeterInfo> queryByEdtIdAndDate(String edtId,String edsDate) {
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> builder = dao.queryBuilder();
		try {
			// The date argument is matched against the inputDate column, as in the other date
			// filters.
			builder.where().eq("edtId", edtId).and().eq("inputDate", edsDate);
			datas = dao.query(builder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns every record whose inputDate equals edsDate, across all edtIds, or null when none
	 * match.
	 */
	public List<AddCopyMeterInfo> queryByDate(String edsDate) {
		List<AddCopyMeterInfo> datas = null;
		QueryBuilder<AddCopyMeterInfo, String> builder = dao.queryBuilder();
		try {
			builder.where().eq("inputDate", edsDate);
			datas = dao.query(builder.prepare());
			if (datas != null && !datas.isEmpty()) {
				return datas;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Removes every record of the form on all dates.
	 */
	public int deleteByEdtId(String edtId) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("edtId", edtId);
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public int deleteByEdsId(String edtId, String edsDate, String edsId, int curType) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			// When curType is 1, this deletes all level-1 rows of that form and date, whatever
			// edsId is. Any other curType deletes only rows of that edsId with edmLevel above 1,
			// which is narrower than what queryByEdsId returns.
			if(1 == curType) {
				deleteBuilder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edmLevel", curType);
			}
			else {
				deleteBuilder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edsId", edsId).and().gt("edmLevel", 1);
			}
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public int deleteByEsId(String edtId, String edsDate, String esId, int curType) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			// Uses the same conditions as queryByEsId, so this delete removes exactly the rows
			// that query returns.
			if(1 == curType) {
				deleteBuilder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("edmLevel", curType);
			}
			else {
				deleteBuilder.where().eq("edtId", edtId).and().eq("inputDate", edsDate).and().eq("esId", esId).and().gt("edmLevel", 1);
			}
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Removes the same rows that queryByEdtIdAndDate returns.
	 */
	public int deleteByEdtIdAndDate(String edtId, String edsDate) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("edtId", edtId).and().eq("inputDate", edsDate);
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Deletes every record with this edmId, whatever its form or date; deleteByEdmIdAndDate
	 * narrows this to one inputDate.
	 */
	public int deleteByEdmId(String edmId) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("edmId", edmId);
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 删除该用户的对应录入日期的抄表数据
	 *
	 * @param edmId
	 * @param edsDate
	 * @return
	 */
	public int deleteByEdmIdAndDate(String edmId, String edsDate) {
		DeleteBuilder<AddCopyMeterInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			deleteBuilder.where().eq("edmId", edmId).and().eq("inputDate", edsDate);
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
}
