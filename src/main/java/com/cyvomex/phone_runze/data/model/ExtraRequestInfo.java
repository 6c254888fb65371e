/*
 * Serializable parameter bundle for a supplementary entry request, with a String _id plus int
 * gateway, tenant and building ids and an int epId.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * 补录时读取参数的信息
 */

public class ExtraRequestInfo implements Serializable {
    private String _id;
    private int edgId;
    private int edlId;
    private int ebiId;

    public int getEbiId() {
        return ebiId;
    }

    public void setEbiId(int ebiId) {
        this.ebiId = ebiId;
    }

    public int getEpId() {
        return epId;
    }

    public void setEpId(int epId) {
        this.epId = epId;
    }

    /**
     * Declared after its accessors; held as an int here, though CollectFeesInfo stores epId as a
     * String.
     */
    private int epId;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getEdlId() {
        return edlId;
    }

    public void setEdlId(int edlId) {
        this.edlId = edlId;
    }

    public int getEdgId() {
        return edgId;
    }

    public void setEdgId(int edgId) {
        this.edgId = edgId;
    }
}
