/*
 * Describes one patrol table entry with a name, a date string, an image string, an int cycle and a
 * string _id, all set through setters; the object is Java-serializable.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class PatrolTableInfo implements Serializable {
    private String name;
    private String date;
    private String image;
    private int cycle;
    /**
     * _id is kept as a string, and its getter and setter keep the underscore name as it stands.
     */
    private String _id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
