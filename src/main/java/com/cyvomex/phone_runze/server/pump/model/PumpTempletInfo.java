/*
 * Serializable template record holding a string _id, power, name, model, brand, scId, image, two
 * AddressInfo lists, a creator id and an isCover value. Its fields use the eaptem prefix where
 * PumpPostInfo uses eap. All access goes through plain getters and setters that neither check nor
 * copy values, so both lists are shared with whoever set them.
 */
package com.cyvomex.phone_runze.server.pump.model;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;
import java.util.List;

public class PumpTempletInfo implements Serializable{

    /**
     * _id is a String, while creater and isCover are ints that read as 0 when unset.
     */
    private String _id;

    private int power;

    private String eaptemName;

    private String eaptemModel;

    private String eaptemBrand;

    private String scId;

    private String eaptemImage;

    private List<AddressInfo> patrol;

    private List<AddressInfo> designer;

    private int creater;

    /**
     * isCover is an int rather than a boolean, and its meaning rests with whoever sets it.
     */
    private int isCover;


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

    public String get_id() {
        return _id;
    }

    /**
     * The setter is named set_id to mirror the field, and it takes the value under the parameter
     * name id.
     */
    public void set_id(String id) {
        this._id = id;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getEaptemName() {
        return eaptemName;
    }

    public void setEaptemName(String eaptemName) {
        this.eaptemName = eaptemName;
    }

    public String getEaptemModel() {
        return eaptemModel;
    }

    public void setEaptemModel(String eaptemModel) {
        this.eaptemModel = eaptemModel;
    }

    public String getEaptemBrand() {
        return eaptemBrand;
    }

    public void setEaptemBrand(String eaptemBrand) {
        this.eaptemBrand = eaptemBrand;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEaptemImage() {
        return eaptemImage;
    }

    public void setEaptemImage(String eaptemImage) {
        this.eaptemImage = eaptemImage;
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
