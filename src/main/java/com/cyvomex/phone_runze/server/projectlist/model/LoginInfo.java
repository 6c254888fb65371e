/*
 * Holds the user name and password for a login as plain strings, both null until set; the object
 * is Java-serializable.
 */
package com.cyvomex.phone_runze.server.projectlist.model;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private String user_name;
    private String password;

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
