/*
 * Serializable parameters for one device control post: company id and number, device id, a device
 * template id, a name, a float value, and the strings fc and depositAddress. The fields are plain
 * get/set pairs with no checks, and unset numbers read 0.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;

public class PostDeviceControlParma implements Serializable {
    private int company_id;
    private int device_id;
    private int company_number;
    /**
     * The only long field, so device numbers above 2147483647 fit here, while company_number is
     * limited to the int range.
     */
    private long device_number;
    private int device_template_id;
    private String name;
    /**
     * A float keeps about seven significant digits, so 16777217 stored here reads back as
     * 16777216.
     */
    private float value;
    private String fc;
    private String depositAddress;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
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
}
