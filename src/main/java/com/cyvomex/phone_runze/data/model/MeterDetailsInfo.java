/*
 * Carries a flat set of id and name values for one record as a serializable bean. Every member is
 * a private field paired with a getter and setter that copy the value in or out unchanged, with no
 * validation, no derived values and no calls between methods, so fields can be set in any order.
 * Unset int fields read as 0 and unset String fields as null, so an id that was never assigned
 * cannot be told apart from an id of 0.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written by Java serialization; every field is an int
 * or a String, and both are serializable.
 */
public class MeterDetailsInfo implements Serializable {

    private int edlId ;
    private String edlName ;
    private int edsId ;

    public int getEdlId() {
        return edlId;
    }

    public void setEdlId(int edlId) {
        this.edlId = edlId;
    }
    public String getEdlName() {
        return edlName;
    }

    public void setEdlName(String edlName) {
        this.edlName = edlName;
    }

    /**
     * The field set here is declared near the end of the class; Java lets methods use instance
     * fields declared later in the body, so this ordering has no effect on behaviour.
     */
    public void setEdsParentId(int edsParentId) {
        this.edsParentId = edsParentId;
    }

    public int getEdsParentId() {
        return edsParentId;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }

    public String getEdtName() {
        return edtName;
    }

    public void setEdtName(String edtName) {
        this.edtName = edtName;
    }

    public int getEdtId() {
        return edtId;
    }

    public void setEdtId(int edtId) {
        this.edtId = edtId;
    }

    public String getEdsName() {
        return edsName;
    }

    public void setEdsName(String edsName) {
        this.edsName = edsName;
    }

    public String getEdmParentName() {
        return edmParentName;
    }

    public void setEdmParentName(String edmParentName) {
        this.edmParentName = edmParentName;
    }

    public String getEsName() {
        return esName;
    }

    public void setEsName(String esName) {
        this.esName = esName;
    }

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public int getEsPid() {
        return esPid;
    }

    public void setEsPid(int esPid) {
        this.esPid = esPid;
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



    public int getEsId() {
        return esId;
    }

    public void setEsId(int esId) {
        this.esId = esId;
    }

    public int getEdsId() {
        return edsId;
    }

    public void setEdsId(int edsId) {
        this.edsId = edsId;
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

    /**
     * edmRate is an int here, while the field of the same name in MeterRequestInfo is a String, so
     * moving a value between the two needs a parse one way and a conversion to text the other.
     */
    public int getEdmRate() {
        return edmRate;
    }

    public void setEdmRate(int edmRate) {
        this.edmRate = edmRate;
    }

    public int getEdgId() {
        return edgId;
    }

    public void setEdgId(int edgId) {
        this.edgId = edgId;
    }

    public String getEdgName() {
        return edgName;
    }

    public void setEdgName(String edgName) {
        this.edgName = edgName;
    }

    public String getEdsOfsystem() {
        return edsOfsystem;
    }

    public void setEdsOfsystem(String edsOfsystem) {
        this.edsOfsystem = edsOfsystem;
    }

    public String getEdmMeasure() {
        return edmMeasure;
    }

    public void setEdmMeasure(String edmMeasure) {
        this.edmMeasure = edmMeasure;
    }

    /**
     * The fields from here on back the accessors above; none has an initializer, so a new instance
     * holds 0 and null until each setter is called.
     */
    private int edpId ;
    private String edpName;

    private int edtId ;
    private String edtName;

    private String edsName;

    private String edmParentName;
    private int edsParentId;
    private int esId ;
    private int esPid;
    private String esName;

    private int edmId ;
    private String edmName;
    private String edmNo;
    private String edmCodeAdd;
    private String edmPosition;
    private String edmLoad;
    private int edmRate;
    private int edgId ;
    private String edgName;
    private String edsOfsystem;
    /**
     * A new field needs its own getter and setter pair, added by hand in the same style as the
     * ones above.
     */
    private String edmMeasure;

}
