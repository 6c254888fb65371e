/*
 * Checks for and deletes RepairInfo records by version and by id through the inherited ORMLite
 * dao, with one lazily created shared instance from getInstance.
 */
package com.cyvomex.phone_runze.common.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cyvomex.phone_runze.common.db.BasicOrmDaoImpl;
import com.cyvomex.phone_runze.common.db.OrmLiteOpenHelper;
import com.cyvomex.phone_runze.index.model.RepairInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 版本信息 (表)的访问类
 */
public class RepairInfoDao extends BasicOrmDaoImpl<RepairInfo, String> {
	
	private static RepairInfoDao mRepairInfoDao;
	
	protected RepairInfoDao() {
		super(OrmLiteOpenHelper.class, RepairInfo.class);
	}
	
	public static RepairInfoDao getInstance() {
		if (mRepairInfoDao == null) {
			mRepairInfoDao = new RepairInfoDao();
		}
		return mRepairInfoDao;
	}
	
	/**
	 * 判断库中是否存在某条版本号信息的记录
	 * @param version
	 * @return
	 */
	public boolean queryByRepairVersion(String version) {
		// isHave stays false both when no row matches and when the query throws, so a false result
		// does not tell those two cases apart.
		boolean isHave = false;
		List<RepairInfo> datas = null;
		QueryBuilder<RepairInfo, String> queryBuilder = dao.queryBuilder();
		try {
			queryBuilder.where().eq("version", version);
			datas = dao.query(queryBuilder.prepare());
			if (datas != null && !datas.isEmpty()) {
				isHave = true;
				return isHave;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return isHave;
	}
	
	
	public int deleteById(String id) {
		DeleteBuilder<RepairInfo, String> deleteBuilder;
		try {
			deleteBuilder = dao.deleteBuilder();
			// Deletes every row whose id column equals id and returns that count, or 0 if none
			// matched or a SQLException was caught.
			deleteBuilder.where().eq("id", id);
			return deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
