/*
 * Carries one named group with an int state and the list of child equipment entries under it. Each
 * entry is a ChildDataBean with its own state, counters and display strings. Both levels are
 * Serializable field beans whose accessors only read and write fields. The group's state and each
 * child's state are therefore stored separately, and nothing here keeps them in step.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import java.io.Serializable;
import java.util.List;

/**
 * 受控设备列表
 */

public class EquipmentInfo implements Serializable {

    private String epetName;
    private int state;    // 工况
    /**
     * childData stays null until set, and getChildData returns the stored list itself, so callers
     * must null-check before iterating and must expect their edits to reach this object.
     */
    private List<ChildDataBean> childData;


    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getEpetName() {
        return epetName;
    }

    public void setEpetName(String epetName) {
        this.epetName = epetName;
    }

    public List<ChildDataBean> getChildData() {
        return childData;
    }

    public void setChildData(List<ChildDataBean> childData) {
        this.childData = childData;
    }

    /**
     * epeId is an int here, the same type as EquipmentDetailInfo.epeId. isEfficient is a String
     * rather than a boolean, so tests on it compare text.
     */
    public static class ChildDataBean implements Serializable {

        private String epeName;
        private String epeImage;
        /**
         * production, utilizationRate, shapedProcess and finish are ints, so a fractional figure
         * must be rounded before it is set, and each reads 0 if never set.
         */
        private int production;
        private int utilizationRate;
        private int shapedProcess;
        private int finish;
        /**
         * estimateTime is kept as text, and nothing here parses or validates it.
         */
        private String estimateTime;
        private int state;      //工况
        private int epeId;// 设备id
        private String isEfficient;// 能效设备
        private String epeModel;// 设备型号

        public String getEpeName() {
            return epeName;
        }

        public void setEpeName(String epeName) {
            this.epeName = epeName;
        }


        public String getEpeModel() {
            return epeModel;
        }

        public void setEpeModel(String epeModel) {
            this.epeModel = epeModel;
        }


        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getEpeId() {
            return epeId;
        }

        public void setEpeId(int epeId) {
            this.epeId = epeId;
        }

        public String getIsEfficient() {
            return isEfficient;
        }

        public void setIsEfficient(String isEfficient) {
            this.isEfficient = isEfficient;
        }

        public String getEpeImage() {
            return epeImage;
        }

        public void setEpeImage(String epeImage) {
            this.epeImage = epeImage;
        }

        public int getProduction() {
            return production;
        }

        public void setProduction(int production) {
            this.production = production;
        }

        public int getUtilizationRate() {
            return utilizationRate;
        }

        public void setUtilizationRate(int utilizationRate) {
            this.utilizationRate = utilizationRate;
        }

        public int getShapedProcess() {
            return shapedProcess;
        }

        public void setShapedProcess(int shapedProcess) {
            this.shapedProcess = shapedProcess;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public String getEstimateTime() {
            return estimateTime;
        }

        public void setEstimateTime(String estimateTime) {
            this.estimateTime = estimateTime;
        }
    }
}
