/*
 * Serializable request body carrying three strings: name, pwd and energyManageID. There is no
 * constructor logic, so each field is null until its setter is called.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;

public class RequestInfo implements Serializable {
    private String name;
    private String pwd;
    private String energyManageID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getEnergyManageID() {
        return energyManageID;
    }

    public void setEnergyManageID(String energyManageID) {
        this.energyManageID = energyManageID;
    }
}
