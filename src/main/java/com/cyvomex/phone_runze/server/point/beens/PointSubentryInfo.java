/*
 * Describes one subentry group, a company, with its name, state, device count, ids, access date,
 * address and contact details, plus the list of DevicePointInfo devices under it. It is
 * Serializable and uses the codehaus Jackson @JsonProperty annotation on two private fields and on
 * the child-list getter. toString prints the summary fields.
 */
package com.cyvomex.phone_runze.server.point.beens;

import com.cyvomex.phone_runze.data.model.DevicePointInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 功能：分项列表实体类
 */
public class PointSubentryInfo implements Serializable {

    //分项信息
    @JsonProperty
    private String company_name;    //公司名称
    @JsonProperty
    private String runStateName;    //设备状态
    /**
     * runState and runStateName are separate fields; setting one does not update the other.
     */
    private int runState;   //设备状态标识
    private int company_total;  //分项下设备数量
    private int company_id; //分项ID
    /**
     * company_number is a long, yet toString wraps it in quotes as if it were a string.
     */
    private long company_number;    //分项编号
    private String intypeDate;  //接入时间
    private String address; //公司地址
    private String linkMan; //联系人

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * Fields may be declared after the methods that use them, so placing tel here has no effect on
     * behavior.
     */
    private String tel;

    /**
     * Every field but childData is included; null strings print as null, and the device list is
     * left out.
     */
    @Override
    public String toString() {
        return "PointSubentryInfo{" +
                "company_name='" + company_name + '\'' +
                ", runStateName='" + runStateName + '\'' +
                ", runState=" + runState +
                ", company_total=" + company_total +
                ", company_id=" + company_id +
                ", company_number='" + company_number + '\'' +
                ", intypeDate='" + intypeDate + '\'' +
                ", address='" + address + '\'' +
                ", linkMan='" + linkMan + '\'' +
                ", tel=" + tel +
                '}';
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public long getCompany_number() {
        return company_number;
    }

    public void setCompany_number(long company_number) {
        this.company_number = company_number;
    }

    public String getIntypeDate() {
        return intypeDate;
    }

    public void setIntypeDate(String intypeDate) {
        this.intypeDate = intypeDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public int getCompany_total() {
        return company_total;
    }

    public void setCompany_total(int company_total) {
        this.company_total = company_total;
    }

    /**
     * Starts as an empty list, so getChildData returns a non-null list unless setChildData is
     * passed null.
     */
    private List<DevicePointInfo> childData = new ArrayList<DevicePointInfo>();

    /**
     * Marks the getter for Jackson, so the device list is written under the childData property.
     */
    @JsonProperty
    public List<DevicePointInfo> getChildData() {
        return childData;
    }

    public void setChildData(List<DevicePointInfo> childData) {
        this.childData = childData;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getRunStateName() {
        return runStateName;
    }

    public void setRunStateName(String runStateName) {
        this.runStateName = runStateName;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }
}
