/*
 * Carries a fault flag and a list of DataManageInfo rows, both bound by Jackson from the annotated
 * field names isFault and datas.
 */
package com.cyvomex.phone_runze.server.detection.model;

import com.cyvomex.phone_runze.data.model.DataManageInfo;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class MaDeviceInfo implements Serializable {

    @JsonProperty
    private boolean isFault;
    @JsonProperty
    private List<DataManageInfo> datas;

    public boolean isFault() {
        return isFault;
    }

    /**
     * Named setFault, yet the field itself is bound through its annotation under the key
     * "isFault".
     */
    public void setFault(boolean fault) {
        isFault = fault;
    }

    public List<DataManageInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<DataManageInfo> datas) {
        this.datas = datas;
    }
}
