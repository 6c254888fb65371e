/*
 * Serializable record for one item, holding a state code, name, model, numeric id, image reference
 * and an efficiency flag, each exposed through a plain getter and setter.
 */
package com.cyvomex.phone_runze.server.pump.model;

import java.io.Serializable;

public class PumpDetailInfo implements Serializable {

    private int state;
    private String eapName;
    private String eapModel;
    /**
     * eapId is a primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int eapId;
    private String eapImage;
    /**
     * isEfficient is held as a String, not a boolean, and stays null until it is set.
     */
    private String isEfficient;

    public String getIsEfficient() {
        return isEfficient;
    }

    public void setIsEfficient(String isEfficient) {
        this.isEfficient = isEfficient;
    }

    public String getEapName() {
        return eapName;
    }

    public void setEapName(String eapName) {
        this.eapName = eapName;
    }

    public String getEapModel() {
        return eapModel;
    }

    public void setEapModel(String eapModel) {
        this.eapModel = eapModel;
    }


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEapId() {
        return eapId;
    }

    public void setEapId(int eapId) {
        this.eapId = eapId;
    }

    public String getEapImage() {
        return eapImage;
    }

    public void setEapImage(String eapImage) {
        this.eapImage = eapImage;
    }
}
