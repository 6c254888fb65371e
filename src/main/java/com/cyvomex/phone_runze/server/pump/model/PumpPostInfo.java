/*
 * Serializable bag of fields for one item and the records it links to: int ids for eds, eap, eapt
 * and edm, their names, a model, brand, image, power, an scId, two creator ids, a string template
 * id and two AddressInfo lists. Every field is read and written through a plain getter and setter
 * with no validation. The list setters store the reference they are given, so the caller and this
 * object share the same list.
 */
package com.cyvomex.phone_runze.server.pump.model;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;
import java.util.List;

public class PumpPostInfo implements Serializable{

    /**
     * All numeric ids here are primitive ints, so an id that was never set reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int edsId;

    private int eapId;

    private int eaptId;

    private String eapModel;

    private int edmId;

    private String eapName;

    private String eapBrand;

    /**
     * creater is an int in this class, unlike the String creater in PostPumpGroupInfo, so values
     * cannot be copied across without conversion.
     */
    private int creater;

    private String scId;

    /**
     * power is an int and defaults to 0 when not set.
     */
    private int power;

    /**
     * eaptemId is a String while every other id in this class is an int.
     */
    private String eaptemId;

    private String eaptName;

    /**
     * modifyCreater is kept apart from creater, and both default to 0.
     */
    private int modifyCreater;

    private String eapImage;

    private String edmName;

    private String edsName;

    /**
     * patrol and designer each hold AddressInfo entries and stay null until their setters are
     * called.
     */
    private List<AddressInfo> patrol;

    private List<AddressInfo> designer;

    public String getEaptName() {
        return eaptName;
    }

    public void setEaptName(String eaptName) {
        this.eaptName = eaptName;
    }

    public int getModifyCreater() {
        return modifyCreater;
    }

    public void setModifyCreater(int modifyCreater) {
        this.modifyCreater = modifyCreater;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getEdsName() {
        return edsName;
    }

    public void setEdsName(String edsName) {
        this.edsName = edsName;
    }

    public int getEapId() {
        return eapId;
    }

    public void setEapId(int eapId) {
        this.eapId = eapId;
    }

    public int getEdsId() {
        return edsId;
    }

    public void setEdsId(int edsId) {
        this.edsId = edsId;
    }

    public String getEapName() {
        return eapName;
    }

    public void setEapName(String eapName) {
        this.eapName = eapName;
    }

    public String getEapImage() {
        return eapImage;
    }

    public void setEapImage(String eapImage) {
        this.eapImage = eapImage;
    }

    public String getEapBrand() {
        return eapBrand;
    }

    public void setEapBrand(String eapBrand) {
        this.eapBrand = eapBrand;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public String getEapModel() {
        return eapModel;
    }

    public void setEapModel(String eapModel) {
        this.eapModel = eapModel;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }


    public String getEaptemId() {
        return eaptemId;
    }

    public void setEaptemId(String eaptemId) {
        this.eaptemId = eaptemId;
    }

    public int getEaptId() {
        return eaptId;
    }

    public void setEaptId(int eaptId) {
        this.eaptId = eaptId;
    }

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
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
