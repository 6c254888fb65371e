/*
 * Serializable fee record for the collector meters under an energy category, holding energy type
 * id, unit, scId, charging type, meter number and id, energy type text, a single price string and
 * a list of EpPriceBean entries. Prices stay Strings throughout, so any arithmetic needs parsing
 * by the caller.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;
import java.util.List;

/**
 *
 *能耗分类 下采集器表集合信息
 */
public class CollectFeesInfo implements Serializable {
    /**
     * Declared and accessed ahead of the other fields; its position has no effect on behaviour.
     */
    private int edtId;
    public int getEdtId() {
        return edtId;
    }

    public void setEdtId(int edtId) {
        this.edtId = edtId;
    }
    private String unit;
    private String scId;
    private int chargingType;
    private String epNo;
    private String epId;
    private String   energyType;
    private String price ;
    /**
     * Stored and returned by reference; nothing here copies the list or checks it against the
     * single price field.
     */
    private List<EpPriceBean> epPrice;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getChargingType() {
        return chargingType;
    }

    public void setChargingType(int chargingType) {
        this.chargingType = chargingType;
    }

    public String getEpNo() {
        return epNo;
    }

    public void setEpNo(String epNo) {
        this.epNo = epNo;
    }

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }


    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<EpPriceBean> getEpPrice() {
        return epPrice;
    }

    public void setEpPrice(List<EpPriceBean> epPrice) {
        this.epPrice = epPrice;
    }

    /**
     * Static, so it can be built without a CollectFeesInfo instance, and Serializable because the
     * outer list is serialized with it; each entry holds start, end and price as Strings.
     */
    public static class EpPriceBean implements Serializable {
        private String start;
        private String price;
        private String end;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
