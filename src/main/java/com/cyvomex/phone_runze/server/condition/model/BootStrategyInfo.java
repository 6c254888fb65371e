/*
 * Serializable bean for a named strategy: an enable flag, an id, suId and suNike values, a model
 * number, and a list of boot and shutdown time pairs. Jackson maps most fields through the public
 * accessors, while _id is bound by its field annotation.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BootStrategyInfo implements Serializable {

    private boolean enable;
    private String name;
    /**
     * The annotation makes Jackson bind the JSON key _id directly to this private field, spelled
     * exactly as the field.
     */
    @JsonProperty
    private String _id;
    private int suId;
    private String suNike;
    private int model;
    /**
     * Stays null if it is never set or is missing from the input, so readers must check before
     * iterating.
     */
    private List<DateBean> date;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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


    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }


    /**
     * Static, so Jackson can create it without an outer instance, and Serializable, so the
     * enclosing list can be serialized; both times are plain ints.
     */
    public static class DateBean implements Serializable {

        private int bootTime;
        private int shutdownTime;

        public int getBootTime() {
            return bootTime;
        }

        public void setBootTime(int bootTime) {
            this.bootTime = bootTime;
        }

        public int getShutdownTime() {
            return shutdownTime;
        }

        public void setShutdownTime(int shutdownTime) {
            this.shutdownTime = shutdownTime;
        }
    }
}
