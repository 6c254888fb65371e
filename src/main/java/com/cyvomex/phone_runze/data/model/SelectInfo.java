/*
 * Holds one entry's ids, names, icon texts and level values together with a mutable checked flag,
 * as a serializable bean. Three constructors fill small subsets of the fields and leave the rest
 * at 0, null or false, while the no-argument one leaves everything at those defaults for filling
 * through setters. Accessors copy values in and out unchanged, and after construction setChecked
 * is the only way the flag changes.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

public class SelectInfo implements Serializable{

	private String name ;
	private int edmLevel ;
	private String edtNewsIcon ;
	/**
	 * isChildren is an int, not a boolean, and this class puts no limit on its values.
	 */
	private int isChildren ;

	private int edgId ;
	private String edgName;

	private int edlId ;

	private String edlName ;

	private int edmId ;

	private String edmName ;

	private String esName ;
	private int edsParentId ;

	private String edtIcon ;

	private String edpName;

	private int edpId ;
	private String levelName ;
	/**
	 * level and edmLevel are separate int fields with separate accessors; setting one does not
	 * change the other.
	 */
	private int level ;

	private String esBuilding ;

	/**
	 * Declared explicitly because the other constructors would otherwise remove Java's implicit
	 * no-argument constructor, which code that builds an empty instance needs.
	 */
	public SelectInfo() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEdmLevel() {
		return edmLevel;
	}

	public void setEdmLevel(int edmLevel) {
		this.edmLevel = edmLevel;
	}

	public String getEdtNewsIcon() {
		return edtNewsIcon;
	}

	public void setEdtNewsIcon(String edtNewsIcon) {
		this.edtNewsIcon = edtNewsIcon;
	}

	public int getIsChildren() {
		return isChildren;
	}

	public void setIsChildren(int isChildren) {
		this.isChildren = isChildren;
	}

	public int getEdgId() {
		return edgId;
	}

	public void setEdgId(int edgId) {
		this.edgId = edgId;
	}

	public String getEdgName() {
		return edgName;
	}

	public void setEdgName(String edgName) {
		this.edgName = edgName;
	}



	public String getEdlName() {
		return edlName;
	}

	public void setEdlName(String edlName) {
		this.edlName = edlName;
	}

	public int getEdlId() {
		return edlId;
	}

	public void setEdlId(int edlId) {
		this.edlId = edlId;
	}

	public int getEdmId() {
		return edmId;
	}

	public void setEdmId(int edmId) {
		this.edmId = edmId;
	}

	public String getEdmName() {
		return edmName;
	}

	public void setEdmName(String edmName) {
		this.edmName = edmName;
	}


	public String getEsName() {
		return esName;
	}

	public void setEsName(String esName) {
		this.esName = esName;
	}

	public int getEdsParentId() {
		return edsParentId;
	}

	public void setEdsParentId(int edsParentId) {
		this.edsParentId = edsParentId;
	}

	public String getEdtIcon() {
		return edtIcon;
	}

	public void setEdtIcon(String edtIcon) {
		this.edtIcon = edtIcon;
	}


	public String getEdpName() {
		return edpName;
	}

	public void setEdpName(String edpName) {
		this.edpName = edpName;
	}

	public int getEdpId() {
		return edpId;
	}

	public void setEdpId(int edpId) {
		this.edpId = edpId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getEsBuilding() {
		return esBuilding;
	}

	public void setEsBuilding(String esBuilding) {
		this.esBuilding = esBuilding;
	}

	public String getEdsName() {
		return edsName;
	}

	public void setEdsName(String edsName) {
		this.edsName = edsName;
	}

	public String getEdsOfsystem() {
		return edsOfsystem;
	}

	public void setEdsOfsystem(String edsOfsystem) {
		this.edsOfsystem = edsOfsystem;
	}



	public String getEdtName() {
		return edtName;
	}

	public void setEdtName(String edtName) {
		this.edtName = edtName;
	}

	private String edsName;
	private String edsOfsystem;
	private String edtName;

	/**
	 * Fills only esBuilding, esId and the checked flag; for example SelectInfo("B", 3, true)
	 * yields esId 3 and checked true, with 0 or null in every other field.
	 */
	public SelectInfo(String esBuilding, int esId, boolean isChecked) {
		this.esBuilding = esBuilding;
		this.esId = esId;
		this.isChecked = isChecked;
	}

	/**
	 * Sets only edtName; edtId stays 0 and levelName stays null.
	 */
	public SelectInfo(String edtName) {
		this.edtName = edtName;
	}
	/**
	 * Sets edtName, edtId and levelName but leaves level at 0, so levelName is text held apart
	 * from the numeric level.
	 */
	public SelectInfo(String edtName, int edtId, String levelName) {
		this.edtName = edtName;
		this.edtId = edtId;
		this.levelName = levelName;
	}

	/**
	 * isChecked starts false unless the building constructor sets it; the accessors isChecked()
	 * and setChecked() follow JavaBeans naming for a boolean property called checked.
	 */
	private boolean isChecked ;
	private int esPid ;
	private int esId ;
	private int edsId ;
	private int edtId ;

	public int getEsPid() {
		return esPid;
	}

	public void setEsPid(int esPid) {
		this.esPid = esPid;
	}

	public int getEsId() {
		return esId;
	}

	public void setEsId(int esId) {
		this.esId = esId;
	}

	public int getEdsId() {
		return edsId;
	}

	public void setEdsId(int edsId) {
		this.edsId = edsId;
	}

	public int getEdtId() {
		return edtId;
	}

	public void setEdtId(int edtId) {
		this.edtId = edtId;
	}

	public String getEdtUnit() {
		return edtUnit;
	}

	public void setEdtUnit(String edtUnit) {
		this.edtUnit = edtUnit;
	}

	private String edtUnit ;

	public boolean isChecked() {
		return isChecked;
	}

	/**
	 * Overwrites the flag with no side effects, so toggling takes setChecked(!isChecked()).
	 */
	public void setChecked(boolean checked) {
		isChecked = checked;
	}
}
