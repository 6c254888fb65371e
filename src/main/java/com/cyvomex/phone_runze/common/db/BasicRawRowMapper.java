/*
 * Turns the raw column arrays of a query into entity objects of the dao's data class by delegating
 * to ORMLite's RawRowMapperImpl, which it builds from the dao's table info on the first mapRow
 * call and then reuses.
 */
package com.cyvomex.phone_runze.common.db;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RawRowMapper;
import com.j256.ormlite.stmt.RawRowMapperImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableInfo;

import java.sql.SQLException;

/**
 * 自定义数据实体转换类
 *
 * @param <T>
 * @param <ID>
 */
public final class BasicRawRowMapper<T, ID> implements RawRowMapper<T> {
	private RawRowMapper<T> rowMapper = null;
	private Dao<T, ID> dao = null;
	public BasicRawRowMapper(Dao<T, ID> dao) {
		this.dao = dao;
	}
	@Override
	public T mapRow(String[] columnNames, String[] resultColumns)
			throws SQLException {
		if (rowMapper == null) {
			ConnectionSource conn = dao.getConnectionSource();
			// The dao must be a BaseDaoImpl; otherwise this cast throws ClassCastException on the
			// first mapRow call.
			BaseDaoImpl<T, ID> bdao = (BaseDaoImpl<T, ID>) dao;
			Class<T> dc = dao.getDataClass();
			TableInfo<T, ID> ti = new TableInfo<T, ID>(conn, bdao, dc);
			rowMapper = new RawRowMapperImpl<T, ID>(ti);
		}
		return rowMapper.mapRow(columnNames, resultColumns);
	}

}
