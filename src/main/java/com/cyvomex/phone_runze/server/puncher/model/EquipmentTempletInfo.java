/*
 * Holds one template record: string id, name, model, brand, scId and image, int creater and
 * isCover, and designer and patrol lists. The two lists use AddressInfo, the same element type as
 * in EquipmentPostInfo and EquipmentDetailInfo, so they can be handed between these classes
 * without conversion.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 设备模板详情
 */

public class EquipmentTempletInfo implements Serializable {

    /**
     * The field keeps its leading underscore, and get_id and set_id follow it, so a mapper that
     * works by field name uses the key _id.
     */
    private String _id;
    private String epetemName;
    private String epetemModel;
    private String epetemBrand;
    private String scId;
    private String epetemImage;
    private int creater;
    /**
     * isCover is an int rather than a boolean and reads 0 when never set.
     */
    private int isCover;
    /**
     * designer and patrol are stored and returned by reference and stay null until set.
     */
    private List<AddressInfo> designer;
    private List<AddressInfo> patrol;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEpetemName() {
        return epetemName;
    }

    public void setEpetemName(String epetemName) {
        this.epetemName = epetemName;
    }

    public String getEpetemModel() {
        return epetemModel;
    }

    public void setEpetemModel(String epetemModel) {
        this.epetemModel = epetemModel;
    }

    public String getEpetemBrand() {
        return epetemBrand;
    }

    public void setEpetemBrand(String epetemBrand) {
        this.epetemBrand = epetemBrand;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEpetemImage() {
        return epetemImage;
    }

    public void setEpetemImage(String epetemImage) {
        this.epetemImage = epetemImage;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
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

}
