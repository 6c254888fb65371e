/*
 * Holds the two integer lists, PMPList and sgIdList, that are sent up. It has plain accessors with
 * no validation, and both lists stay null until set.
 */
package com.cyvomex.phone_runze.setting.model;

import java.util.List;

/**
 * 工作流选择接口上送json实体
 */

public class WorkflowRequestInfo {

    private List<Integer> PMPList;
    private List<Integer> sgIdList;

    public List<Integer> getPMPList() {
        return PMPList;
    }

    public void setPMPList(List<Integer> PMPList) {
        this.PMPList = PMPList;
    }

    public List<Integer> getSgIdList() {
        return sgIdList;
    }

    public void setSgIdList(List<Integer> sgIdList) {
        this.sgIdList = sgIdList;
    }
}
