/*
 * Wraps one list of boxed Integer ids, kept by reference; unboxing a null element to int would
 * throw NullPointerException.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;
import java.util.List;

public class PostModuleInfo implements Serializable {
    private List<Integer> idList;

    public List<Integer> getIdList() {
        return idList;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
