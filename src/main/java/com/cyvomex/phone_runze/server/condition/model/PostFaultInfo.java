/*
 * Carries the fields of a reported fault: errorType, suId, edpId, a name and content, edpModel,
 * parameterName, scId and a list of image strings. Each setter only assigns its own field.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;
import java.util.List;

public class PostFaultInfo implements Serializable {
    private int errorType;
    private int suId;
    private String name;
    private String content;
    private String edpModel;
    private String parameterName;
    private String scId;
    private List<String> image;
    /**
     * edpId is an int here, while HitchAlarmInfo and PostHeaderInfo hold edpId as a String, so
     * values passed between them need conversion.
     */
    private int edpId;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getEdpId() {
        return edpId;
    }

    public void setEdpId(int edpId) {
        this.edpId = edpId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEdpModel() {
        return edpModel;
    }

    public void setEdpModel(String edpModel) {
        this.edpModel = edpModel;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    /**
     * Stores the caller's list reference as given, including null.
     */
    public void setImage(List<String> image) {
        this.image = image;
    }
}
