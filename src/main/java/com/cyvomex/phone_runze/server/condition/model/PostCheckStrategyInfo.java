/*
 * Bean for one strategy with _id, name, model, edpId and suNike strings, an int psType, a date
 * list of Long and a suId list of Integer. Lists are kept by reference and are null until set.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

public class PostCheckStrategyInfo implements Serializable {
    private String _id;
    private String name;
    private String model;
    /**
     * Boxed Long elements; a null element throws NullPointerException if unboxed to long, and
     * nothing checks the list's size or order.
     */
    private List<Long> date;
    private int psType;
    /**
     * Here suId is a list of Integer, unlike the single String suId of PostMaintainStrategyInfo.
     */
    private List<Integer> suId;
    private String suNike;
    private String edpId;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<Long> getDate() {
        return date;
    }

    public void setDate(List<Long> date) {
        this.date = date;
    }

    public int getPsType() {
        return psType;
    }

    public void setPsType(int psType) {
        this.psType = psType;
    }

    public List<Integer> getSuId() {
        return suId;
    }

    public void setSuId(List<Integer> suId) {
        this.suId = suId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }
}
