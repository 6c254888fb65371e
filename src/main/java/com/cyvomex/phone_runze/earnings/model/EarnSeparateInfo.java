/*
 * Holds the two lists of an earnings-split result: the selectable projects and the
 * income-distribution rows of the kind EarnSeparateAdapter displays. The setters store the lists
 * by reference.
 */
package com.cyvomex.phone_runze.earnings.model;

import java.util.List;

public class EarnSeparateInfo {

    private List<ProjectInfo> projectname;
    private List<IncomeDisInfo> incomeDistribution;

    public List<ProjectInfo> getProjectname() {
        return projectname;
    }

    public void setProjectname(List<ProjectInfo> projectname) {
        this.projectname = projectname;
    }

    public List<IncomeDisInfo> getIncomeDistribution() {
        return incomeDistribution;
    }

    public void setIncomeDistribution(List<IncomeDisInfo> incomeDistribution) {
        this.incomeDistribution = incomeDistribution;
    }
}
