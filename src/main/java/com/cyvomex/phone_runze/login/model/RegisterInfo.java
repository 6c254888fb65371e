/*
 * Registration request model layered on BaseRequestInfo with eleven String fields, each null until
 * set. The setters store values unchanged and nothing here checks that required fields are filled
 * before the object is sent.
 */
package com.cyvomex.phone_runze.login.model;

import com.cyvomex.phone_runze.common.model.BaseRequestInfo;

/**
 * RegisterInfo注册所需信息的类
 */
public class RegisterInfo extends BaseRequestInfo {


	//用户账号
	private String seNumber;

	public String getSeNumber() {
		return seNumber;
	}

	public void setSeNumber(String seNumber) {
		this.seNumber = seNumber;
	}
	//用户昵称
	private String suNike;
	//用户类型
	private String suType;
	//前端用户
	private String suName;
	//前端用户的密码
	private String suPwd;
	//前端用户的性别
	private String suSex;
	//前端用户的地址
	private String suAddr;
	//开发商注册号
	private String scId;
	//开发商名称
	private String scName;
	//开发商的行业信息
	private String scTradeType;
	//开发商的区域编码
	private String scAreaCode;

	public String getSuNike() {
		return suNike;
	}

	public void setSuNike(String suNike) {
		this.suNike = suNike;
	}

	public String getSuType() {
		return suType;
	}

	public void setSuType(String suType) {
		this.suType = suType;
	}

	public String getSuName() {
		return suName;
	}

	public void setSuName(String suName) {
		this.suName = suName;
	}

	public String getSuPwd() {
		return suPwd;
	}

	/**
	 * The password is stored exactly as passed; no hashing happens in this class, so the getter
	 * returns whatever the caller supplied.
	 */
	public void setSuPwd(String suPwd) {
		this.suPwd = suPwd;
	}

	public String getSuSex() {
		return suSex;
	}

	public void setSuSex(String suSex) {
		this.suSex = suSex;
	}

	public String getSuAddr() {
		return suAddr;
	}

	public void setSuAddr(String suAddr) {
		this.suAddr = suAddr;
	}

	public String getScId() {
		return scId;
	}

	public void setScId(String scId) {
		this.scId = scId;
	}

	public String getScName() {
		return scName;
	}

	public void setScName(String scName) {
		this.scName = scName;
	}

	public String getScTradeType() {
		return scTradeType;
	}

	public void setScTradeType(String scTradeType) {
		this.scTradeType = scTradeType;
	}

	public String getScAreaCode() {
		return scAreaCode;
	}

	/**
	 * Area code is kept as a String, so leading zeros in a code such as 010 survive.
	 */
	public void setScAreaCode(String scAreaCode) {
		this.scAreaCode = scAreaCode;
	}
}
