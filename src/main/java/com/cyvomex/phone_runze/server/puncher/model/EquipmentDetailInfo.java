/*
 * Holds the full record for one equipment item as a Serializable bean read and written through
 * Gson. Top-level scalar fields sit beside four lists: two of AddressInfo and one each of the
 * nested ParameterBean and ControlBean types. Gson maps fields by their names, so each field name
 * is also its JSON key unless an annotation says otherwise. The getters and setters only read and
 * write fields, with no checks, conversion or copying, and they need no particular call order.
 */
package com.cyvomex.phone_runze.server.puncher.model;

import com.google.gson.annotations.SerializedName;
import com.cyvomex.phone_runze.login.model.AddressInfo;

import java.io.Serializable;
import java.util.List;

public class EquipmentDetailInfo implements Serializable {

    /**
     * When the data omits a numeric key such as state or valid, the field keeps Java's default of
     * 0, so a 0 read here cannot be told apart from a 0 that was present in the data.
     */
    private int state;
    private int valid;
    private int edsId;
    private String epeName;
    private String epetemId;
    private String scId;
    private int creater;
    private String epeBrand;
    private String epeModel;
    private int modifyCreater;
    /**
     * createDate and modifyDate are held as long numbers. The lastCreateTime, lastPatrolTime and
     * lastParameterTime fields below are strings stored exactly as received, so the two kinds need
     * different handling when shown or compared.
     */
    private long createDate;
    private long modifyDate;
    private String type;
    private int edmId;
    /**
     * The four list fields stay null when their keys are missing. Each getter returns the stored
     * list itself and each setter keeps the caller's reference, so callers must null-check, and
     * any change made to a returned list changes this model.
     */
    private List<ControlBean> control;
    private List<AddressInfo> patrol;
    private List<AddressInfo> designer;
    private List<ParameterBean> parameter;
    private int isAccess;
    private int epetId;// 设备型号id

    /**
     * epeId is an int here but a String inside ParameterBean, so matching a parameter to its
     * equipment needs a conversion on one side.
     */
    private int epeId;// 设备id
    private String epeImage; // 设备图片
    private String isEfficient;// 能效设备
    private String lastCreateTime; // 产量日期
    private String lastPatrolTime;//巡检日期
    private String lastParameterTime;//参数同步日期
    /**
     * update is a long like createDate; renaming this or any other field would change the JSON key
     * Gson uses for it.
     */
    private long update;//更新时间戳

    public String getIsEfficient() {
        return isEfficient;
    }

    public void setIsEfficient(String isEfficient) {
        this.isEfficient = isEfficient;
    }

    public int getModifyCreater() {
        return modifyCreater;
    }

    public void setModifyCreater(int modifyCreater) {
        this.modifyCreater = modifyCreater;
    }

    public String getEpeBrand() {
        return epeBrand;
    }

    public void setEpeBrand(String epeBrand) {
        this.epeBrand = epeBrand;
    }

