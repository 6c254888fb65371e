/*
 * Reads and deletes ContentCellInfo records through the inherited ORMLite dao, with one lazily
 * created shared instance from getInstance. The query returns null when nothing matches or a
 * SQLException is caught. The delete returns the number of rows removed, or 0 on an exception.
 */
package com.cyvomex.phone_runze.common.dao;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.cyvomex.phone_runze.common.db.BasicOrmDaoImpl;
import com.cyvomex.phone_runze.common.db.OrmLiteOpenHelper;
import com.cyvomex.phone_runze.server.table.model.ContentCellInfo;

import java.sql.SQLException;
import java.util.List;

/**
 * 临时巡检数据任务的录入数据 (表)的访问类
 */
public class PatrolDataInfoDao extends BasicOrmDaoImpl<ContentCellInfo, String> {
    
    private static PatrolDataInfoDao mPatrolDataInfoDao;
    
    protected PatrolDataInfoDao() {
        super(OrmLiteOpenHelper.class, ContentCellInfo.class);
    }
    
    public static PatrolDataInfoDao getInstance() {
        if (mPatrolDataInfoDao == null) {
            mPatrolDataInfoDao = new PatrolDataInfoDao();
        }
        return mPatrolDataInfoDao;
    }
    
    public List<ContentCellInfo> queryByEdpIdAndTime(int edpId, String time, String edpDate) {
        
        List<ContentCellInfo> datas = null;
        QueryBuilder<ContentCellInfo, String> builder = dao.queryBuilder();
        try {
            // The argument order differs from the column order: edpDate is matched against the
            // date column and time against curTime, so callers pass the time before the date.
            builder.where().eq("edpId", edpId).and().eq("date", edpDate).and().eq("curTime", time);
            datas = dao.query(builder.prepare());
            if (datas != null && !datas.isEmpty()) {
                return datas;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    
    public int deleteByEdpId(int edpId) {
        DeleteBuilder<ContentCellInfo, String> deleteBuilder;
        try {
            deleteBuilder = dao.deleteBuilder();
            // Removes all records of this edpId regardless of date or curTime.
            deleteBuilder.where().eq("edpId", edpId);
            return deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
    
}
