/*
 * SQLite open helper for the "cyvomex_db" database, whose tables are the entity classes in
 * DAO_CLASS_LIST. onCreate creates one table per listed class. onUpgrade drops every listed table
 * and then calls onCreate, so an upgrade discards all stored rows. getInstance keeps one shared
 * helper and replaces it when it is missing or closed, and closeConnection closes it.
 */
package com.cyvomex.phone_runze.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.cyvomex.phone_runze.common.constants.Constants;
import com.cyvomex.phone_runze.index.model.RepairInfo;
import com.cyvomex.phone_runze.server.copying.model.AddCopyMeterInfo;
import com.cyvomex.phone_runze.server.table.model.ContentCellInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {
	private static final String TAG = "OrmLiteOpenHelper";

	/**
	 * A class added here gets a table on create and is dropped and recreated on upgrade. Raising
	 * Constants.CYVOMEX_DB_VERSION is what triggers onUpgrade.
	 */
	public static List<Class> DAO_CLASS_LIST = new ArrayList<Class>();
	
	static {
		DAO_CLASS_LIST.add(AddCopyMeterInfo.class);
		DAO_CLASS_LIST.add(RepairInfo.class);
		DAO_CLASS_LIST.add(ContentCellInfo.class);
		
	}
	private static OrmLiteOpenHelper helper;

	public OrmLiteOpenHelper(Context context) {
		super(context, "cyvomex_db", null,
				Constants.CYVOMEX_DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			for (Class clz : DAO_CLASS_LIST) {
				TableUtils.createTable(connectionSource, clz);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (Class clz : DAO_CLASS_LIST) {
				// Passing true ignores errors, so a table that does not exist does not stop the
				// drop loop.
				TableUtils.dropTable(connectionSource, clz, true);
			}
			onCreate(database, connectionSource);
			Log.i(TAG, "更新数据库成功");

		} catch (SQLException e) {
			Log.i(TAG, "更新数据库失败", e);
			e.printStackTrace();
		}
	}

	public static OrmLiteOpenHelper getInstance(Context context) {
		// A closed helper is not reused; a fresh one is created in its place.
		if (helper == null || !helper.isOpen()) {
			helper = new OrmLiteOpenHelper(context);
		}
		return helper;
	}

	public static void closeConnection() {
		if (helper == null) {
			return;
		}
		helper.close();
	}
}
