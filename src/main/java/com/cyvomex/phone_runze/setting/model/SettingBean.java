/*
 * Maps a settings record shaped like the sample in the field comment: an int id, a string scId,
 * two ListItemBean objects each holding suId and sgId integer lists, and WFWList as nested integer
 * lists. It has only getters and setters, and every reference stays null until it is set.
 */
package com.cyvomex.phone_runze.setting.model;

import java.util.List;

public class SettingBean {
    /**
     * id : 3
     * PMOList : {"suIdList":[5],"sgIdList":[40]}
     * PMPList : {"suIdList":[3,5],"sgIdList":[40]}
     * WFWList : [[3],[5]]
     */

    private int id;
    private String scId;
    private ListItemBean PMOList;
    private ListItemBean PMPList;
    /**
     * Each inner list is one entry: the sample [[3],[5]] yields two entries, one holding 3 and one
     * holding 5.
     */
    private List<List<Integer>> WFWList;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ListItemBean getPMOList() {
        return PMOList;
    }

    public void setPMOList(ListItemBean PMOList) {
        this.PMOList = PMOList;
    }

    public ListItemBean getPMPList() {
        return PMPList;
    }

    public void setPMPList(ListItemBean PMPList) {
        this.PMPList = PMPList;
    }

    public List<List<Integer>> getWFWList() {
        return WFWList;
    }

    public void setWFWList(List<List<Integer>> WFWList) {
        this.WFWList = WFWList;
    }

    /**
     * Both lists keep order and repeats, so {"suIdList":[3,5],"sgIdList":[40]} gives two suIds and
     * one sgId.
     */
    public static class ListItemBean {
        /**
         * suIdList : [5]
         * sgIdList : [40]
         */

        private List<Integer> suIdList;
        private List<Integer> sgIdList;

        public List<Integer> getSgIdList() {
            return sgIdList;
        }

        public void setSgIdList(List<Integer> sgIdList) {
            this.sgIdList = sgIdList;
        }

        public List<Integer> getSuIdList() {
            return suIdList;
        }

        public void setSuIdList(List<Integer> suIdList) {
            this.suIdList = suIdList;
        }
    }
}
