/*
 * Holds one project's summary: a total amount, company name, project name, an integer state, a
 * reform date string, an id and an icon string. Every field is Jackson-annotated, so each maps
 * under its own field name, and the class is Serializable.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ProjectInfo implements Serializable {

    @JsonProperty
    private int allAmounts;



    /**
     * The annotation matters most here, because the getter getBCompanyName would otherwise give
     * Jackson a property name cased differently from bCompanyName.
     */
    @JsonProperty
    private String bCompanyName;

    @JsonProperty
    private String projectName;

    /**
     * The state is kept as a raw int; this class defines no meaning for its values.
     */
    @JsonProperty
    private int state;

    @JsonProperty
    private String reformDate;

    @JsonProperty
    private String _id;

    @JsonProperty
    private String icon;

    public int getAllAmounts() {
        return allAmounts;
    }

    public void setAllAmounts(int allAmounts) {
        this.allAmounts = allAmounts;
    }

    public String getBCompanyName() {
        return bCompanyName;
    }

    public void setBCompanyName(String bCompanyName) {
        this.bCompanyName = bCompanyName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getReformDate() {
        return reformDate;
    }

    public void setReformDate(String reformDate) {
        this.reformDate = reformDate;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
