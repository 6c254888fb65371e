/*
 * Serializable group entry holding an int id, a name and a checked flag, which can be filled
 * through the two-argument constructor or the setters.
 */
package com.cyvomex.phone_runze.server.pump.model;

import java.io.Serializable;

public class PumpGroupInfo implements Serializable {
    private int eapId;
    private String eaptName;
    private boolean isChecked;

        /**
         * The no-argument constructor leaves the id at 0, the name null and checked false.
         */
        public PumpGroupInfo() {
    }

    public PumpGroupInfo(int eapId, String eaptName) {
        this.eapId = eapId;
        this.eaptName = eaptName;
    }

    public int getEapId() {
        return eapId;
    }

    public void setEapId(int eapId) {
        this.eapId = eapId;
    }

    public String getEaptName() {
        return eaptName;
    }

    public void setEaptName(String eaptName) {
        this.eaptName = eaptName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * isChecked and setChecked follow JavaBean boolean naming, so bean tools see a property named
     * checked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
