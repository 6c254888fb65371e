package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

public class PostParamInfo implements Serializable {
    private int edmId;
    private String name;
    private String parameter;

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }
}
