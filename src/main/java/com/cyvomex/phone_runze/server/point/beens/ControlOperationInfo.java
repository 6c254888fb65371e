/*
 * Bean of four strings: name, content, dateTime and image. dateTime is kept as text and never
 * parsed here, so any ordering by time needs parsing by the caller; each field reads null until
 * set.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

public class ControlOperationInfo implements Serializable {
    private String name;
    private String content;
    private String dateTime;
    private String image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
