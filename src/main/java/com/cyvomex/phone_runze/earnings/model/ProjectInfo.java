/*
 * Serializable project entry with id, code and name from data, plus a client-side selection flag;
 * only plain accessors.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.io.Serializable;

public class ProjectInfo implements Serializable {
    /**
     * Kept as a String, so ids are compared as text, not as numbers.
     */
    private String id;
    private String code;
    private String name;
    // Client-side selection flag.
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
