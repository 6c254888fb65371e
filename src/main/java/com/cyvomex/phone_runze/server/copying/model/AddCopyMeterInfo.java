/*
 * Maps one row of the ORMLite table AddCopyMeterInfo: each annotated field is a column, with
 * strings for identifiers, dates and readings plus an int level. Instances also support Java
 * serialization, and CopyingInitInfo carries a list of them. Only flag stays outside the table, so
 * it lives in memory alone.
 */
package com.cyvomex.phone_runze.server.copying.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here, so renaming the class does not rename the table.
 */
@DatabaseTable(tableName = "AddCopyMeterInfo")
public class AddCopyMeterInfo implements Serializable {
    /**
     * The database assigns this on insert, and ORMLite writes it back into the object after
     * create; it is 0 before that.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String edtId;
    @DatabaseField
    private String edmId;
    @DatabaseField
    private String edmName;
    @DatabaseField
    private String edmParentId;
    @DatabaseField
    private String edmParentName;
    @DatabaseField
    private String inputDate;
    @DatabaseField
    private String nextValue;
    @DatabaseField
    private String edsId;
    /**
     * Stored as an int, so an absent level reads as 0 rather than null.
     */
    @DatabaseField
    private int edmLevel;
    @DatabaseField
    private String edmItem;
    @DatabaseField
    private String edpId;
    @DatabaseField
    private String esId;
    /**
     * value, lastValue and nextValue are kept as strings, and nothing here checks that they parse
     * as numbers.
     */
    @DatabaseField
    private String value;
    @DatabaseField
    private String lastValue;
    private int flag = 1;

    public String getNextValue() {
        return nextValue;
    }

    public void setNextValue(String nextValue) {
        this.nextValue = nextValue;
    }

    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    public String getLastValue() {
        return lastValue;
    }

    public void setLastValue(String lastValue) {
        this.lastValue = lastValue;
    }

    public String getEdmItem() {
        return edmItem;
    }

    public void setEdmItem(String edmItem) {
        this.edmItem = edmItem;
    }

    public String getEdmParentId() {
        return edmParentId;
    }

    public void setEdmParentId(String edmParentId) {
        this.edmParentId = edmParentId;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEdmParentName() {
        return edmParentName;
    }

    public void setEdmParentName(String edmParentName) {
        this.edmParentName = edmParentName;
    }

    public String getEdtId() {
        return edtId;
    }

    public void setEdtId(String edtId) {
        this.edtId = edtId;
    }

    public String getEdmId() {
        return edmId;
    }

    public void setEdmId(String edmId) {
        this.edmId = edmId;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public int getEdmLevel() {
        return edmLevel;
    }

    public void setEdmLevel(int edmLevel) {
        this.edmLevel = edmLevel;
    }

    public String getEsId() {
        return esId;
    }

    public void setEsId(String esId) {
        this.esId = esId;
    }

    public String getEdsId() {
        return edsId;
    }

    public void setEdsId(String edsId) {
        this.edsId = edsId;
    }
}
