/*
 * Pairs the last copying date with a list of AddCopyMeterInfo records; both are held as given and
 * stay null until set.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.util.List;

public class CopyingInitInfo {
    private String lastCopyingDate;
    private List<AddCopyMeterInfo> meterDatas;

    public String getLastCopyingDate() {
        return lastCopyingDate;
    }

    public void setLastCopyingDate(String lastCopyingDate) {
        this.lastCopyingDate = lastCopyingDate;
    }

    public List<AddCopyMeterInfo> getMeterDatas() {
        return meterDatas;
    }

    public void setMeterDatas(List<AddCopyMeterInfo> meterDatas) {
        this.meterDatas = meterDatas;
    }
}
