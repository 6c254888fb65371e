/*
 * Serializable custom charging item with id, name, unit code, cycle code, price and scId, each
 * exposed through a plain getter and setter.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

/**
 * 自定义收费项目实体类
 */
public class ChargingItemsInfo implements Serializable {
    /**
     * Underscore-prefixed String id, read and written through get_id and set_id.
     */
    private String _id;
    //收费项目名称
    private String edpsName;
    private String scId;
    //收费单位
    private int edpsChargingUnit;
    //收费周期
    private int edpsChargeCycle;
    /**
     * Price is held as a float, whereas CollectFeesInfo keeps its prices as Strings; the unit and
     * cycle above are int codes that this class does not interpret.
     */
    private float  edpsPrice;
    public float getEdpsPrice() {
        return edpsPrice;
    }

    public void setEdpsPrice(float edpsPrice) {
        this.edpsPrice = edpsPrice;
    }

    public int getEdpsChargeCycle() {
        return edpsChargeCycle;
    }

    public void setEdpsChargeCycle(int edpsChargeCycle) {
        this.edpsChargeCycle = edpsChargeCycle;
    }

    public int getEdpsChargingUnit() {
        return edpsChargingUnit;
    }

    public void setEdpsChargingUnit(int edpsChargingUnit) {
        this.edpsChargingUnit = edpsChargingUnit;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }


    public String getEdpsName() {
        return edpsName;
    }

    public void setEdpsName(String edpsName) {
        this.edpsName = edpsName;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
