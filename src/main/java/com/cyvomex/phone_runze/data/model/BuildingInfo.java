/*
 * Serializable building record bound by the codehaus Jackson library, with name, address, two
 * areas, nature code and name, start year, holiday calendar code and name, and six integer start
 * and end run fields. Jackson fills the annotated int fields directly and the others through their
 * setters.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class BuildingInfo implements Serializable {



    @JsonProperty
    private int eEbiRunDay;
    @JsonProperty
    private int eEbiRunWeek;
    @JsonProperty
    private int eEbiRunYear;
    private String ebiAdds;
    /**
     * Total area and, below it, air-conditioned area are doubles; nothing here links or bounds
     * them, so an air-conditioned area larger than the total is accepted.
     */
    private double ebiArea;
    //空调面积
    private double ebiCacArea;
    @JsonProperty
    private int ebiId;
    private String ebiName;
    /**
     * Numeric nature code; ebiNatureName is a separate field, so setting one leaves the other
     * unchanged and the caller must keep them in step.
     */
    @JsonProperty
    private int ebiNature;
    //建筑属性
    private String ebiNatureName;
    //建筑启用日期
    @JsonProperty
    private int ebiYear;
    //节假日代码
    private String ettCode;
    /**
     * Display name paired with ettCode, which is likewise set independently.
     */
    private String ettName;
    @JsonProperty
    private int sEbiRunDay;
    @JsonProperty
    private int sEbiRunWeek;
    @JsonProperty
    private int sEbiRunYear;
    /**
     * Kept as a String, like scId in the other models here.
     */
    private String scId;


    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEttName() {
        return ettName;
    }

    public void setEttName(String ettName) {
        this.ettName = ettName;
    }

    public double getEbiCacArea() {
        return ebiCacArea;
    }

    public void setEbiCacArea(double ebiCacArea) {
        this.ebiCacArea = ebiCacArea;
    }

    public int getEbiId() {
        return ebiId;
    }

    public void setEbiId(int ebiId) {
        this.ebiId = ebiId;
    }

    public int getEbiYear() {
        return ebiYear;
    }

    public void setEbiYear(int ebiYear) {
        this.ebiYear = ebiYear;
    }

    /**
     * Accessor names capitalise the leading lower-case letter, so field sEbiRunYear gives
     * getSEbiRunYear.
     */
    public int getSEbiRunYear() {
        return sEbiRunYear;
    }

    public void setSEbiRunYear(int sEbiRunYear) {
        this.sEbiRunYear = sEbiRunYear;
    }

    public String getEttCode() {
        return ettCode;
    }

    public void setEttCode(String ettCode) {
        this.ettCode = ettCode;
    }

    public int getEbiNature() {
        return ebiNature;
    }

    public void setEbiNature(int ebiNature) {
        this.ebiNature = ebiNature;
    }

    public int getEEbiRunWeek() {
        return eEbiRunWeek;
    }

    public void setEEbiRunWeek(int eEbiRunWeek) {
        this.eEbiRunWeek = eEbiRunWeek;
    }

    public double getEbiArea() {
        return ebiArea;
    }

    public void setEbiArea(double ebiArea) {
        this.ebiArea = ebiArea;
    }

    public int getEEbiRunDay() {
        return eEbiRunDay;
    }

    public void setEEbiRunDay(int eEbiRunDay) {
        this.eEbiRunDay = eEbiRunDay;
    }

    public String getEbiAdds() {
        return ebiAdds;
    }

    public void setEbiAdds(String ebiAdds) {
        this.ebiAdds = ebiAdds;
    }

    public int getEEbiRunYear() {
        return eEbiRunYear;
    }

    public void setEEbiRunYear(int eEbiRunYear) {
        this.eEbiRunYear = eEbiRunYear;
    }

    public String getEbiName() {
        return ebiName;
    }

    public void setEbiName(String ebiName) {
        this.ebiName = ebiName;
    }

    public int getSEbiRunWeek() {
        return sEbiRunWeek;
    }

    public void setSEbiRunWeek(int sEbiRunWeek) {
        this.sEbiRunWeek = sEbiRunWeek;
    }

    public int getSEbiRunDay() {
        return sEbiRunDay;
    }

    public void setSEbiRunDay(int sEbiRunDay) {
        this.sEbiRunDay = sEbiRunDay;
    }

    public String getEbiNatureName() {
        return ebiNatureName;
    }

    public void setEbiNatureName(String ebiNatureName) {
        this.ebiNatureName = ebiNatureName;
    }
}
