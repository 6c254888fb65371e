/*
 * Serializable container for two lists of ModuleBeanInfo, a public one and a private one, read and
 * written only through getters and setters.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;
import java.util.List;

// 总览模块信息
public class ModuleInfo implements Serializable {
    /**
     * Both lists stay null until their setters run, so callers must check for null before
     * iterating.
     */
    private List<ModuleBeanInfo> publicListData;
    private List<ModuleBeanInfo> privateListData;

    public List<ModuleBeanInfo> getPublicListData() {
        return publicListData;
    }

    public void setPublicListData(List<ModuleBeanInfo> publicListData) {
        this.publicListData = publicListData;
    }

    public List<ModuleBeanInfo> getPrivateListData() {
        return privateListData;
    }

    public void setPrivateListData(List<ModuleBeanInfo> privateListData) {
        this.privateListData = privateListData;
    }


}
