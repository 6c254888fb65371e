/*
 * Carries one strategy record: suId and suNike, a name, the model and psType codes, a list of
 * named items and a list of date values. Each accessor stores or returns exactly what it is given.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MaintainStrategyInfo implements Serializable {
    private int suId;
    private String name;
    private String suNike;
    private int model;
    @JsonProperty
    private String _id;
    private List<ItemBean> item;
    /**
     * The elements are boxed Long values, so an entry can be null. setDate keeps the caller's list
     * reference, so later changes to that list show through getDate; item behaves the same way.
     */
    private List<Long> date;
    private int psType;

    public int getPsType() {
        return psType;
    }

    public void setPsType(int psType) {
        this.psType = psType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public List<Long> getDate() {
        return date;
    }

    public void setDate(List<Long> date) {
        this.date = date;
    }

    /**
     * Declared static so it can be built without an outer instance, which Jackson needs in order
     * to create it. It must also be Serializable, because the item list is serialized together
     * with the outer object.
     */
    public static class ItemBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
