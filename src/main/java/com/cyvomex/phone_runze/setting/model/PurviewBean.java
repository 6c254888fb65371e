/*
 * Holds the suId list and the sgId set as a Serializable bean. Because the sg ids are a Set,
 * duplicate sgIds collapse and their order is not guaranteed, while suIds keep both order and
 * repeats.
 */
package com.cyvomex.phone_runze.setting.model;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

public class PurviewBean implements Serializable {
    private List<Integer> suIdList;
    //分组id
    private Set<Integer> sgIdList;

    public List<Integer> getSuIdList() {
        return suIdList;
    }

    public void setSuIdList(List<Integer> suIdList) {
        this.suIdList = suIdList;
    }

    public Set<Integer> getSgIdList() {
        return sgIdList;
    }

    public void setSgIdList(Set<Integer> sgIdList) {
        this.sgIdList = sgIdList;
    }
}
