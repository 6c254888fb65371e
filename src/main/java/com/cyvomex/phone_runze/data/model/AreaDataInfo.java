/*
 * Serializable holder for one area record, with building, level text, its own id, parent id,
 * responsible person and a child flag, all set and read through plain accessors with no checks.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * 区域数据
 */

public class AreaDataInfo implements Serializable {
    //建筑
    private String esBuilding;
    //楼层描述
    private String esLevel;

    /**
     * The area's own id is kept as a String; ClassifyDataInfo holds the same es* ids as ints, so
     * moving data between the two needs parsing.
     */
    private String esId;
    //父区域id
    private String esPid;
    //负责人
    private String esResponsible;
    private String scId;

    public String getEsBuilding() {
        return esBuilding;
    }

    public void setEsBuilding(String esBuilding) {
        this.esBuilding = esBuilding;
    }

    public String getEsLevel() {
        return esLevel;
    }

    public void setEsLevel(String esLevel) {
        this.esLevel = esLevel;
    }

    public String getEsId() {
        return esId;
    }

    public void setEsId(String esId) {
        this.esId = esId;
    }

    public String getEsPid() {
        return esPid;
    }

    public void setEsPid(String esPid) {
        this.esPid = esPid;
    }

    public String getEsResponsible() {
        return esResponsible;
    }

    public void setEsResponsible(String esResponsible) {
        this.esResponsible = esResponsible;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getIsChildren() {
        return isChildren;
    }

    public void setIsChildren(int isChildren) {
        this.isChildren = isChildren;
    }

    /**
     * Declared after its accessors, which has no effect on behaviour; an unset value reads as 0.
     */
    private int isChildren;
}
