/*
 * Holds a set of request parameters as a serializable bean in which every field, ids included, is
 * a String. Each getter and setter only copies its field, so values are never parsed, checked or
 * trimmed here, and nothing ties one field to another. An unset field reads as null, which lets a
 * caller leave any parameter out, unlike MeterDetailsInfo where unset ids read as 0.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * Serializable lets an instance be written out as a whole; all fields are Strings, so each one is
 * serializable.
 */
public class MeterRequestInfo implements Serializable {
    private String suName;
    private String esBuilding;
    private String esResponsible;
    private String esLevel;
    /**
     * esId and esPid are text here but int in MeterDetailsInfo and SelectInfo, so a value such as
     * 12 must be turned into the string "12" before it is set here.
     */
    private String esId;
    private String esPid;
    private String edlId;

    private String edsId;
    private String edsName;
    private String edsLevel;
    private String edsResponsible;
    /**
     * edsParentId is a String here and in SubentDataInfo but an int in MeterDetailsInfo and
     * SelectInfo.
     */
    private String edsParentId;

    /**
     * edmParentId exists only in this class among these models; MeterDetailsInfo holds
     * edmParentName instead.
     */
    private String edmParentId;
    private String edmId;
    private String edmName;
    private String edmNo;
    private String edmCodeAdd;
    private String edmPosition;
    private String edmLoad;
    /**
     * edmRate is text here, so a value such as "5" is kept exactly as given and any numeric check
     * falls to the code that reads it.
     */
    private String edmRate;
    private String edgId ;

    private String edpId;
    private String edpName;
    /**
     * scId is also a String in SubentDataInfo, so it can be copied across without conversion.
     */
    private String scId;
    private String edtId;
    /**
     * edmLevel is a String here but an int in SelectInfo.
     */
    private String edmLevel;
    private String edmItem;

    public String getEdmRate() {
        return edmRate;
    }

    public void setEdmRate(String edmRate) {
        this.edmRate = edmRate;
    }

    public String getEdgId() {
        return edgId;
    }

    public void setEdgId(String edgId) {
        this.edgId = edgId;
    }

    public String getEdmCodeAdd() {
        return edmCodeAdd;
    }

    public void setEdmCodeAdd(String edmCodeAdd) {
        this.edmCodeAdd = edmCodeAdd;
    }

    public String getEdmPosition() {
        return edmPosition;
    }

    public void setEdmPosition(String edmPosition) {
        this.edmPosition = edmPosition;
    }

    public String getEdmLoad() {
        return edmLoad;
    }

    public void setEdmLoad(String edmLoad) {
        this.edmLoad = edmLoad;
    }

    public String getEdlId() {
        return edlId;
    }

    public void setEdlId(String edlId) {
        this.edlId = edlId;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }


    public String getEsLevel() {
        return esLevel;
    }

    public void setEsLevel(String esLevel) {
        this.esLevel = esLevel;
    }

    public String getEsResponsible() {
        return esResponsible;
    }

    public void setEsResponsible(String esResponsible) {
        this.esResponsible = esResponsible;
    }
    public String getEsBuilding() {
        return esBuilding;
    }

    public void setEsBuilding(String esBuilding) {
        this.esBuilding = esBuilding;
    }

    public String getEdsLevel() {
        return edsLevel;
    }

    public void setEdsLevel(String edsLevel) {
        this.edsLevel = edsLevel;
    }

    public String getEdsResponsible() {
        return edsResponsible;
    }

    public void setEdsResponsible(String edsResponsible) {
        this.edsResponsible = edsResponsible;
    }

    public String getEdsParentId() {
        return edsParentId;
    }

    public void setEdsParentId(String edsParentId) {
        this.edsParentId = edsParentId;
    }

    public String getEdmId() {
        return edmId;
    }

    public void setEdmId(String edmId) {
        this.edmId = edmId;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public String getEdmNo() {
        return edmNo;
    }

    public void setEdmNo(String edmNo) {
        this.edmNo = edmNo;
    }


    public String getEsId() {
        return esId;
    }

    public void setEsId(String esId) {
        this.esId = esId;
    }

    public String getEsPid() {
        return esPid;
    }

    public void setEsPid(String esPid) {
        this.esPid = esPid;
    }
    public String getEdsId() {
        return edsId;
    }

    public void setEdsId(String edsId) {
        this.edsId = edsId;
    }

    public String getEdsName() {
        return edsName;
    }

    public void setEdsName(String edsName) {
        this.edsName = edsName;
    }


    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEdmParentId() {
        return edmParentId;
    }

    public void setEdmParentId(String edmParentId) {
        this.edmParentId = edmParentId;
    }

    public String getEdtId() {
        return edtId;
    }

    public void setEdtId(String edtId) {
        this.edtId = edtId;
    }

    /**
     * Getters return the stored reference itself, so null comes back for any field never set.
     */
    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public String getEdmLevel() {
        return edmLevel;
    }

    public void setEdmLevel(String edmLevel) {
        this.edmLevel = edmLevel;
    }

    public String getEdmItem() {
        return edmItem;
    }

    /**
     * Like every setter here, this accepts null or an empty string without complaint and
     * overwrites any earlier value.
     */
    public void setEdmItem(String edmItem) {
        this.edmItem = edmItem;
    }
}
