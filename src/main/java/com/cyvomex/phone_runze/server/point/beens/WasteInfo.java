/*
 * Holds a free-text remarks string and a list of named readings, each reading keeping its name,
 * unit and value as strings. The nested bean is serializable too, so the whole object can be
 * serialized together with its list.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;
import java.util.List;

public class WasteInfo implements Serializable {
    private String remarks;
    /**
     * Stays null until setDatas is called, so callers must check it before iterating.
     */
    private List<DatasBean> datas;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String name;
        private String unit;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
