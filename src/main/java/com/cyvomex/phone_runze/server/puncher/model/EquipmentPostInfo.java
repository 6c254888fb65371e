/*
 * Gathers the values for one equipment record into a single Serializable object: names, image,
 * brand, model, several string and int ids, and two AddressInfo lists. Most fields match
 * EquipmentDetailInfo by name and type, and this class adds edsName, edmName and epetName, which
 * that class lacks. It has no state, valid, control or parameter fields. Its accessors store or
 * return fields without checks, so the caller must set every needed value before the object is
 * used.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 设备详情发布体
 */

public class EquipmentPostInfo implements Serializable {


    private String epeName;
    private String epeImage;// 设备图片
    private String epeBrand;// 设备品牌
    private String epeModel;// 设备型号
    private String scId;// 所属公司id
    private String epetemId;// 设备模板id
    /**
     * creater and modifyCreater are ints here, whereas PostEquipmentGroupInfo holds creater as a
     * String, so copying between the two needs a conversion.
     */
    private int creater;// 创建人id
    private String epetName;// 设备型号名字
    private int epetId;// 设备型号id
    /**
     * edsName, edmName and epetName each travel beside their int ids, and nothing here checks that
     * a name matches its id.
     */
    private String edsName;// 设备系列名字
    private int edsId;// 设备系列id
    private String edmName;// 设备模块名字
    private int edmId;// 设备模块id
    private int modifyCreater;// 修改人id
    /**
     * patrol and designer are kept by reference, so a list changed after setPatrol or setDesigner
     * changes what this object holds.
     */
    private List<AddressInfo> patrol;// 巡检成员
    private List<AddressInfo> designer;// 设计者团队
    /**
     * epeId stays 0 until set, and nothing here tells that 0 apart from a real id of 0.
     */
    private int epeId;
    private String type;

    public String getEpeName() {
        return epeName;
    }

    public void setEpeName(String epeName) {
        this.epeName = epeName;
    }

    public String getEpeImage() {
        return epeImage;
    }

    public void setEpeImage(String epeImage) {
        this.epeImage = epeImage;
    }

    public String getEpeBrand() {
        return epeBrand;
    }

    public void setEpeBrand(String epeBrand) {
        this.epeBrand = epeBrand;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEpeModel() {
        return epeModel;
    }

    public void setEpeModel(String epeModel) {
        this.epeModel = epeModel;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public String getEpetemId() {
        return epetemId;
    }

    public void setEpetemId(String epetemId) {
        this.epetemId = epetemId;
    }

    public int getEpetId() {
        return epetId;
    }

    public void setEpetId(int epetId) {
        this.epetId = epetId;
    }

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public int getEdsId() {
        return edsId;
    }

    public void setEdsId(int edsId) {
        this.edsId = edsId;
    }

    public int getModifyCreater() {
        return modifyCreater;
    }

    public void setModifyCreater(int modifyCreater) {
        this.modifyCreater = modifyCreater;
    }

    public List<AddressInfo> getDesigner() {
        return designer;
    }

    public void setDesigner(List<AddressInfo> designer) {
        this.designer = designer;
    }

    public List<AddressInfo> getPatrol() {
        return patrol;
    }

    public void setPatrol(List<AddressInfo> patrol) {
        this.patrol = patrol;
    }

    public int getEpeId() {
        return epeId;
    }

    public void setEpeId(int epeId) {
        this.epeId = epeId;
    }

    public String getEdsName() {
        return edsName;
    }

    public void setEdsName(String edsName) {
        this.edsName = edsName;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getEpetName() {
        return epetName;
    }

    public void setEpetName(String epetName) {
        this.epetName = epetName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
