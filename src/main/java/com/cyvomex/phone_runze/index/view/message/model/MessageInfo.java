/*
 * Serializable message with a title, content and a send time kept as a string. Each field is
 * stored and returned unchanged.
 */
package com.cyvomex.phone_runze.index.view.message.model;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String title;
    private String content;
    private String sendTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
