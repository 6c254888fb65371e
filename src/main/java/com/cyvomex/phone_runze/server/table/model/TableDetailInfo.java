/*
 * Holds a table's name, its cycle and frequency as ints, and two selections: edpIdList with
 * edpNameList, and suIdList with suNikeList. The object is Java-serializable.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;
import java.util.List;

public class TableDetailInfo implements Serializable {
    private String name;
    private int cycle;
    private int frequency;
    /**
     * The ids come as a list of strings while the matching names come as one string, so nothing
     * here pairs them by index.
     */
    private List<String> edpIdList;
    private String edpNameList;
    /**
     * suIdList holds boxed Integers, unlike the strings in edpIdList, so its elements may be null.
     */
    private List<Integer> suIdList;
    private String suNikeList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCycle() {
        return cycle;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public List<String> getEdpIdList() {
        return edpIdList;
    }

    public void setEdpIdList(List<String> edpIdList) {
        this.edpIdList = edpIdList;
    }

    public String getEdpNameList() {
        return edpNameList;
    }

    public void setEdpNameList(String edpNameList) {
        this.edpNameList = edpNameList;
    }

    public List<Integer> getSuIdList() {
        return suIdList;
    }

    public void setSuIdList(List<Integer> suIdList) {
        this.suIdList = suIdList;
    }

    public String getSuNikeList() {
        return suNikeList;
    }

    public void setSuNikeList(String suNikeList) {
        this.suNikeList = suNikeList;
    }
}
