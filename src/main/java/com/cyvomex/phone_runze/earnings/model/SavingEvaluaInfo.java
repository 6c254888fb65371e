/*
 * Jackson-mapped result for the saving evaluation screen, combining a project list, the sTimes
 * strings and a SavingSubInfo payload.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class SavingEvaluaInfo {

    @JsonProperty
    private List<ProjectInfo> projectname;
    @JsonProperty
    private List<String> sTimes;
    @JsonProperty
    private SavingSubInfo data;

    public List<String> getsTimes() {
        return sTimes;
    }

    public void setsTimes(List<String> sTimes) {
        this.sTimes = sTimes;
    }

    public List<ProjectInfo> getProjectname() {
        return projectname;
    }

    public void setProjectname(List<ProjectInfo> projectname) {
        this.projectname = projectname;
    }

    public SavingSubInfo getData() {
        return data;
    }

    public void setData(SavingSubInfo data) {
        this.data = data;
    }
}
