/*
 * Serializable node of a team tree. sgId names a team, sgParentId its parent, and child holds
 * nested nodes of the same type, so the tree can be any depth. sgPeopleNum and sgChildrenNum are
 * counts stored as given, and choose is a plain flag kept on the node. Nothing ties child to
 * sgChildrenNum or checks parent ids; the accessors store and return values unchanged.
 */
package com.cyvomex.phone_runze.team.model;

import java.io.Serializable;
import java.util.List;

public class TeamInfo implements Serializable {
    private String sgId;
    private String sgName;
    private String sgParentId;
    private int sgPeopleNum;
    private int sgChildrenNum;
    private boolean choose;
    /**
     * May be null when a node has no nested list.
     */
    private List<TeamInfo> child;

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }

    public String getSgName() {
        return sgName;
    }

    public void setSgName(String sgName) {
        this.sgName = sgName;
    }

    public String getSgParentId() {
        return sgParentId;
    }

    public void setSgParentId(String sgParentId) {
        this.sgParentId = sgParentId;
    }

    public int getSgPeopleNum() {
        return sgPeopleNum;
    }

    public void setSgPeopleNum(int sgPeopleNum) {
        this.sgPeopleNum = sgPeopleNum;
    }

    public int getSgChildrenNum() {
        return sgChildrenNum;
    }

    public void setSgChildrenNum(int sgChildrenNum) {
        this.sgChildrenNum = sgChildrenNum;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<TeamInfo> getChild() {
        return child;
    }

    public void setChild(List<TeamInfo> child) {
        this.child = child;
    }
}
