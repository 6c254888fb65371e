/*
 * Holds thirteen int values, each kept in a private field and reached only through its own getter
 * and setter pair, with no logic between them. The class implements Serializable, so an instance
 * can pass through Java serialization, for example as an extra between Android components.
 */
package com.cyvomex.phone_runze.index.view.manage.model;

import java.io.Serializable;

public class ManageServiceInfo implements Serializable {


    /**
     * Every field starts at 0 until its setter runs, so reading 0 cannot tell an unset value from
     * one set to 0. No serialVersionUID is declared, so Java derives one from the class shape, and
     * adding, removing or renaming any of these fields changes the serialized form.
     */
    private int smsRepair;
    private int smsRent;
    private int smsMeterReadingManage;
    private int smsEnerSavingEvaluation;
    private int smsEnergyCalendar;
    private int smsMyCall;
    private int smsData;
    private int smsTeam;
    private int smsRemote;
    private int smsIsCompInfo;
    private int smsMyProject;
    private int smsCharts;
    private int smsCarbonFootprint;


    /**
     * Each getter returns its field as is and each setter overwrites it without checks, so any
     * int, negatives included, is accepted.
     */
    public int getSmsRepair() {
        return smsRepair;
    }

    public void setSmsRepair(int smsRepair) {
        this.smsRepair = smsRepair;
    }

    public int getSmsRent() {
        return smsRent;
    }

    public void setSmsRent(int smsRent) {
        this.smsRent = smsRent;
    }

    public int getSmsMeterReadingManage() {
        return smsMeterReadingManage;
    }

    public void setSmsMeterReadingManage(int smsMeterReadingManage) {
        this.smsMeterReadingManage = smsMeterReadingManage;
    }

    public int getSmsEnerSavingEvaluation() {
        return smsEnerSavingEvaluation;
    }

    public void setSmsEnerSavingEvaluation(int smsEnerSavingEvaluation) {
        this.smsEnerSavingEvaluation = smsEnerSavingEvaluation;
    }

    public int getSmsEnergyCalendar() {
        return smsEnergyCalendar;
    }

    public void setSmsEnergyCalendar(int smsEnergyCalendar) {
        this.smsEnergyCalendar = smsEnergyCalendar;
    }

    public int getSmsMyCall() {
        return smsMyCall;
    }

    public void setSmsMyCall(int smsMyCall) {
        this.smsMyCall = smsMyCall;
    }

    public int getSmsData() {
        return smsData;
    }

    public void setSmsData(int smsData) {
        this.smsData = smsData;
    }

    public int getSmsTeam() {
        return smsTeam;
    }

    public void setSmsTeam(int smsTeam) {
        this.smsTeam = smsTeam;
    }

    public int getSmsRemote() {
        return smsRemote;
    }

    public void setSmsRemote(int smsRemote) {
        this.smsRemote = smsRemote;
    }

    public int getSmsIsCompInfo() {
        return smsIsCompInfo;
    }

    public void setSmsIsCompInfo(int smsIsCompInfo) {
        this.smsIsCompInfo = smsIsCompInfo;
    }

    public int getSmsMyProject() {
        return smsMyProject;
    }

    public void setSmsMyProject(int smsMyProject) {
        this.smsMyProject = smsMyProject;
    }

    public int getSmsCharts() {
        return smsCharts;
    }

    public void setSmsCharts(int smsCharts) {
        this.smsCharts = smsCharts;
    }

    public int getSmsCarbonFootprint() {
        return smsCarbonFootprint;
    }

    public void setSmsCarbonFootprint(int smsCarbonFootprint) {
        this.smsCarbonFootprint = smsCarbonFootprint;
    }
}
