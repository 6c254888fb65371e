/*
 * Request model carrying six string fields on top of whatever BaseRequestInfo adds. No field has
 * an annotation or a default value, so each stays null until its setter runs, and the class does
 * no checking of the values.
 */
package com.cyvomex.phone_runze.login.model;

import com.cyvomex.phone_runze.common.model.BaseRequestInfo;

/**
 * 注册只智慧化企业信息
 */
public class RegisterExpInfo extends BaseRequestInfo {

	/**
	 * Shares its name with seNumber in RegisterInfo, but the two classes are separate and hold
	 * separate values.
	 */
	private String seNumber;

	private String seType;

	private String seCompName;

	private String seName;

	private String seTradeType;

	private String seArea;

	public String getSeNumber() {
		return seNumber;
	}

	public void setSeNumber(String seNumber) {
		this.seNumber = seNumber;
	}

	public String getSeType() {
		return seType;
	}

	public void setSeType(String seType) {
		this.seType = seType;
	}

	public String getSeCompName() {
		return seCompName;
	}

	public void setSeCompName(String seCompName) {
		this.seCompName = seCompName;
	}

	public String getSeName() {
		return seName;
	}

	public void setSeName(String seName) {
		this.seName = seName;
	}

	public String getSeTradeType() {
		return seTradeType;
	}

	public void setSeTradeType(String seTradeType) {
		this.seTradeType = seTradeType;
	}

	public String getSeArea() {
		return seArea;
	}

	public void setSeArea(String seArea) {
		this.seArea = seArea;
	}
}
