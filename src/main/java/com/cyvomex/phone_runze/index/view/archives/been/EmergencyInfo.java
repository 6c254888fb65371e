/*
 * Serializable flat record with snake_case fields: an int id, name, address and user name, start,
 * end and modify times held as strings, and int counts of alarms and devices. The getters and
 * setters keep the snake_case spelling, for example getUser_name. Nothing is validated, and the
 * times are never parsed here.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;

public class EmergencyInfo implements Serializable {
    private int id;
    private String name;
    private String address;
    private String user_name;
    private String start_time;
    private String end_time;
    private String modify_time;
    /**
     * Both counts are primitive ints that read 0 when unset, so a real count of 0 looks the same
     * as a missing one.
     */
    private int alarm_count;
    private int device_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getAlarm_count() {
        return alarm_count;
    }

    public void setAlarm_count(int alarm_count) {
        this.alarm_count = alarm_count;
    }

    public int getDevice_count() {
        return device_count;
    }

    public void setDevice_count(int device_count) {
        this.device_count = device_count;
    }
}
