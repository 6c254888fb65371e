/*
 * Groups a list of DataBean entries with an integer edtId and a year. Because every DataBean is
 * Serializable too, the whole object can be serialized with its list as long as the list
 * implementation itself is serializable.
 */
package com.cyvomex.phone_runze.compare.model;

import java.io.Serializable;
import java.util.List;

public class DataEnterInfo implements Serializable {
    private List<DataBean> data;
    private int edtId;
    private int year;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getEdtId() {
        return edtId;
    }

    public void setEdtId(int edtId) {
        this.edtId = edtId;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