    public long getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(long modifyDate) {
        this.modifyDate = modifyDate;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getValid() {
        return valid;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    public int getIsAccess() {
        return isAccess;
    }

    public void setIsAccess(int isAccess) {
        this.isAccess = isAccess;
    }

    public String getLastPatrolTime() {
        return lastPatrolTime;
    }

    public void setLastPatrolTime(String lastPatrolTime) {
        this.lastPatrolTime = lastPatrolTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEpetemId() {
        return epetemId;
    }

    public void setEpetemId(String epetemId) {
        this.epetemId = epetemId;
    }

    public int getEpeId() {
        return epeId;
    }

    public void setEpeId(int epeId) {
        this.epeId = epeId;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public String getLastCreateTime() {
        return lastCreateTime;
    }

    public void setLastCreateTime(String lastCreateTime) {
        this.lastCreateTime = lastCreateTime;
    }

    public int getEdsId() {
        return edsId;
    }

    public void setEdsId(int edsId) {
        this.edsId = edsId;
    }

    public String getEpeName() {
        return epeName;
    }

    public void setEpeName(String epeName) {
        this.epeName = epeName;
    }

    public int getEdmId() {
        return edmId;
    }

    public void setEdmId(int edmId) {
        this.edmId = edmId;
    }

    public String getLastParameterTime() {
        return lastParameterTime;
    }

    public void setLastParameterTime(String lastParameterTime) {
        this.lastParameterTime = lastParameterTime;
    }

    public int getCreater() {
        return creater;
    }

    public void setCreater(int creater) {
        this.creater = creater;
    }

    public int getEpetId() {
        return epetId;
    }

    public void setEpetId(int epetId) {
        this.epetId = epetId;
    }

    public String getEpeModel() {
        return epeModel;
    }

    public void setEpeModel(String epeModel) {
        this.epeModel = epeModel;
    }

    public String getEpeImage() {
        return epeImage;
    }

    public void setEpeImage(String epeImage) {
        this.epeImage = epeImage;
    }

    public List<ControlBean> getControl() {
        return control;
    }

    public void setControl(List<ControlBean> control) {
        this.control = control;
    }

    public List<AddressInfo> getPatrol() {
        return patrol;
    }

    public void setPatrol(List<AddressInfo> patrol) {
        this.patrol = patrol;
    }

    public List<AddressInfo> getDesigner() {
        return designer;
    }

    public void setDesigner(List<AddressInfo> designer) {
        this.designer = designer;
    }

    public List<ParameterBean> getParameter() {
        return parameter;
    }

    public void setParameter(List<ParameterBean> parameter) {
        this.parameter = parameter;
    }

    /**
     * One parameter entry, with value, unit, upstream and down kept as strings and type and state
     * as ints. Gson can build it through the no-argument constructor, which leaves every field at
     * its default. The two-argument constructor sets only name and value, leaving isRecord false,
     * type and state 0 and the other strings null.
     */
    public static class ParameterBean implements Serializable {

        private String name;
        private String value;
        private String unit;
        private String upstream;
        private int type;
        private String down;
        private String epeId;
        /**
         * Gson reads this flag from the key isRecord because it maps by field name. The accessors
         * isRecord and setRecord use a different name but do not change that key.
         */
        private boolean isRecord; //true 已记录/已下发
        private int state;

        public ParameterBean() {
        }

        /**
         * For example, new ParameterBean("speed", "12") gives name "speed" and value "12" with
         * unit and epeId still null.
         */
        public ParameterBean(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public boolean isRecord() {
            return isRecord;
        }

        public void setRecord(boolean record) {
            isRecord = record;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUpstream() {
            return upstream;
        }

        public void setUpstream(String upstream) {
            this.upstream = upstream;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEpeId() {
            return epeId;
        }

        public void setEpeId(String epeId) {
            this.epeId = epeId;
        }
    }

    /**
     * One control entry. value and valuefloat are ints, valueRange is a list of boxed Integers,
     * and isWrite is a boolean that reads false when its key is absent.
     */
    public static class ControlBean implements Serializable {

        private String type;
        private String name;
        private int value;
        private String image;
        /**
         * interface is a Java keyword, so the field is named interfaceX, and this annotation makes
         * Gson read and write it under the JSON key interface; without it the key would become
         * interfaceX.
         */
        @SerializedName("interface")
        private String interfaceX;
        private int controlId;
        private int valuefloat;
        private String valueType;
        private String unit;
        private boolean isWrite;
        /**
         * valueRange stays null when absent. Its elements are Integer objects, so a null element
         * in the data would throw on unboxing to int.
         */
        private List<Integer> valueRange;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Because value is an int, Gson fails the parse on a fractional number such as 1.5 for
         * this key instead of truncating it.
         */
        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getInterfaceX() {
            return interfaceX;
        }

        public void setInterfaceX(String interfaceX) {
            this.interfaceX = interfaceX;
        }

        public int getControlId() {
            return controlId;
        }

        public void setControlId(int controlId) {
            this.controlId = controlId;
        }

        public int getValuefloat() {
            return valuefloat;
        }

        public void setValuefloat(int valuefloat) {
            this.valuefloat = valuefloat;
        }

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * The getter is named isIsWrite, but the JSON key still follows the field name isWrite.
         */
        public boolean isIsWrite() {
            return isWrite;
        }

        public void setIsWrite(boolean isWrite) {
            this.isWrite = isWrite;
        }

        public List<Integer> getValueRange() {
            return valueRange;
        }

        public void setValueRange(List<Integer> valueRange) {
            this.valueRange = valueRange;
        }
    }
}
