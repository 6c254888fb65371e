/*
 * Serializable holder for one line's values as a list of Float, which is null until set.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;
import java.util.List;

public class LinesItemInfo implements Serializable {
    private List<Float> val;

    public List<Float> getVal() {
        return val;
    }

    public void setVal(List<Float> val) {
        this.val = val;
    }
}
