/*
 * Serializable summary of one project: id, name, energySaving, years and ratio, every field a
 * String with plain accessors. No value is parsed or checked here, so a caller that charts or sums
 * them must convert the text first.
 */
package com.cyvomex.phone_runze.facilitator.model;

import java.io.Serializable;

public class ProjectCenterInfo implements Serializable {
    private String id;
    private String name;
    private String energySaving;
    private String years;
    private String ratio;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnergySaving() {
        return energySaving;
    }

    public void setEnergySaving(String energySaving) {
        this.energySaving = energySaving;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }
}
