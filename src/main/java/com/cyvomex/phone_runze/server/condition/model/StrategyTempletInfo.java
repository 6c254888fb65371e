/*
 * Carries one strategy template: its name, an int edpId, scId, an isCover value kept as a String,
 * and the creating user's int id.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class StrategyTempletInfo implements Serializable {
    @JsonProperty
    private String _id;
    private String templateName;
    private int edpId;
    private String scId;
    /**
     * isCover is a String with no check on its text, so code reading it has to compare strings,
     * not booleans.
     */
    private String isCover;
    private int creater;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getIsCover() {
        return isCover;
    }

    public void setIsCover(String isCover) {
        this.isCover = isCover;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }
}
