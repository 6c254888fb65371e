/*
 * Carries team-related ids and a team name as plain strings, with sgParentId for the parent team;
 * unlike StaffInfo, suId here is a String rather than an int.
 */
package com.cyvomex.phone_runze.team.model;

import java.io.Serializable;

public class TeamRequestInfo implements Serializable {
    private String scId;
    private String sgId;
    private String sgName;
    private String sgParentId;
    /**
     * Kept as a String, so an int id taken from StaffInfo must be converted before it is set here.
     */
    private String suId;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSgName() {
        return sgName;
    }

    public void setSgName(String sgName) {
        this.sgName = sgName;
    }

    public String getSgParentId() {
        return sgParentId;
    }

    public void setSgParentId(String sgParentId) {
        this.sgParentId = sgParentId;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }
}
