/*
 * Serializable submission object with the same identifying fields as PostPatrolInputInfo: edpptId,
 * edpId, scId, edpName, suId, suNike, date, frequency and cycle. In place of hour and the patrol
 * list, it holds free-text title and content strings. Each field has a plain getter and setter and
 * no validation.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class PostRunConditionInfo implements Serializable{

    private String edpptId;
    private int edpId;
    private String scId;
    private String edpName;
    private int suId;
    private String suNike;
    /**
     * Held as an int, like the date in PostPatrolInputInfo.
     */
    private int date;
    /**
     * Both title and content are null until their setters are called.
     */
    private String title;
    private String content;
    private int frequency;
    private int cycle;

    public String getEdpptId() {
        return edpptId;
    }

    public void setEdpptId(String edpptId) {
        this.edpptId = edpptId;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getEdpName() {
        return edpName;
    }

    public void setEdpName(String edpName) {
        this.edpName = edpName;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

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

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }
}
