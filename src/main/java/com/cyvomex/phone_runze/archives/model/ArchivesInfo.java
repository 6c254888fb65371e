/*
 * Serializable record holding createTime, linkMan, tel, remark, address and an image list, each
 * with a plain getter and setter.
 */
package com.cyvomex.phone_runze.archives.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so it can be passed in an Intent extra or a Bundle.
 */
public class ArchivesInfo implements Serializable {
    private String createTime;
    private String linkMan;
    private String tel;
    private String remark;
    private String address;
    /**
     * The getter and setter share this list reference without copying, so changes made through
     * either are visible to the holder.
     */
    private List<String> image;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
