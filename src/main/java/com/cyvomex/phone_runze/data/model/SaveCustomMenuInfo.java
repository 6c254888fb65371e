/*
 * Serializable wrapper holding the list of MenuInfo entries to save as a custom menu.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;
import java.util.List;

public class SaveCustomMenuInfo implements Serializable {
    private List<MenuInfo> dataList;

    public List<MenuInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<MenuInfo> dataList) {
        this.dataList = dataList;
    }
}
