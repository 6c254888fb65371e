/*
 * Bean of one int date and three boolean flags; a new instance has date 0 and all three flags
 * false.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;

public class ExcerptionTimeInfo implements Serializable {
    private int date;
    // check, optional and before are client-side calendar flags.
    private boolean check;
    private boolean optional;
    private boolean before;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean optional) {
        this.optional = optional;
    }

    public boolean isBefore() {
        return before;
    }

    public void setBefore(boolean before) {
        this.before = before;
    }
}
