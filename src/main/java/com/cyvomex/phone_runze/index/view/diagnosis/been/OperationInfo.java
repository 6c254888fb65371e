/*
 * Holds an operating-status snapshot as a serializable bean: three ItemBean groups of solved,
 * unsolved and total counts, plus two overall integer counts. All are read and written through
 * plain getters and setters, with no checks and no derived values.
 */
package com.cyvomex.phone_runze.index.view.diagnosis.been;

import java.io.Serializable;

/**
 * 运行状况
 */

public class OperationInfo implements Serializable {
    /**
     * The three ItemBean fields stay null until their setters are called, while the two int counts
     * default to 0.
     */
    private ItemBean patrol;
    private ItemBean alarm;
    private ItemBean hiddenTrouble;
    private int totalItem;
    private int unsolved;

    public ItemBean getPatrol() {
        return patrol;
    }

    public void setPatrol(ItemBean patrol) {
        this.patrol = patrol;
    }

    public ItemBean getAlarm() {
        return alarm;
    }

    public void setAlarm(ItemBean alarm) {
        this.alarm = alarm;
    }

    public ItemBean getHiddenTrouble() {
        return hiddenTrouble;
    }

    public void setHiddenTrouble(ItemBean hiddenTrouble) {
        this.hiddenTrouble = hiddenTrouble;
    }

    public int getTotalItem() {
        return totalItem;
    }

    public void setTotalItem(int totalItem) {
        this.totalItem = totalItem;
    }

    public int getUnsolved() {
        return unsolved;
    }

    public void setUnsolved(int unsolved) {
        this.unsolved = unsolved;
    }

    /**
     * It is nested static, so it can be created and serialized without an OperationInfo. Its three
     * counts are stored independently, so total is not computed from solved and unsolved.
     */
    public static class ItemBean implements Serializable {
        private int solved;
        private int unsolved;
        private int total;

        public int getSolved() {
            return solved;
        }

        public void setSolved(int solved) {
            this.solved = solved;
        }

        public int getUnsolved() {
            return unsolved;
        }

        public void setUnsolved(int unsolved) {
            this.unsolved = unsolved;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
