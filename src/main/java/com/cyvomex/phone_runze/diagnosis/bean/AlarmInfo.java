/*
 * Serializable holder for one alarm record: integer ids and type, the device number, name and
 * nick, company name, alarm content, create and modify times and installation site. It has only
 * plain getters and setters, and no field is checked or derived from another.
 */
package com.cyvomex.phone_runze.diagnosis.bean;

import java.io.Serializable;

public class AlarmInfo implements Serializable {
    /**
     * Numeric ids default to 0 when unset, so 0 cannot be told apart from a missing value here.
     */
    private int alarmId;
    private int deviceId;
    /**
     * Plain integer; this class gives no meaning to its values.
     */
    private int alarmType;
    private String deviceNumber;
    private String name;
    private String nick;
    private String companyName;
    private String content;
    /**
     * Times are kept as Strings with no parsing, so sorting or comparing them needs a format
     * agreed with the sender.
     */
    private String createTime;
    private String modifyTime;
    private String installationSite;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getInstallationSite() {
        return installationSite;
    }

    public void setInstallationSite(String installationSite) {
        this.installationSite = installationSite;
    }
}
