/*
 * Carries the fields of a qualification record on top of whatever BaseRequestInfo declares. Each
 * field is plain storage with one getter and one setter that hold no logic. Codes and their
 * display names are kept in separate fields, such as scTradeType with scTradeTypeName and
 * scAreaCode with scAreaName. Nothing here keeps such a pair consistent, so a caller changing one
 * must set the other itself.
 */
package com.cyvomex.phone_runze.attestat.model;

import com.cyvomex.phone_runze.common.model.BaseRequestInfo;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.util.List;

public class QualificationInfo extends BaseRequestInfo {

    /**
     * Every field starts as null and is filled only through its setter.
     */
    private String scId;
    private String scApplicaonts;
    private String scApplicaontId;
    /**
     * Image fields hold strings only; this class neither loads nor checks them.
     */
    private String scApplicaontImg;
    private String scName;
    private String scTradeType;
    private String scCompNum;
    private String scLegalperson;
    private String scLegalpersonId;
    private String scAreaCode;
    private String scLetterImg;
    private String scBusinessNum;
    private String scBusinessCapital;
    private String scLicenseImg;
    private String scTradeTypeName;
    private String scAreaName;
    /**
     * 失败步骤
     */
    private List<String> scErrorStep;
    /**
     * 失败备注
     */
    private List<String> scErrorRemark;
    /**
     * Despite its name this holds one AddressInfo object, not a collection.
     */
    private AddressInfo scTradeTypeList;
    /**
     * Also a single AreaCodeInfo object, stored apart from the scAreaCode string.
     */
    private AreaCodeInfo scAreaCodeList;

    public AddressInfo getScTradeTypeList() {
        return scTradeTypeList;
    }

    public void setScTradeTypeList(AddressInfo scTradeTypeList) {
        this.scTradeTypeList = scTradeTypeList;
    }

    public AreaCodeInfo getScAreaCodeList() {
        return scAreaCodeList;
    }

    public void setScAreaCodeList(AreaCodeInfo scAreaCodeList) {
        this.scAreaCodeList = scAreaCodeList;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it alter this object; it is null if
     * never set.
     */
    public List<String> getScErrorStep() {
        return scErrorStep;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up here.
     */
    public void setScErrorStep(List<String> scErrorStep) {
        this.scErrorStep = scErrorStep;
    }

    public List<String> getScErrorRemark() {
        return scErrorRemark;
    }

    public void setScErrorRemark(List<String> scErrorRemark) {
        this.scErrorRemark = scErrorRemark;
    }

    public String getScTradeTypeName() {
        return scTradeTypeName;
    }

    public void setScTradeTypeName(String scTradeTypeName) {
        this.scTradeTypeName = scTradeTypeName;
    }

    public String getScAreaName() {
        return scAreaName;
    }

    public void setScAreaName(String scAreaName) {
        this.scAreaName = scAreaName;
    }

    public String getScLicenseImg() {
        return scLicenseImg;
    }

    public void setScLicenseImg(String scLicenseImg) {
        this.scLicenseImg = scLicenseImg;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getScApplicaonts() {
        return scApplicaonts;
    }

    public void setScApplicaonts(String scApplicaonts) {
        this.scApplicaonts = scApplicaonts;
    }

    public String getScApplicaontId() {
        return scApplicaontId;
    }

    public void setScApplicaontId(String scApplicaontId) {
        this.scApplicaontId = scApplicaontId;
    }

    public String getScApplicaontImg() {
        return scApplicaontImg;
    }

    public void setScApplicaontImg(String scApplicaontImg) {
        this.scApplicaontImg = scApplicaontImg;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getScTradeType() {
        return scTradeType;
    }

    public void setScTradeType(String scTradeType) {
        this.scTradeType = scTradeType;
    }

    /**
     * This getter and those that follow pass values straight through.
     */
    public String getScCompNum() {
        return scCompNum;
    }

    public void setScCompNum(String scCompNum) {
        this.scCompNum = scCompNum;
    }

    public String getScLegalperson() {
        return scLegalperson;
    }

    public void setScLegalperson(String scLegalperson) {
        this.scLegalperson = scLegalperson;
    }

    public String getScLegalpersonId() {
        return scLegalpersonId;
    }

    public void setScLegalpersonId(String scLegalpersonId) {
        this.scLegalpersonId = scLegalpersonId;
    }

    public String getScAreaCode() {
        return scAreaCode;
    }

    public void setScAreaCode(String scAreaCode) {
        this.scAreaCode = scAreaCode;
    }

    public String getScLetterImg() {
        return scLetterImg;
    }

    public void setScLetterImg(String scLetterImg) {
        this.scLetterImg = scLetterImg;
    }

    public String getScBusinessNum() {
        return scBusinessNum;
    }

    public void setScBusinessNum(String scBusinessNum) {
        this.scBusinessNum = scBusinessNum;
    }

    /**
     * Capital is kept as a String, so no numeric parsing or range check happens here.
     */
    public String getScBusinessCapital() {
        return scBusinessCapital;
    }

    public void setScBusinessCapital(String scBusinessCapital) {
        this.scBusinessCapital = scBusinessCapital;
    }
}
