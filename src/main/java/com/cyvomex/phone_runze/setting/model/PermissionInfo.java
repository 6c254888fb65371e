/*
 * Carries three staff collections: PMPList and PMOList as flat lists of StaffInfo, and WFWList as
 * a list of such lists. The fields are private and marked @JsonProperty, so the codehaus Jackson
 * mapper binds them directly. The class implements Serializable, so StaffInfo must be serializable
 * too for an instance to serialize.
 */
package com.cyvomex.phone_runze.setting.model;

import com.cyvomex.phone_runze.team.model.StaffInfo;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PermissionInfo implements Serializable{

    @JsonProperty
    private List<StaffInfo> PMPList;
    @JsonProperty
    private List<List<StaffInfo>> WFWList;
    @JsonProperty
    private List<StaffInfo> PMOList;

    public List<StaffInfo> getPMPList() {
        return PMPList;
    }

    public void setPMPList(List<StaffInfo> PMPList) {
        this.PMPList = PMPList;
    }

    public List<List<StaffInfo>> getWFWList() {
        return WFWList;
    }

    public void setWFWList(List<List<StaffInfo>> WFWList) {
        this.WFWList = WFWList;
    }

    public List<StaffInfo> getPMOList() {
        return PMOList;
    }

    public void setPMOList(List<StaffInfo> PMOList) {
        this.PMOList = PMOList;
    }
}
