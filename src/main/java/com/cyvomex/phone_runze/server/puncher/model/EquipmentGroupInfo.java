/*
 * Holds an int id, a name and a checked flag, and the flag changes only through setChecked.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import java.io.Serializable;

/**
 * 分组设备
 */

public class EquipmentGroupInfo implements Serializable {

    private int epeId;
    private String epetName;
    private boolean isChecked;

    public EquipmentGroupInfo() {
    }

    /**
     * This constructor leaves isChecked false, so entries built with it start unchecked.
     */
    public EquipmentGroupInfo(int epeId, String epetName) {
        this.epeId = epeId;
        this.epetName = epetName;
    }

    public int getEpeId() {
        return epeId;
    }

    public void setEpeId(int epeId) {
        this.epeId = epeId;
    }

    public String getEpetName() {
        return epetName;
    }

    public void setEpetName(String epetName) {
        this.epetName = epetName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
