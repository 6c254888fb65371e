/*
 * Serializable request object holding a name, scId, edpptId, creator and modifier ids, lists of
 * edp and su ids, and frequency and cycle values. Every field is read and written through plain
 * accessors.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;
import java.util.List;

public class PostTableInfo implements Serializable {
    private String edpptId;
    private String name;
    private String scId;
    /**
     * Both this and modifyCreater are ints that read 0 until set.
     */
    private int creater;
    /**
     * Both id lists are stored by reference through their setters without copying, and they are
     * null until assigned.
     */
    private List<Integer> edpIdList;
    private List<Integer> suIdList;
    private int frequency;
    private int cycle;
    private int modifyCreater;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public List<Integer> getEdpIdList() {
        return edpIdList;
    }

    public void setEdpIdList(List<Integer> edpIdList) {
        this.edpIdList = edpIdList;
    }

    public List<Integer> getSuIdList() {
        return suIdList;
    }

    public void setSuIdList(List<Integer> suIdList) {
        this.suIdList = suIdList;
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

    public String getEdpptId() {
        return edpptId;
    }

    public void setEdpptId(String edpptId) {
        this.edpptId = edpptId;
    }

    public int getModifyCreater() {
        return modifyCreater;
    }

    public void setModifyCreater(int modifyCreater) {
        this.modifyCreater = modifyCreater;
    }
}
