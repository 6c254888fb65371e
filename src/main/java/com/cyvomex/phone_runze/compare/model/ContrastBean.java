/*
 * Plain holder for one comparison request: string fields for date group, cententGroup, scId and
 * date, an int edtId and a multi-select id list, each with a getter and setter.
 */
package com.cyvomex.phone_runze.compare.model;

import java.util.List;

public class ContrastBean {

	public String getDateGroup() {
		return dateGroup;
	}

	public void setDateGroup(String dateGroup) {
		this.dateGroup = dateGroup;
	}

	public String getCententGroup() {
		return cententGroup;
	}

	public void setCententGroup(String cententGroup) {
		this.cententGroup = cententGroup;
	}

	public String getScId() {
		return scId;
	}

	public void setScId(String scId) {
		this.scId = scId;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		// Prints all six fields; idList uses the List's own toString, or prints null when unset.
		return "ContrastBean{" +
				"dateGroup='" + dateGroup + '\'' +
				", cententGroup='" + cententGroup + '\'' +
				", scId='" + scId + '\'' +
				", date='" + date + '\'' +
				", edtId=" + edtId +
				", idList=" + idList +
				'}';
	}

	/**
	 * 日期月份
	 */
	private String dateGroup;
	/**
	 * 又来判断几分项几电表
	 */
	private String cententGroup;
	/**
	 * sc id
	 */
	private String scId;

	/**
	 * 日期
	 */

	private String date;

	public int getEdtId() {
		return edtId;
	}

	public void setEdtId(int edtId) {
		this.edtId = edtId;
	}

	/**
	 * Defaults to 0 until setEdtId is called.
	 */
	private int edtId;

	public List<Integer> getIdList() {
		return idList;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getIdList.
	 */
	public void setIdList(List<Integer> idList) {
		this.idList = idList;
	}

	/**
	 * 多选 id
	 */
	private List<Integer> idList;
}
