/*
 * Carries one strategy with an enable flag and a list of DateBean entries, each of which pairs a
 * bootTime with a shutdownTime. It also holds string ids, a name, and the creating and modifying
 * users. Fields are only stored and returned; no accessor checks the pairs or the flag.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class PostBootStrategyInfo implements Serializable {
    private String modifyCreater;
    private String edpId;
    private String scId;
    private String name;
    private String creater;
    /**
     * suId, model and creater are Strings here, unlike the int fields of the same names in
     * MaintainStrategyInfo and MaintenInfo, so values copied across need parsing.
     */
    private String suId;
    private String model;
    /**
     * Primitive boolean, false until set; Jackson reads and writes it through isEnable and
     * setEnable as the property enable.
     */
    private boolean enable;
    @JsonProperty
    private String _id;
    private List<DateBean> date;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getModifyCreater() {
        return modifyCreater;
    }

    public void setModifyCreater(String modifyCreater) {
        this.modifyCreater = modifyCreater;
    }

    public String getEdpId() {
        return edpId;
    }

    public void setEdpId(String edpId) {
        this.edpId = edpId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuId() {
        return suId;
    }

    public void setSuId(String suId) {
        this.suId = suId;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public List<DateBean> getDate() {
        return date;
    }

    public void setDate(List<DateBean> date) {
        this.date = date;
    }

    public static class DateBean implements Serializable {
        @JsonProperty
        private int bootTime;
        @JsonProperty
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
