/*
 * Holds a device's parameter snapshot for saving as a history record. It has the same device
 * fields as OperatingParamInfo, plus a display date and a list for patrol items. Unlike most of
 * the other beans in this package, it does not implement Serializable. All members are plain
 * fields with getters and setters.
 */
package com.cyvomex.phone_runze.server.point.beens;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.List;

/**
 * 功能：历史记录保存实体类
 */

public class ParamSaveInfo{
    private String edpName;     //设备名称
    private String edpImage;  //设备图片
    private String edpModel;  //设备型号
    private String edpId;   //edpId  3599
    private String scId;    //采集站ID
    /**
     * edpParameter and patrol are separate lists of the same AddressInfo type. Both start as null
     * until their setters are called.
     */
    private List<AddressInfo> edpParameter; //参数
    private int isManually; //0：正常接入，1：人工录入
    private long createTime;    //创建时间

    /**
     * showDate is stored apart from createTime, and nothing here keeps the two in step.
     */
    private String showDate;    //页面展示时间
    private List<AddressInfo> patrol;  //添加巡检后保存的历史记录

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }

    public String getEdpImage() {
        return edpImage;
    }

    public void setEdpImage(String edpImage) {
        this.edpImage = edpImage;
    }

    public String getEdpModel() {
        return edpModel;
    }

    public void setEdpModel(String edpModel) {
        this.edpModel = edpModel;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public List<AddressInfo> getEdpParameter() {
        return edpParameter;
    }

    public void setEdpParameter(List<AddressInfo> edpParameter) {
        this.edpParameter = edpParameter;
    }

    public int getIsManually() {
        return isManually;
    }

    public void setIsManually(int isManually) {
        this.isManually = isManually;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public List<AddressInfo> getPatrol() {
        return patrol;
    }

    public void setPatrol(List<AddressInfo> patrol) {
        this.patrol = patrol;
    }
}
