/*
 * Nested counter bean with top-level int counts sum, start, stop, fault, discon, noAccess and
 * alarm, plus a child list of ChildBean, each carrying its own edsName and counts. Nothing here
 * derives sum from the other counts or checks that the children add up to the totals; each value
 * is only what was set. The child list is kept by reference, so changes made through getChild show
 * in the bean.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;
import java.util.List;

public class DeviceManagerInfo implements Serializable {
    /**
     * Every count defaults to 0 when not set, so a missing value reads the same as a real zero.
     */
    private int sum;
    private int start;
    private int stop;
    private int fault;
    private int discon;
    private int noAccess;
    private int alarm;
    /**
     * Null until setChild is called, so callers iterating it must handle that case.
     */
    private List<ChildBean> child;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStop() {
        return stop;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getFault() {
        return fault;
    }

    public void setFault(int fault) {
        this.fault = fault;
    }

    public int getDiscon() {
        return discon;
    }

    public void setDiscon(int discon) {
        this.discon = discon;
    }

    public int getNoAccess() {
        return noAccess;
    }

    public void setNoAccess(int noAccess) {
        this.noAccess = noAccess;
    }

    public int getAlarm() {
        return alarm;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public void setChild(List<ChildBean> child) {
        this.child = child;
    }

    /**
     * Static nested, so a ChildBean can exist without a DeviceManagerInfo; it has sum, start,
     * stop, fault and alarm but no discon or noAccess counts.
     */
    public static class ChildBean implements Serializable {
        private String edsName;
        private int sum;
        private int start;
        private int stop;
        private int fault;
        private int alarm;

        public String getEdsName() {
            return edsName;
        }

        public void setEdsName(String edsName) {
            this.edsName = edsName;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getStop() {
            return stop;
        }

        public void setStop(int stop) {
            this.stop = stop;
        }

        public int getFault() {
            return fault;
        }

        public void setFault(int fault) {
            this.fault = fault;
        }

        public int getAlarm() {
            return alarm;
        }

        public void setAlarm(int alarm) {
            this.alarm = alarm;
        }
    }
}
