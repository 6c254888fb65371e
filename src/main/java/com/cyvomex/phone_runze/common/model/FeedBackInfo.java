/*
 * Serializable holder for a feedback submission made of four strings (content, link, os, version)
 * with plain getters and setters. Nothing is validated or defaulted here, so any field left unset
 * stays null.
 */
package com.cyvomex.phone_runze.common.model;

import java.io.Serializable;

public class FeedBackInfo implements Serializable {
    private String content;
    private String link;
    private String os;
    private String version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
