/*
 * Menu entry bean holding a name, icon text and an int icon_color. SelectTypeAdapter sets icon as
 * the text of its icon view and passes icon_color to setTextColor unchanged.
 */
package com.cyvomex.phone_runze.server.copying.model;

import java.io.Serializable;

public class TypeInfo implements Serializable {
    private String name;
    private String icon;
    private int icon_color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIcon_color() {
        return icon_color;
    }

    public void setIcon_color(int icon_color) {
        this.icon_color = icon_color;
    }
}
