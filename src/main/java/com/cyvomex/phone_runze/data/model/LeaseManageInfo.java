/*
 * Serializable tenant record for lease management, covering identity, contact, contract dates and
 * rents, unit, floor, area, parking fields and lists of managed item and area names and ids. The
 * fields are declared among their accessors rather than in one block, but each is still a plain
 * get and set pair with no validation or conversion.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 租赁管理中租户的实体信息类
 *
 */

public class LeaseManageInfo implements Serializable {
    /**
     * Car number String, independent of the edlPool flag below.
     */
    private String edlCarNumber;
    public String getEdlCarNumber() {
        return edlCarNumber;
    }

    public void setEdlCarNumber(String edlCarNumber) {
        this.edlCarNumber = edlCarNumber;
    }

    /**
     * Contract start and expiry are Strings, so no ordering between them is checked and an expiry
     * before the start is accepted.
     */
    public String getEdlContractTime() {
        return edlContractTime;
    }

    public void setEdlContractTime(String edlContractTime) {
        this.edlContractTime = edlContractTime;
    }

    public String getEdlContractExpired() {
        return edlContractExpired;
    }

    public void setEdlContractExpired(String edlContractExpired) {
        this.edlContractExpired = edlContractExpired;
    }

    //合同开始时间
    private String edlContractTime;

    //合同过期时间
    private String edlContractExpired;

    /**
     * eccRent is a String while edlRent below is an int; the two rent values are independent and
     * neither is derived from the other.
     */
    public String getEccRent() {
        return eccRent;
    }

    public void setEccRent(String eccRent) {
        this.eccRent = eccRent;
    }

    private String eccRent;

    //管理范围
    private List<String> edmNameList;
    //管理区域
    private List<String> edsNameList;
    //合同
    private String eccEstate;
    //租户id
    private int edlId;
    //管理范围编号
    private List<String> edmIdList;
    public String getEccEstate() {
        return eccEstate;
    }

    public void setEccEstate(String eccEstate) {
        this.eccEstate = eccEstate;
    }

    /**
     * Name lists are stored by reference and kept apart from edmIdList and edsIdList; nothing here
     * keeps a name list and its id list the same length or order.
     */
    public List<String> getEdmNameList() {
        return edmNameList;
    }

    public void setEdmNameList(List<String> edmNameList) {
        this.edmNameList = edmNameList;
    }

    public List<String> getEdsNameList() {
        return edsNameList;
    }

    public void setEdsNameList(List<String> edsNameList) {
        this.edsNameList = edsNameList;
    }

    public int getEdlId() {
        return edlId;
    }

    public void setEdlId(int edlId) {
        this.edlId = edlId;
    }

    //入住日期
    private String edlCheckDate;

    /**
     * The phone number is stored as a String, so leading zeros and signs survive, with no format
     * check.
     */
    public String getEdlLinkPhone() {
        return edlLinkPhone;
    }

    public void setEdlLinkPhone(String edlLinkPhone) {
        this.edlLinkPhone = edlLinkPhone;
    }

    //联系电话
    private String edlLinkPhone;
    //合同租金
    private int edlRent;
    public String getEdlCheckDate() {
        return edlCheckDate;
    }

    public void setEdlCheckDate(String edlCheckDate) {
        this.edlCheckDate = edlCheckDate;
    }

    //车位是否租赁
    private int edlPool;
    //提示联系人姓名
    private String edlLinkName;
    /**
     * Int flag for the parking space with no range check, so any int is accepted.
     */
    public int getEdlPool() {
        return edlPool;
    }

    public void setEdlPool(int edlPool) {
        this.edlPool = edlPool;
    }

    public String getEdlLinkName() {
        return edlLinkName;
    }

    public void setEdlLinkName(String edlLinkName) {
        this.edlLinkName = edlLinkName;
    }

    //人员规模
    private String edlPeopleScale;
    //面积
    private float edlArea;
    public String getEdlPeopleScale() {
        return edlPeopleScale;
    }

    public void setEdlPeopleScale(String edlPeopleScale) {
        this.edlPeopleScale = edlPeopleScale;
    }

    /**
     * Area is a float and rent an int; neither is bounded, so negative values pass through.
     */
    public float getEdlArea() {
        return edlArea;
    }

    public void setEdlArea(float edlArea) {
        this.edlArea = edlArea;
    }

    //管理区域编号
    private List<String> edsIdList;
    /**
     * Area ids are kept as Strings, as are the item ids in edmIdList; an unset list reads as null,
     * not as empty.
     */
    public List<String> getEdsIdList() {
        return edsIdList;
    }

    public void setEdsIdList(List<String> edsIdList) {
        this.edsIdList = edsIdList;
    }

    /**
     * The unit number is a free String with no link to edlFloor.
     */
    private String edlUnitNo;
    //备注
    private String edlRemarks;
    //经营范围
    private String edlBusinessScope;
    //名称
    private String edlName;
    //编号
    private String scId;
    //楼层
    private int edlFloor;
    public String getEdlUnitNo() {
        return edlUnitNo;
    }

    public void setEdlUnitNo(String edlUnitNo) {
        this.edlUnitNo = edlUnitNo;
    }

    public String getEdlRemarks() {
        return edlRemarks;
    }

    public void setEdlRemarks(String edlRemarks) {
        this.edlRemarks = edlRemarks;
    }

    public String getEdlBusinessScope() {
        return edlBusinessScope;
    }

    public void setEdlBusinessScope(String edlBusinessScope) {
        this.edlBusinessScope = edlBusinessScope;
    }

    public String getEdlName() {
        return edlName;
    }

    public void setEdlName(String edlName) {
        this.edlName = edlName;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    /**
     * Floor is an int; 0 is also what an unset floor reads as, so the two cannot be told apart.
     */
    public int getEdlFloor() {
        return edlFloor;
    }

    public void setEdlFloor(int edlFloor) {
        this.edlFloor = edlFloor;
    }

    /**
     * Returns the int contract rent, not the String eccRent.
     */
    public int getEdlRent() {
        return edlRent;
    }

    public void setEdlRent(int edlRent) {
        this.edlRent = edlRent;
    }

    public List<String> getEdmIdList() {
        return edmIdList;
    }

    public void setEdmIdList(List<String> edmIdList) {
        this.edmIdList = edmIdList;
    }
}
