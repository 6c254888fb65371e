/*
 * Jackson-mapped container for one response made of nested sections. itemData holds four ints;
 * BSData holds a list of int boot and shutdown pairs plus state, name, id and suId values; BSLData
 * holds a state, an id and one pair of long times. nearlyData holds four entries of one
 * count-and-item type, and authority holds two suId values. Fields marked @JsonProperty are bound
 * under their own names, while nowTime and authority go through their public accessors.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ConditionInfo implements Serializable
{

    /**
     * Each annotated field takes its JSON key from the field name as written, including capitals
     * and underscores.
     */
    @JsonProperty
    private ItemDataBean itemData;
    /**
     * Unannotated, so it is mapped through getNowTime and setNowTime; it stays 0 when the key is
     * missing.
     */
    private long nowTime;

    /**
     * Jackson's getter-based naming lowercases the leading capitals of getBSData, so this field
     * annotation is what ties the key BSData to the field.
     */
    @JsonProperty
    private BSDataBean BSData;
    @JsonProperty
    private BSLDataBean BSLData;
    @JsonProperty
    private NearlyDataBean nearlyData;
    /**
     * Unannotated, so it is bound through getAuthority and setAuthority under the key authority.
     */
    private AuthorityBean authority;



    public AuthorityBean getAuthority() {
        return authority;
    }

    public void setAuthority(AuthorityBean authority) {
        this.authority = authority;
    }

    public NearlyDataBean getNearlyData()
    {
        return nearlyData;
    }

    public void setNearlyData(NearlyDataBean nearlyData)
    {
        this.nearlyData = nearlyData;
    }

    public BSDataBean getBSData()
    {
        return BSData;
    }

    public void setBSData(BSDataBean BSData)
    {
        this.BSData = BSData;
    }

    public BSLDataBean getBSLData()
    {
        return BSLData;
    }

    public void setBSLData(BSLDataBean BSLData)
    {
        this.BSLData = BSLData;
    }

    public ItemDataBean getItemData() {
        return itemData;
    }

    public void setItemData(ItemDataBean itemData) {
        this.itemData = itemData;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    /**
     * Four independent ints, each 0 when its key is missing. Like every nested type here, it is
     * static so Jackson can instantiate it.
     */
    public static class ItemDataBean {
        @JsonProperty
        private int fault;
        @JsonProperty
        private int alarm;
        @JsonProperty
        private int maintain;
        @JsonProperty
        private int patrol;

        public int getFault() {
            return fault;
        }

        public void setFault(int fault) {
            this.fault = fault;
        }

        public int getAlarm() {
            return alarm;
        }

        public void setAlarm(int alarm) {
            this.alarm = alarm;
        }

        public int getMaintain() {
            return maintain;
        }

        public void setMaintain(int maintain) {
            this.maintain = maintain;
        }

        public int getPatrol() {
            return patrol;
        }

        public void setPatrol(int patrol) {
            this.patrol = patrol;
        }
    }

    /**
     * Plain bean mapped through its accessors, since neither field is annotated.
     */
    public static class AuthorityBean {

        private int alarmSuId;
        private int faultSuId;

        public int getAlarmSuId() {
            return alarmSuId;
        }

        public void setAlarmSuId(int alarmSuId) {
            this.alarmSuId = alarmSuId;
        }

        public int getFaultSuId() {
            return faultSuId;
        }

        public void setFaultSuId(int faultSuId) {
            this.faultSuId = faultSuId;
        }
    }

    /**
     * Four keys share one value type, so each can be read the same way through RFaultBean.
     */
    public static class NearlyDataBean
    {

        /**
         * Keys keep their capitalised spelling, such as RFault and PAlarm, because the annotation
         * names them after the fields.
         */
        @JsonProperty
        private RFaultBean RFault;
        @JsonProperty
        private RFaultBean PAlarm;
        @JsonProperty
        private RFaultBean PFault;
        @JsonProperty
        private RFaultBean RAlarm;

        public RFaultBean getRFault()
        {
            return RFault;
        }

        public void setRFault(RFaultBean RFault)
        {
            this.RFault = RFault;
        }

        public RFaultBean getPAlarm()
        {
            return PAlarm;
        }

        public void setPAlarm(RFaultBean PAlarm)
        {
            this.PAlarm = PAlarm;
        }

        public RFaultBean getPFault()
        {
            return PFault;
        }

        public void setPFault(RFaultBean PFault)
        {
            this.PFault = PFault;
        }

        public RFaultBean getRAlarm()
        {
            return RAlarm;
        }

        public void setRAlarm(RFaultBean RAlarm)
        {
            this.RAlarm = RAlarm;
        }

        /**
         * A count and an item number, both 0 when absent.
         */
        public static class RFaultBean
        {
            @JsonProperty
            private int count;
            @JsonProperty
            private int item;

            public int getCount()
            {
                return count;
            }

            public void setCount(int count)
            {
                this.count = count;
            }

            public int getItem()
            {
                return item;
            }

            public void setItem(int item)
            {
                this.item = item;
            }
        }
    }

    /**
     * Holds a name, an _id, suId, suNike and a list of int time pairs, like BootStrategyInfo, but
     * has a state int where that class has enable and model.
     */
    public static class BSDataBean {
        @JsonProperty
        private List<DateBean> date;
        @JsonProperty
        private int state;
        @JsonProperty
        private String name;
        @JsonProperty
        private String _id;

        @JsonProperty
        private int suId;
        @JsonProperty
        private String suNike;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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
         * A separate type from BootStrategyInfo.DateBean although it has the same shape, so values
         * must be copied field by field to move between them.
         */
        public static class DateBean {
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

    /**
     * Holds one boot and shutdown pair as longs, unlike the int pairs in BSDataBean.DateBean, so
     * the two need conversion to be exchanged.
     */
    public static class BSLDataBean {

        @JsonProperty
        private int state;
        @JsonProperty
        private long bootTime;
        @JsonProperty
        private long shutdownTime;
        @JsonProperty
        private String _id;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public long getBootTime() {
            return bootTime;
        }

        public void setBootTime(long bootTime) {
            this.bootTime = bootTime;
        }

        public long getShutdownTime() {
            return shutdownTime;
        }

        public void setShutdownTime(long shutdownTime) {
            this.shutdownTime = shutdownTime;
        }
    }
}
