/*
 * Serializable service entry with an id, name, text and icon strings, and two int permission
 * flags, isContrl and isModify. The no-arg constructor leaves every field at its default, 0 or
 * null. The three-argument constructor sets only the id and the two flags, so the strings stay
 * null.
 */
package com.cyvomex.phone_runze.index.view.manage.model;

import java.io.Serializable;

public class ServeInfo implements Serializable {
    private int id;
    private String name;
    private String text;
    private String icon;
    /**
     * DeviceView.setAuthority copies both flags into static fields, so the values from the last
     * ServeInfo passed there apply to every DeviceView.
     */
    private int isContrl;
    private int isModify;

    public ServeInfo() {
    }

    // Argument order follows TipUtil: id, isContrl, isModify.
    public ServeInfo(int id, int isContrl, int isModify) {
        // The name, text and icon fields are not set here and stay null.
        this.id = id;
        this.isContrl = isContrl;
        this.isModify = isModify;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsContrl() {
        return isContrl;
    }

    public void setIsContrl(int isContrl) {
        this.isContrl = isContrl;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }
}
