/*
 * Wraps only an energy management ID, which is set and read through its accessor pair.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

public class PostConfirmInfo {

    private String energyManageID;

    public String getEnergyManageID() {
        return energyManageID;
    }

    public void setEnergyManageID(String energyManageID) {
        this.energyManageID = energyManageID;
    }
}
