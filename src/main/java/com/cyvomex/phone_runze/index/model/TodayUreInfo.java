/*
 * Serializable holder of five float figures, ytsum, yony, money, monm and sum, plus an isanalog
 * flag, each with a getter and setter that store and return the value unchanged.
 */
package com.cyvomex.phone_runze.index.model;

import java.io.Serializable;

public class TodayUreInfo implements Serializable {
    /**
     * Every figure is a float, so it keeps only about seven significant digits, and larger values
     * lose their last digits when set.
     */
    private float ytsum;
    private float yony;
    private float money;
    private float monm;
    private float sum;
    private boolean isanalog;

    public float getYtsum() {
        return ytsum;
    }

    public void setYtsum(float ytsum) {
        this.ytsum = ytsum;
    }

    public float getYony() {
        return yony;
    }

    public void setYony(float yony) {
        this.yony = yony;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    public float getMonm() {
        return monm;
    }

    public void setMonm(float monm) {
        this.monm = monm;
    }

    public float getSum() {
        return sum;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    public boolean isIsanalog() {
        return isanalog;
    }

    public void setIsanalog(boolean isanalog) {
        this.isanalog = isanalog;
    }
}
