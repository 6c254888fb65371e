/*
 * Serializable record that pairs an int status and a name with a list of PumpDetailInfo children,
 * all reached through plain getters and setters.
 */
package com.cyvomex.phone_runze.server.pump.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PumpDataInfo implements Serializable {

    private int state;

    /**
     * Jackson maps the annotated private fields directly, while state has no annotation and is
     * found through its public getter and setter instead.
     */
    @JsonProperty
    private String eaptName;

    @JsonProperty
    private List<PumpDetailInfo> childData;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }


    public String getEaptName() {
        return eaptName;
    }

    public void setEaptName(String eaptName) {
        this.eaptName = eaptName;
    }


    public List<PumpDetailInfo> getChildData() {
        return childData;
    }

    public void setChildData(List<PumpDetailInfo> childData) {
        this.childData = childData;
    }
}
