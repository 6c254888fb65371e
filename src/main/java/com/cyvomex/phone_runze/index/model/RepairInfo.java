/*
 * Stores one repair record as an ORMLite table row with an id, a url and a version, each column a
 * String.
 */
package com.cyvomex.phone_runze.index.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * ORMLite maps this class to the table named RepairInfo and each instance to one row.
 */
@DatabaseTable(tableName = "RepairInfo")
public class RepairInfo implements Serializable {
    // Server id of the repair record, also the table key.
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String url;
    @DatabaseField
    private String version;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
