/*
 * Serializable container for three MenuInfo lists holding innate, private and public menu entries.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;
import java.util.List;

public class CustomMenuInfo implements Serializable {
    /**
     * Each getter returns the stored list itself, so changes made through it show up in this
     * object; an unset list reads as null.
     */
    private List<MenuInfo> innateData;
    private List<MenuInfo> privateDatas;
    private List<MenuInfo> publicDatas;

    public List<MenuInfo> getInnateData() {
        return innateData;
    }

    public void setInnateData(List<MenuInfo> innateData) {
        this.innateData = innateData;
    }

    public List<MenuInfo> getPrivateDatas() {
        return privateDatas;
    }

    public void setPrivateDatas(List<MenuInfo> privateDatas) {
        this.privateDatas = privateDatas;
    }

    public List<MenuInfo> getPublicDatas() {
        return publicDatas;
    }

    public void setPublicDatas(List<MenuInfo> publicDatas) {
        this.publicDatas = publicDatas;
    }
}
