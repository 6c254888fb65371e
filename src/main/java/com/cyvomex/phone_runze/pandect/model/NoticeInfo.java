/*
 * Holds one content string, null until set and returned exactly as stored, with no trimming or
 * check.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;

public class NoticeInfo implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
