/*
 * Serializable description of an available version. version is a string that CheckVersionDialog
 * shows and parses as an integer; download is the address it hands to the downloader; repairInfo
 * is a list of RepairInfo entries. No accessor checks its value.
 */
package com.cyvomex.phone_runze.setting.model;

import com.cyvomex.phone_runze.index.model.RepairInfo;

import java.io.Serializable;
import java.util.List;

public class UpdateInfo implements Serializable {
    private String version;
    private String download;
    private List<RepairInfo> repairInfo;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public List<RepairInfo> getRepairInfo() {
        return repairInfo;
    }

    public void setRepairInfo(List<RepairInfo> repairInfo) {
        this.repairInfo = repairInfo;
    }
}
