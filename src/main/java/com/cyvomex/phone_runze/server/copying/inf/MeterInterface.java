/*
 * Declares one callback that takes a selected CopyMeterInfo record.
 */
package com.cyvomex.phone_runze.server.copying.inf;

import com.cyvomex.phone_runze.server.copying.model.CopyMeterInfo;

public interface MeterInterface {
    void setTotalMeter(CopyMeterInfo copyMeterInfo);
}
