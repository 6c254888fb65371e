package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

/** A meter reading's chart request: CrossScreenActivity reads it as the PostParamInfos it extends (name, dates). */
public class PostParamInfo extends PostParamInfos implements Serializable {
    private int edmId;
    private String parameter;

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
