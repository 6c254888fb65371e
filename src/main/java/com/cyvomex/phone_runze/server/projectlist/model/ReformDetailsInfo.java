/*
 * Holds reform detail data: a nested results summary, start and end hours and a finish date as
 * strings, two lists of phase readings, and edp ids with their names. Three nested static classes
 * give the nested parts their shape, and plain accessors are the only code that touches any field.
 * Unlike EmcTimeInfo and ProjectInfo, this class is not Serializable.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class ReformDetailsInfo {



    /**
     * This summary is null until set; its values are read through ResultsDataBean's accessors.
     */
    private ResultsDataBean resultsData;

    /**
     * As in EmcTimeInfo, the annotation keeps Jackson on the field name instead of the name it
     * would derive from getSDateHour.
     */
    @JsonProperty
    private String sDateHour;

    @JsonProperty
    private String eDateHour;

    @JsonProperty
    private String finishDate;

    /**
     * Both lists use the same PhasesBean shape but are kept apart as phases_1 and phases_2;
     * nothing in this class relates one to the other.
     */
    private List<PhasesBean> phases_1;
    private List<PhasesBean> phases_2;

    /**
     * edpIdList holds bare ids, while edpNameList pairs each id with a name; nothing here keeps
     * the two lists in step.
     */
    private List<String> edpIdList;
    private List<EdpNameListBean> edpNameList;

    public ResultsDataBean getResultsData() {
        return resultsData;
    }

    public void setResultsData(ResultsDataBean resultsData) {
        this.resultsData = resultsData;
    }

    public String getSDateHour() {
        return sDateHour;
    }

    public void setSDateHour(String sDateHour) {
        this.sDateHour = sDateHour;
    }

    public String getEDateHour() {
        return eDateHour;
    }

    public void setEDateHour(String eDateHour) {
        this.eDateHour = eDateHour;
    }

    public String getFinishDate() {
        return finishDate;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public List<PhasesBean> getPhases_1() {
        return phases_1;
    }

    public void setPhases_1(List<PhasesBean> phases_1) {
        this.phases_1 = phases_1;
    }

    public List<PhasesBean> getPhases_2() {
        return phases_2;
    }

    public void setPhases_2(List<PhasesBean> phases_2) {
        this.phases_2 = phases_2;
    }

    public List<String> getEdpIdList() {
        return edpIdList;
    }

    public void setEdpIdList(List<String> edpIdList) {
        this.edpIdList = edpIdList;
    }

    public List<EdpNameListBean> getEdpNameList() {
        return edpNameList;
    }

    public void setEdpNameList(List<EdpNameListBean> edpNameList) {
        this.edpNameList = edpNameList;
    }

    /**
     * Holds two integer sums, a save sum, and a double named than, which is the only non-integer
     * value.
     */
    public static class ResultsDataBean {
        private int dateSum1;
        private int dateSum2;
        private int saveSum;
        private double than;

        public double getThan() {
            return than;
        }

        public void setThan(double than) {
            this.than = than;
        }

        public int getDateSum2() {
            return dateSum2;
        }

        public void setDateSum2(int dateSum2) {
            this.dateSum2 = dateSum2;
        }

        public int getDateSum1() {
            return dateSum1;
        }

        public void setDateSum1(int dateSum1) {
            this.dateSum1 = dateSum1;
        }

        public int getSaveSum() {
            return saveSum;
        }

        public void setSaveSum(int saveSum) {
            this.saveSum = saveSum;
        }
    }

    /**
     * Each reading stores humidity, name, value and temperature, all as strings, so any arithmetic
     * on them needs parsing first.
     */
    public static class PhasesBean {
        private String humidity;
        private String name;
        private String val;
        private String temperature;

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }
    }

    /**
     * This class has the same fields as EmcTimeInfo.EdpNameListBean but is a distinct type, so
     * moving entries between the two classes means copying edpId and edpName.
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
