/*
 * Holds two String ids, suId and edpId, that are stored and returned exactly as set; both are null
 * until assigned.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

public class PostHeaderInfo implements Serializable {
    private String suId;   //设备id
    private String edpId;  //回路id

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }
}
