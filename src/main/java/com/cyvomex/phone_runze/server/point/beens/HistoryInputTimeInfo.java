/*
 * Groups history entries under a time and a date string: the outer object holds those two strings
 * plus a list of DataListBean records. Each record carries the ids, names, display strings and
 * timestamps of one entry. Nothing is computed here; every member is a plain field with a getter
 * and setter.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.util.List;

/**
 * 功能：历史录入实体类
 */

public class HistoryInputTimeInfo {

    private String time;
    private String date;
    /**
     * There is no default value, so getDataList returns null until setDataList is called.
     */
    private List<DataListBean> dataList;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Declared static, so instances can be created without an enclosing HistoryInputTimeInfo.
     */
    public static class DataListBean {

        private int isManually;
        private String suId;
        private String edpId;
        /**
         * The accessors keep the underscore as get_id and set_id, so the bean property name stays
         * _id.
         */
        private String _id;
        private String edtId;
        /**
         * shouDateTime and showDate are display strings kept apart from the numeric date and
         * createTime. Nothing here derives one from another, so each has to be set on its own.
         */
        private String shouDateTime;
        private String suName;
        private String showDate;
        /**
         * date is an int, which tops out at 2147483647, while createTime is a long and can hold a
         * 13-digit millisecond count.
         */
        private int date;
        private long createTime;
        private String epplId;

        public String getSuName() {
            return suName;
        }

        public void setSuName(String suName) {
            this.suName = suName;
        }

        public String getSuId() {
            return suId;
        }

        public void setSuId(String suId) {
            this.suId = suId;
        }

        public String getEdtId() {
            return edtId;
        }

        public void setEdtId(String edtId) {
            this.edtId = edtId;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getIsManually() {
            return isManually;
        }

        public void setIsManually(int isManually) {
            this.isManually = isManually;
        }

        public String getShouDateTime() {
            return shouDateTime;
        }

        public void setShouDateTime(String shouDateTime) {
            this.shouDateTime = shouDateTime;
        }

        public String getEdpId() {
            return edpId;
        }

        public void setEdpId(String edpId) {
            this.edpId = edpId;
        }

        public String getEpplId() {
            return epplId;
        }

        public void setEpplId(String epplId) {
            this.epplId = epplId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getShowDate() {
            return showDate;
        }

        public void setShowDate(String showDate) {
            this.showDate = showDate;
        }
    }
}
