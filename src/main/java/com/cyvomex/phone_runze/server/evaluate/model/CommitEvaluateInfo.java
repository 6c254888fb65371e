/*
 * Wraps a single data list of SelectedAnswerInfo, kept by reference, so edits to the returned list
 * change this object.
 */
package com.cyvomex.phone_runze.server.evaluate.model;

import java.io.Serializable;
import java.util.List;

public class CommitEvaluateInfo implements Serializable {
    private List<SelectedAnswerInfo> data;

    public List<SelectedAnswerInfo> getData() {
        return data;
    }

    public void setData(List<SelectedAnswerInfo> data) {
        this.data = data;
    }
}
