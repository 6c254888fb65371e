/*
 * Bundles a list of TeamInfo groups with a list of StaffInfo users; both getters return null until
 * the matching setter is called.
 */
package com.cyvomex.phone_runze.team.model;

import java.io.Serializable;
import java.util.List;

public class TeamManageInfo implements Serializable{
    private List<TeamInfo> gruop;
    private List<StaffInfo> user;

    public List<TeamInfo> getGruop() {
        return gruop;
    }

    public void setGruop(List<TeamInfo> gruop) {
        this.gruop = gruop;
    }

    public List<StaffInfo> getUser() {
        return user;
    }

    public void setUser(List<StaffInfo> user) {
        this.user = user;
    }
}
