/*
 * Bean of two strings, title and proposal, stored and returned as given; both read null until set.
 */
package com.cyvomex.phone_runze.server.evaluate.model;

import java.io.Serializable;

public class EvaluateAdviceInfo implements Serializable {
    private String title;
    private String proposal;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }
}
