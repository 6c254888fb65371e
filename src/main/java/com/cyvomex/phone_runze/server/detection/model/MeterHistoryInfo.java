/*
 * Models a meter's history as nested lists: the top level holds a name and a list of DateListBean
 * groups, each with its own name and a list of ValBean records carrying ids, a creation time and
 * an UpData value. Every class implements Serializable, so the whole tree can be written by Java
 * serialization.
 */
package com.cyvomex.phone_runze.server.detection.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MeterHistoryInfo implements Serializable {

    private String edmName;
    private List<DateListBean> dateList;

    public String getEdmName() {
        return edmName;
    }

    public void setEdmName(String edmName) {
        this.edmName = edmName;
    }

    public List<DateListBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateListBean> dateList) {
        this.dateList = dateList;
    }

    /**
     * Static nested classes can be created without an enclosing MeterHistoryInfo, which a JSON
     * reader needs in order to build list elements.
     */
    public static class DateListBean implements Serializable {

        private String name;
        private List<ValBean> val;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ValBean> getVal() {
            return val;
        }

        public void setVal(List<ValBean> val) {
            this.val = val;
        }

        public static class ValBean implements Serializable {

            /**
             * Only this field is annotated; it takes the key "UpData" with a capital U, and as a
             * long it reads 0 when that key is absent.
             */
            @JsonProperty
            private long UpData;
            /**
             * The other fields carry no annotation and are reached through their getters and
             * setters; get_id and set_id give the property name "_id".
             */
            private String _id;
            private String createTime;
            /**
             * A primitive int, so a record without edtId reads as 0.
             */
            private int edtId;
            private String edmName;
            private String edmId;


            public int getEdtId() {
                return edtId;
            }

            public void setEdtId(int edtId) {
                this.edtId = edtId;
            }

            public String getEdmId() {
                return edmId;
            }

            public void setEdmId(String edmId) {
                this.edmId = edmId;
            }

            public long getUpData() {
                return UpData;
            }

            public void setUpData(long upData) {
                UpData = upData;
            }

            public String getEdmName() {
                return edmName;
            }

            public void setEdmName(String edmName) {
                this.edmName = edmName;
            }

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
