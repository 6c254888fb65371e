/*
 * Serializable gateway record with an int id, a name, a model and scId, exposed through plain
 * accessors.
 */
package com.cyvomex.phone_runze.data.model;

import java.io.Serializable;

public class GatewayDataInfo implements Serializable {
    //网关id
   private int edgId;
   //网关名称
   private String edgName;
   //网关型号
   private String  edgModel;
   //网关编号
   private String scId;

    /**
     * ExtraRequestInfo carries an int edgId of the same name and type.
     */
    public int getEdgId() {
        return edgId;
    }

    public void setEdgId(int edgId) {
        this.edgId = edgId;
    }

    public String getEdgName() {
        return edgName;
    }

    public void setEdgName(String edgName) {
        this.edgName = edgName;
    }

    /**
     * Name and model are free Strings with no checks, so null or empty values are accepted.
     */
    public String getEdgModel() {
        return edgModel;
    }

    public void setEdgModel(String edgModel) {
        this.edgModel = edgModel;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }
}
