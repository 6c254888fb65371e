/*
 * Bean of resId, typeName and typeCode, with a three-argument constructor that fills all of them
 * at once and a no-argument one that leaves the ints at 0 and the name null.
 */
package com.cyvomex.phone_runze.server.energyanalysis.model;

import java.io.Serializable;

public class EnergyTypeInfo implements Serializable {
    private int resId;
    private String typeName;
    /**
     * An unset typeCode reads 0, so a 0 cannot be told apart from a missing code.
     */
    private int typeCode;

    public EnergyTypeInfo() {
    }

    public EnergyTypeInfo(int resId, String typeName, int typeCode) {
        this.resId = resId;
        this.typeName = typeName;
        this.typeCode = typeCode;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }
}
