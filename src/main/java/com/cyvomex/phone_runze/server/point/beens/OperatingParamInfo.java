/*
 * Describes one device's operating parameters: name, image, model, ids, a creation time, a
 * manual-entry flag and the parameter list as AddressInfo items. It holds only fields with getters
 * and setters and does no checking of the values.
 */
package com.cyvomex.phone_runze.server.point.beens;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.List;

/**
 * 功能：运行参数列表实体类
 */
public class OperatingParamInfo {
    private String edpName; //设备名称
    private String edpImage;    //设备图片
    private String edpModel;    //HT-70
    /**
     * edpId is kept as a String here, while ControlOperateInfo stores an int edpId.
     */
    private String edpId;  //edpId 3545
    private String scId;
    /**
     * The sample value 1539073939545 is larger than the int maximum of 2147483647, so the field
     * must be a long.
     */
    private long createTime; //1539073939545
    private int isManually;  //0：正常接入，1：人工录入
    //运行参数
    private List<AddressInfo> edpParameter;

    /**
     * Any int is accepted; only 0 and 1 carry a meaning, as given in the field comment.
     */
    public int getIsManually() {
        return isManually;
    }

    public void setIsManually(int isManually) {
        this.isManually = isManually;
    }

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

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns null until setEdpParameter is called, since the list has no default value.
     */
    public List<AddressInfo> getEdpParameter() {
        return edpParameter;
    }

    public void setEdpParameter(List<AddressInfo> edpParameter) {
        this.edpParameter = edpParameter;
    }
}
