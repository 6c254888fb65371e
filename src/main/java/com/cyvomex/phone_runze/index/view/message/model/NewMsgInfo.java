/*
 * Serializable message summary: title, content, creation time and image address as strings, an int
 * message type, an int unread count and a boolean point flag. Nothing is validated or derived, so
 * the ints read 0 and the flag reads false until set.
 */
package com.cyvomex.phone_runze.index.view.message.model;

import java.io.Serializable;

public class NewMsgInfo implements Serializable {
    private String title;
    private String content;
    private String createTime;
    private String imageUrl;
    private int messageType;
    /**
     * A plain int that nothing here bounds, so a negative value is accepted as is.
     */
    private int unreadCount;
    /**
     * Independent of unreadCount; nothing here sets it from a count above 0.
     */
    private boolean point;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean isPoint() {
        return point;
    }

    public void setPoint(boolean point) {
        this.point = point;
    }
}
