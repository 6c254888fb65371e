/*
 * Serializable energy sub-item record that combines the item with its energy type and measurement
 * unit, plus a start count and an update time. Items form a tree through edmParentId and edmLevel,
 * while edtId and edpId point at the type and unit, whose names and icon are held alongside.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

public class DataManageInfo implements Serializable {
    //最大条数据
    private int start;




    //能耗编码
    private String edmNo;
    //能耗分项名称
    private String edmName;
    /**
     * An uninterpreted String kept next to edmNo and edmName.
     */
    private String edmItem;

    //能耗分项级别
    private int edmLevel;
    //能耗分项id
    private int edmId;
    //能耗分项父类id
    private int edmParentId;
    //能源类型id;
    private int edtId;
    //计量单位id
    private int edpId;
    //计量单位名称
    private String edpName;
    //能源类型图标
    private String edtIcon;
    //能源类型名称
    private String edtName;

    /**
     * Update time stays a String with no parsing, so its format is set wholly by whoever fills it.
     */
    private String updateTime;

    /**
     * Start is a plain int with no bound check, so zero or negative values pass through unchanged.
     */
    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getEdtName() {
        return edtName;
    }

    public void setEdtName(String edtName) {
        this.edtName = edtName;
    }

    public String getEdtIcon() {
        return edtIcon;
    }

    public void setEdtIcon(String edtIcon) {
        this.edtIcon = edtIcon;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }

    public int getEdtId() {
        return edtId;
    }

    public void setEdtId(int edtId) {
        this.edtId = edtId;
    }

    /**
     * Parent id and level are set independently; nothing here checks the level against the parent
     * chain.
     */
    public int getEdmParentId() {
        return edmParentId;
    }

    public void setEdmParentId(int edmParentId) {
        this.edmParentId = edmParentId;
    }

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public int getEdmLevel() {
        return edmLevel;
    }

    public void setEdmLevel(int edmLevel) {
        this.edmLevel = edmLevel;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getEdmNo() {
        return edmNo;
    }

    public void setEdmNo(String edmNo) {
        this.edmNo = edmNo;
    }

    public String getEdmItem() {
        return edmItem;
    }

    public void setEdmItem(String edmItem) {
        this.edmItem = edmItem;
    }
}
