/*
 * Holds one staff member's data, including team ids and team names as two string lists and two
 * separate boolean flags for selection and checking. Equality and hashing depend only on suId, so
 * instances with the same id count as the same staff member in lists and hash collections.
 */
package com.cyvomex.phone_runze.team.model;

import java.io.Serializable;
import java.util.List;

public class StaffInfo implements Serializable {
    /**
     * Separate from isChecked; each flag has its own accessors and neither affects equals.
     */
    private boolean isSelected;
    private String head;
    private String suNike;
    /**
     * The only field used by equals and hashCode, so changing it on an object already stored in a
     * HashSet or as a HashMap key leaves it in the wrong bucket.
     */
    private int suId;
    private String sgId;
    private String scId;
    private String suName;
    private int suUserType;
    private String suUserTypeName;
    private String suPosition;
    private List<String> sgIdList;
    private List<String> sgNameList;
    private String modifySuId;
    private String suType;
    private boolean isChecked;

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String getModifySuId() {
        return modifySuId;
    }

    public void setModifySuId(String modifySuId) {
        this.modifySuId = modifySuId;
    }

    public String getSuType() {
        return suType;
    }

    public void setSuType(String suType) {
        this.suType = suType;
    }

    public int getSuId() {
        return suId;
    }

    public String getSuUserTypeName() {
        return suUserTypeName;
    }

    public void setSuUserTypeName(String suUserTypeName) {
        this.suUserTypeName = suUserTypeName;
    }

    public String getSgId() {
        return sgId;
    }

    public void setSgId(String sgId) {
        this.sgId = sgId;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getSuName() {
        return suName;
    }

    public void setSuName(String suName) {
        this.suName = suName;
    }

    public int getSuUserType() {
        return suUserType;
    }

    public void setSuUserType(int suUserType) {
        this.suUserType = suUserType;
    }

    public String getSuPosition() {
        return suPosition;
    }

    public void setSuPosition(String suPosition) {
        this.suPosition = suPosition;
    }

    public List<String> getSgIdList() {
        return sgIdList;
    }

    public void setSgIdList(List<String> sgIdList) {
        this.sgIdList = sgIdList;
    }

    public List<String> getSgNameList() {
        return sgNameList;
    }

    public void setSgNameList(List<String> sgNameList) {
        this.sgNameList = sgNameList;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-StaffInfo argument fails the instanceof test and returns false before any
        // field is read.
        if (!(o instanceof StaffInfo))
            return false;
        if (this == o)
            return true;
        StaffInfo i = (StaffInfo) o;
        // Only the ids are compared: two objects with suId 7 are equal even if their names or
        // flags differ, so list remove or contains matches by id.
        return this.getSuId() == i.getSuId();
    }

    @Override
    public int hashCode() {
        // Returning suId keeps hashing consistent with equals; for suId 7 the hash is 7.
        return suId;
    }
}
