/*
 * Carries a patrol table's detail as two lists. Hour entries each hold an hour, a modify flag,
 * suNike, a creation time and their cells as ContentCellInfo. Explanation entries hold a title,
 * content and suNike. Both lists and every nested bean are Java-serializable, so the whole tree
 * can be serialized together.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;
import java.util.List;

public class PatrolDetailInfo implements Serializable {
    /**
     * Either list stays null until its setter runs, so readers must check before iterating.
     */
    private List<HourListBean> hourList;
    private List<ExplainDataBean> explainData;

    public List<HourListBean> getHourList() {
        return hourList;
    }

    public void setHourList(List<HourListBean> hourList) {
        this.hourList = hourList;
    }

    public List<ExplainDataBean> getExplainData() {
        return explainData;
    }

    public void setExplainData(List<ExplainDataBean> explainData) {
        this.explainData = explainData;
    }

    /**
     * An explanation note holding title and content text plus suNike, all as strings.
     */
    public static class ExplainDataBean implements Serializable {
        private String title;
        private String content;
        private String suNike;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSuNike() {
            return suNike;
        }

        public void setSuNike(String suNike) {
            this.suNike = suNike;
        }
    }

    /**
     * Each entry pairs an hour number with its cells; patrol reuses ContentCellInfo, the same
     * shape stored in the local table.
     */
    public static class HourListBean implements Serializable {
        private int hour;
        private int modify;
        private String suNike;
        private String createTime;
        /**
         * Null until setPatrol runs; each cell keeps its own modify flag beside the hour's flag.
         */
        private List<ContentCellInfo> patrol;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getModify() {
            return modify;
        }

        public void setModify(int modify) {
            this.modify = modify;
        }

        public String getSuNike() {
            return suNike;
        }

        public void setSuNike(String suNike) {
            this.suNike = suNike;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ContentCellInfo> getPatrol() {
            return patrol;
        }

        public void setPatrol(List<ContentCellInfo> patrol) {
            this.patrol = patrol;
        }
    }
}
