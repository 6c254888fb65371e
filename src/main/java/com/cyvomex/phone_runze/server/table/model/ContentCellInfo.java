/*
 * Describes one table cell with a name, unit, value, type and modify flag. ORMLite annotations map
 * it to a local ContentCellInfo table, so cells can be stored in a local database. Every annotated
 * field is a column, and the class is Java-serializable as well.
 */
package com.cyvomex.phone_runze.server.table.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The table name is fixed here, so renaming the class does not change the stored table.
 */
@DatabaseTable(tableName = "ContentCellInfo")
public class ContentCellInfo implements Serializable {
    // Row key assigned on insert; the DAO never looks rows up by it (its String id type is unused).
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    @DatabaseField
    private String unit;
    @DatabaseField
    private String value;
    @DatabaseField
    private String type;
    @DatabaseField
    private int modify;
    // edpId, date and curTime are set only when the cell is saved as a local draft.
    @DatabaseField
    private int edpId;
    @DatabaseField
    private String date;
    @DatabaseField
    private String curTime;

    /**
     * ORMLite creates objects through this no-argument constructor when it reads rows back, so the
     * constructor must stay.
     */
    public ContentCellInfo() {
    }

    /**
     * Fills only value, type and modify; name, unit and the draft fields stay null or zero until
     * their setters run.
     */
    public ContentCellInfo(String value, String type, int modify) {
        this.value = value;
        this.type = type;
        this.modify = modify;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getModify() {
        return modify;
    }

    public void setModify(int modify) {
        this.modify = modify;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }
}
