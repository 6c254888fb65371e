/*
 * Serializable person record of nick, imageUrl, userName, userType, company_show, photo and ext.
 * All fields are Strings except the boolean company_show, and each has a plain getter and setter.
 */
package com.cyvomex.phone_runze.attestat.model;

import java.io.Serializable;

public class PersonInfo implements Serializable {
    private String nick;
    private String imageUrl;
    private String userName;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String userType;
    /**
     * Defaults to false when never set.
     */
    private boolean company_show;
    private String photo;
    private String ext;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The getter uses the get prefix even though the field is boolean.
     */
    public boolean getCompany_show() {
        return company_show;
    }

    public void setCompany_show(boolean company_show) {
        this.company_show = company_show;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
