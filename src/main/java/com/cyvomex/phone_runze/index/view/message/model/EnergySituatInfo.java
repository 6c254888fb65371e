/*
 * Serializable display entry pairing a name and a unit with a float value and a percent kept as a
 * String. Any formatting in the percent stays exactly as supplied. The value reads 0 when unset.
 */
package com.cyvomex.phone_runze.index.view.message.model;

import java.io.Serializable;

public class EnergySituatInfo implements Serializable {
    private String name;
    private float value;
    private String percent;
    private String unit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
