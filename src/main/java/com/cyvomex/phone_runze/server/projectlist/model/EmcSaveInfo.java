/*
 * Carries an energy management ID, start and end hours as integers, and string lists of ids, start
 * dates, end dates and chosen start and end dates. Fields are set and read only through accessors,
 * and the class has no logic of its own.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

import java.util.List;

public class EmcSaveInfo {


    private String  energyManageID;

    private int sDateHour;
    private int eDateHour;
    private List<String> edpIdList;
    private List<String> sDateList;
    private List<String> eDateList;

    public String getEnergyManageID() {
        return energyManageID;
    }

    public void setEnergyManageID(String energyManageID) {
        this.energyManageID = energyManageID;
    }

    /**
     * getSDateHour/setSDateHour and getsDateHour/setsDateHour all read and write the one sDateHour
     * field, and the two eDateHour pairs share eDateHour the same way, so a value set through
     * either spelling is seen through the other.
     */
    public int getSDateHour() {
        return sDateHour;
    }

    public void setSDateHour(int sDateHour) {
        this.sDateHour = sDateHour;
    }

    public int getEDateHour() {
        return eDateHour;
    }

    public void setEDateHour(int eDateHour) {
        this.eDateHour = eDateHour;
    }

    public int getsDateHour() {
        return sDateHour;
    }

    public void setsDateHour(int sDateHour) {
        this.sDateHour = sDateHour;
    }

    public int geteDateHour() {
        return eDateHour;
    }

    public void seteDateHour(int eDateHour) {
        this.eDateHour = eDateHour;
    }

    public List<String> getEdpIdList() {
        return edpIdList;
    }

    public void setEdpIdList(List<String> edpIdList) {
        this.edpIdList = edpIdList;
    }

    public List<String> getsDateList() {
        return sDateList;
    }

    public void setsDateList(List<String> sDateList) {
        this.sDateList = sDateList;
    }

    public List<String> geteDateList() {
        return eDateList;
    }

    public void seteDateList(List<String> eDateList) {
        this.eDateList = eDateList;
    }

    /**
     * These two lists are declared after the others but are set and read in the same way; they are
     * null until their setters run.
     */
    private List<String> sChoiceDate;
    private List<String> eChoiceDate;

    public List<String> getsChoiceDate() {
        return sChoiceDate;
    }

    public void setsChoiceDate(List<String> sChoiceDate) {
        this.sChoiceDate = sChoiceDate;
    }

    public List<String> geteChoiceDate() {
        return eChoiceDate;
    }

    public void seteChoiceDate(List<String> eChoiceDate) {
        this.eChoiceDate = eChoiceDate;
    }

}
