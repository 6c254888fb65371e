/*
 * Carries saving evaluation details: the audit and energy-saving texts plus two SavingPhasesInfo
 * values, one per phase field.
 */
package com.cyvomex.phone_runze.earnings.model;

public class SavingSubInfo {

    private String audit;//审核机构
    /**
     * The saving figure is kept as text, so any numeric use has to parse it first.
     */
    private String energySaving;//节能量(tce)
    /**
     * The phases are two separate fields rather than a list, so exactly two are held.
     */
    private SavingPhasesInfo phases_1;
    private SavingPhasesInfo phases_2;

    public SavingPhasesInfo getPhases_1() {
        return phases_1;
    }

    public void setPhases_1(SavingPhasesInfo phases_1) {
        this.phases_1 = phases_1;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getEnergySaving() {
        return energySaving;
    }

    public void setEnergySaving(String energySaving) {
        this.energySaving = energySaving;
    }

    public SavingPhasesInfo getPhases_2() {
        return phases_2;
    }

    public void setPhases_2(SavingPhasesInfo phases_2) {
        this.phases_2 = phases_2;
    }
}
