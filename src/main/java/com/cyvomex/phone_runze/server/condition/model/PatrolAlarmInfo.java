/*
 * Bean combining an item label, a suncount string, a list of ItemDataBean name/value pairs and a
 * report list of SubStructInfo. Both lists are stored by reference and stay null until set.
 */
package com.cyvomex.phone_runze.server.condition.model;

import com.cyvomex.phone_runze.compare.model.SubStructInfo;

import java.io.Serializable;
import java.util.List;

public class PatrolAlarmInfo implements Serializable {
    private String item;
    /**
     * suncount is a string, so it must be parsed before any numeric use.
     */
    private String suncount;
    private List<ItemDataBean> itemData;
    private List<SubStructInfo> report;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSuncount() {
        return suncount;
    }

    public void setSuncount(String suncount) {
        this.suncount = suncount;
    }

    public List<ItemDataBean> getItemData() {
        return itemData;
    }

    public void setItemData(List<ItemDataBean> itemData) {
        this.itemData = itemData;
    }

    public List<SubStructInfo> getReport() {
        return report;
    }

    public void setReport(List<SubStructInfo> report) {
        this.report = report;
    }

    /**
     * Static nested pair of name and val, both strings; val is kept as text with no unit handling
     * or number parsing.
     */
    public static class ItemDataBean implements Serializable {
        private String name;
        private String val;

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
    }
}
