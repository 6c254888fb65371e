/*
 * Bundles what a manual-entry screen starts from: the parameter's name, the value entered last
 * time as an AddressInfo, and the unit for this entry. It is Serializable so the whole bundle can
 * be passed as one object.
 */
package com.cyvomex.phone_runze.server.point.beens;

import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;

/**
 * 功能：录入时初始数据实体类
 */
public class ManualInputInitDataInfo implements Serializable {
    private String  paramName;  //参数名称：例如轴温A
    private String thisTimeInputUnit;   //本次录入单位：例如℃

    private AddressInfo lastTimeParam;  //上次录入值

    /**
     * Leaves all three fields null.
     */
    public ManualInputInitDataInfo(){}

    /**
     * The argument order is name, last value, then unit, which differs from the field order.
     * Because paramName and thisTimeInputUnit are both Strings, swapping them at a call site would
     * still compile.
     */
    public ManualInputInitDataInfo(String paramName,AddressInfo lastTimeParam,String thisTimeInputUnit){
        this.paramName = paramName;
        this.thisTimeInputUnit = thisTimeInputUnit;
        this.lastTimeParam = lastTimeParam;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public AddressInfo getLastTimeParam() {
        return lastTimeParam;
    }

    public void setLastTimeParam(AddressInfo lastTimeParam) {
        this.lastTimeParam = lastTimeParam;
    }

    public String getThisTimeInputUnit() {
        return thisTimeInputUnit;
    }

    public void setThisTimeInputUnit(String thisTimeInputUnit) {
        this.thisTimeInputUnit = thisTimeInputUnit;
    }
}
