/*
 * Plain string holder for one income-distribution row: an annum label and the aEarningsRatio and
 * bEarningsRatio values, which EarnSeparateAdapter prints with "%" appended. No numeric checks are
 * made.
 */
package com.cyvomex.phone_runze.earnings.model;

public class IncomeDisInfo {

    private String annum;
    private String aEarningsRatio;
    private String bEarningsRatio;

    public String getAnnum() {
        return annum;
    }

    public void setAnnum(String annum) {
        this.annum = annum;
    }

    public String getbEarningsRatio() {
        return bEarningsRatio;
    }

    public void setbEarningsRatio(String bEarningsRatio) {
        this.bEarningsRatio = bEarningsRatio;
    }

    public String getaEarningsRatio() {
        return aEarningsRatio;
    }

    public void setaEarningsRatio(String aEarningsRatio) {
        this.aEarningsRatio = aEarningsRatio;
    }
}
