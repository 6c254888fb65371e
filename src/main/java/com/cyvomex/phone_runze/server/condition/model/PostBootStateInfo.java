/*
 * Bean carrying an _id string, an edpId string and an int state, stored as set.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

public class PostBootStateInfo implements Serializable {
    private String _id;
    private String edpId;
    private int state;

    /**
     * The accessors keep the underscore, so the pair is get_id and set_id.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
