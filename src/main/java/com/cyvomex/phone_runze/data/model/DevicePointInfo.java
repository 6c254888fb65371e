/*
 * Serializable collection point of a device, carrying the point's id, name, number and site, the
 * owning company's id, number and name, a run state code and name, and the device's id, number and
 * name. toString lists every field.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * 设备采集点数据实体类
 */
public class DevicePointInfo implements Serializable {
    //点位名称
   private String name;
   //所属企业id
   private int company_id;
   //运行状态 1：运行;0 不运行
   private int runState;
   //所属企业编号
   private String company_number;
   //点位编号
   private String number;
   //安装地点
   private String installationSite;
   //所属企业名称
   private String company_name;
   //运行状态名称
   private String runStateName;

    //点位Id
    private int id;
    //设备编号
    private long device_number;
    //设备Id
    private int device_id;
    //设备名称
    private String device_name;

    /**
     * Builds one line in declaration order; String fields are wrapped in single quotes and numbers
     * are not, so a null name prints as name='null'. For example, name "P1" with runState 1 gives
     * DevicePointInfo{name='P1', ..., runState=1, ...}.
     */
    @Override
    public String toString() {
        return "DevicePointInfo{" +
                "name='" + name + '\'' +
                ", company_id=" + company_id +
                ", runState=" + runState +
                ", company_number='" + company_number + '\'' +
                ", number='" + number + '\'' +
                ", installationSite='" + installationSite + '\'' +
                ", company_name='" + company_name + '\'' +
                ", runStateName='" + runStateName + '\'' +
                ", id=" + id +
                ", device_number=" + device_number +
                ", device_id=" + device_id +
                ", device_name='" + device_name + '\'' +
                '}';
    }

    /**
     * Device number is a long while every other id here is an int, so values beyond the int range
     * fit only in this field.
     */
    public long getDevice_number() {
        return device_number;
    }

    public void setDevice_number(long device_number) {
        this.device_number = device_number;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getInstallationSite() {
        return installationSite;
    }

    public void setInstallationSite(String installationSite) {
        this.installationSite = installationSite;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Company id, number and name are independent fields; no setter keeps them consistent.
     */
    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    /**
     * runStateName is a separate field and setRunState does not update it, so the two can
     * disagree.
     */
    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public String getCompany_number() {
        return company_number;
    }

    public void setCompany_number(String company_number) {
        this.company_number = company_number;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    /**
     * Point id, distinct from device_id, which identifies the device the point belongs to.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
