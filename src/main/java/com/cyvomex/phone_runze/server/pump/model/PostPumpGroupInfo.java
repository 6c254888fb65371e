/*
 * Serializable holder of three strings, a group name, an scId and a creator, each read and written
 * through a plain getter and setter with no checks, so any of them may stay null.
 */
package com.cyvomex.phone_runze.server.pump.model;

import java.io.Serializable;

public class PostPumpGroupInfo implements Serializable{

    private String eaptName;

    private String scId;

    private String creater;


    public String getEaptName() {
        return eaptName;
    }

    public void setEaptName(String eaptName) {
        this.eaptName = eaptName;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }
}
