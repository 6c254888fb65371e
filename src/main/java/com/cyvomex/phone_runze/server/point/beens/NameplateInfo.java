/*
 * Nested bean for one device's nameplate. It holds string details such as name, model, image,
 * installationSite, supplier and company names, plus numeric ids and numbers, a runState and a
 * last_update_time, then two lists. parameter holds ParameterBean entries with a name, lastValue,
 * unit, upstream and down strings and two boolean flags. control holds ControlBean entries, each
 * with value fields, a valueRange and a convert list of ConvertBean value/name pairs. All nested
 * types are static and Serializable; lists are stored by reference and stay null until set.
 */
package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;
import java.util.List;

public class NameplateInfo implements Serializable {
    private String name;
    private String model;
    private String image;
    /**
     * installationSite, supplier_name and company_name are free text; because the names mix
     * camelCase and underscores, each accessor follows its field's own spelling, such as
     * getSupplier_name.
     */
    private String installationSite;
    private String supplier_name;
    /**
     * start_time is a string while last_update_time is a long; the two are kept in different forms
     * and nothing converts between them.
     */
    private String start_time;
    private String company_name;
    /**
     * company_id, device_id and device_template_id are ints, each 0 until set, so a zero id cannot
     * be told from a missing one.
     */
    private int company_id;
    private int device_id;
    /**
     * company_number is an int but device_number is a long, so only the latter holds numbers
     * beyond the int range.
     */
    private int company_number;
    private long device_number;
    private int device_template_id;
    /**
     * runState is a plain int with no check on its value; unset, it reads 0.
     */
    private int runState;
    private long last_update_time;
    /**
     * Both lists may be null; Java serialization of this bean also needs the concrete list classes
     * to be Serializable, as the element beans are.
     */
    private List<ParameterBean> parameter;
    private List<ControlBean> control;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInstallationSite() {
        return installationSite;
    }

    public void setInstallationSite(String installationSite) {
        this.installationSite = installationSite;
    }

    public String getSupplier_name() {
        return supplier_name;
    }

    public void setSupplier_name(String supplier_name) {
        this.supplier_name = supplier_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public int getDevice_id() {
        return device_id;
    }

    public void setDevice_id(int device_id) {
        this.device_id = device_id;
    }

    public int getCompany_number() {
        return company_number;
    }

    public void setCompany_number(int company_number) {
        this.company_number = company_number;
    }

    public long getDevice_number() {
        return device_number;
    }

    public void setDevice_number(long device_number) {
        this.device_number = device_number;
    }

    public int getDevice_template_id() {
        return device_template_id;
    }

    public void setDevice_template_id(int device_template_id) {
        this.device_template_id = device_template_id;
    }

    public int getRunState() {
        return runState;
    }

    public void setRunState(int runState) {
        this.runState = runState;
    }

    public long getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(long last_update_time) {
        this.last_update_time = last_update_time;
    }

    public List<ParameterBean> getParameter() {
        return parameter;
    }

    public void setParameter(List<ParameterBean> parameter) {
        this.parameter = parameter;
    }

    public List<ControlBean> getControl() {
        return control;
    }

    public void setControl(List<ControlBean> control) {
        this.control = control;
    }

    /**
     * One parameter row; lastValue, upstream and down are strings, so comparing a value with them
     * needs parsing.
     */
    public static class ParameterBean implements Serializable {
        private String name;
        private String lastValue;
        private String unit;
        private String upstream;
        private String down;
        private boolean alarm;
        private boolean record;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLastValue() {
            return lastValue;
        }

        public void setLastValue(String lastValue) {
            this.lastValue = lastValue;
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

        public String getDown() {
            return down;
        }

        public void setDown(String down) {
            this.down = down;
        }

        /**
         * This boolean getter is named getAlarm while record uses isRecord; callers must use each
         * exact name.
         */
        public boolean getAlarm() {
            return alarm;
        }

        public void setAlarm(boolean alarm) {
            this.alarm = alarm;
        }

        public boolean isRecord() {
            return record;
        }

        public void setRecord(boolean record) {
            this.record = record;
        }
    }

    /**
     * One control entry: text fields name, unit, type, image, fc, depositAddress and valueType, a
     * double value, an int valuefloat, a valueRange list and a convert list.
     */
    public static class ControlBean implements Serializable {
        private String name;
        private String unit;
        private String type;
        private String image;
        private String fc;
        private String depositAddress;
        private String valueType;
        /**
         * value is a double while valueRange holds Integer elements; nothing here checks that
         * value lies within the range.
         */
        private double value;
        /**
         * An int kept separately from value; nothing in this class applies it to value.
         */
        private int valuefloat;
        /**
         * Nothing checks the list's size; a null element would throw NullPointerException if
         * unboxed to int.
         */
        private List<Integer> valueRange;
        /**
         * List of ConvertBean pairs, null until set.
         */
        private List<ConvertBean> convert;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getFc() {
            return fc;
        }

        public void setFc(String fc) {
            this.fc = fc;
        }

        public String getDepositAddress() {
            return depositAddress;
        }

        public void setDepositAddress(String depositAddress) {
            this.depositAddress = depositAddress;
        }

        public String getValueType() {
            return valueType;
        }

        public void setValueType(String valueType) {
            this.valueType = valueType;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public int getValuefloat() {
            return valuefloat;
        }

        public void setValuefloat(int valuefloat) {
            this.valuefloat = valuefloat;
        }

        public List<Integer> getValueRange() {
            return valueRange;
        }

        public void setValueRange(List<Integer> valueRange) {
            this.valueRange = valueRange;
        }

        public List<ConvertBean> getConvert() {
            return convert;
        }

        public void setConvert(List<ConvertBean> convert) {
            this.convert = convert;
        }
    }

    /**
     * Static nested pair of value and name strings; the value is text, so matching it against a
     * ControlBean's double value needs conversion.
     */
    public static class ConvertBean implements Serializable {
        private String value;
        private String name;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
