/*
 * Bean for one item with a name, an int state and an error string; state reads 0 when never set,
 * and error stays null unless given.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

public class MaintenItemInfo implements Serializable {
    private String name;
    private int state;
    private String error;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
