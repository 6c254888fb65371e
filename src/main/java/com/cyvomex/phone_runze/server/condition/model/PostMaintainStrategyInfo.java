/*
 * Bean for one strategy with _id, name, edpId, model and suId strings, a date list of Long and an
 * item list of ItemBean names. Setters store lists by reference, so later edits made through a
 * getter change this bean.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

public class PostMaintainStrategyInfo implements Serializable {
    private String _id;
    private String name;
    private String edpId;
    private String model;
    /**
     * A single String here, while PostCheckStrategyInfo holds suId as a list of Integer.
     */
    private String suId;
    private List<Long> date;
    private List<ItemBean> item;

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

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public List<Long> getDate() {
        return date;
    }

    public void setDate(List<Long> date) {
        this.date = date;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    /**
     * Static nested holder of one name; the one-argument constructor lets a list be built as new
     * ItemBean(name) without a setter call, and the no-argument one leaves name null.
     */
    public static class ItemBean implements Serializable {
        private String name;

        public ItemBean() {
        }

        public ItemBean(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
