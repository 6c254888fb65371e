/*
 * Serializable record of one year and month with mEarnings and val, all kept as text and exposed
 * through plain accessors.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.io.Serializable;

public class HistoryEarnInfo implements Serializable {
    private String year;
    private String month;
    private String mEarnings;
    private String val;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Accessor names keep the field's m prefix as getmEarnings and setmEarnings, so renaming the
     * field means renaming both.
     */
    public String getmEarnings() {
        return mEarnings;
    }

    public void setmEarnings(String mEarnings) {
        this.mEarnings = mEarnings;
    }

    public String getVal() {
        return val;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
