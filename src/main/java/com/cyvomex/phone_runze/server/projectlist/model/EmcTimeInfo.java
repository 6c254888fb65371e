/*
 * Holds a time record: start and end hours as strings, a list of integer dates, an id and a list
 * of id-name pairs. The class is Serializable, and its two hour fields carry Jackson annotations.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class EmcTimeInfo implements Serializable{


    /**
     * The annotation makes Jackson use the field name sDateHour; from the getter getSDateHour
     * alone, its bean naming would derive a differently cased property.
     */
    @JsonProperty
    private String sDateHour;
    @JsonProperty
    private String eDateHour;
    private List<EdpNameListBean> edpNameList;
    private List<Integer> dateList;

    private String _id;
    public String getSDateHour() {
        return sDateHour;
    }

    public void setSDateHour(String sDateHour) {
        this.sDateHour = sDateHour;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEDateHour() {
        return eDateHour;
    }

    public void setEDateHour(String eDateHour) {
        this.eDateHour = eDateHour;
    }

    public List<EdpNameListBean> getEdpNameList() {
        return edpNameList;
    }

    public void setEdpNameList(List<EdpNameListBean> edpNameList) {
        this.edpNameList = edpNameList;
    }

    public List<Integer> getDateList() {
        return dateList;
    }

    public void setDateList(List<Integer> dateList) {
        this.dateList = dateList;
    }



    /**
     * Pairs an edp id with its name; this class is separate from ReformDetailsInfo.EdpNameListBean
     * even though their fields match.
     */
    public static class EdpNameListBean {

        private String edpId;
        private String edpName;

        public String getEdpId() {
            return edpId;
        }

        public void setEdpId(String edpId) {
            this.edpId = edpId;
        }

        public String getEdpName() {
            return edpName;
        }

        public void setEdpName(String edpName) {
            this.edpName = edpName;
        }
    }
}
