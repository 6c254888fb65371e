/*
 * Bundles three lists of ServeInfo with a UserInfo in one Serializable object; each getter returns
 * the stored reference and each setter replaces it, with no copying or null checks.
 */
package com.cyvomex.phone_runze.index.view.manage.model;

import com.cyvomex.phone_runze.login.model.UserInfo;

import java.io.Serializable;
import java.util.List;

public class ReloadManageInfo implements Serializable{


    /**
     * Until their setters run, all three lists and the user are null, so callers must allow for
     * null rather than expect an empty list.
     */
    private List<ServeInfo> privatedatas;
    private List<ServeInfo> manageService;
    private List<ServeInfo> publicdatas;

    private UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<ServeInfo> getPublicdatas() {
        return publicdatas;
    }

    public void setPublicdatas(List<ServeInfo> publicdatas) {
        this.publicdatas = publicdatas;
    }

    public List<ServeInfo> getManageService() {
        return manageService;
    }

    public void setManageService(List<ServeInfo> manageService) {
        this.manageService = manageService;
    }

    public List<ServeInfo> getPrivatedatas() {
        return privatedatas;
    }

    public void setPrivatedatas(List<ServeInfo> privatedatas) {
        this.privatedatas = privatedatas;
    }
}
