/*
 * Serializable bean that carries a state, a name, names and suId values for a boot side and a
 * shutdown side, their times as longs, and a nowTime. It has only fields with paired getters and
 * setters and no checks, so any value passes through unchanged.
 */
package com.cyvomex.phone_runze.server.condition.model;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization of an instance needs no other
 * serializable types.
 */
public class BootTimeInfo implements Serializable {

    /**
     * Defaults to 0 when never set, as do all the int and long fields.
     */
    private int state;
    private String name;
    private String bootName;
    private long bootTime;//开机时间
    private int bootSuId;//开机设备suid
    /**
     * Kept apart from bootSuId and shutdownSuId; the three are set independently.
     */
    private int suId;
    private String suNike;
    private String shutdownName;
    private long shutdownTime;//关机时间
    private int shutdownSuId;//关机设备suId
    /**
     * A long like the two times; this class only stores it, and callers decide what it holds.
     */
    private long nowTime;

    public int getShutdownSuId() {
        return shutdownSuId;
    }

    public void setShutdownSuId(int shutdownSuId) {
        this.shutdownSuId = shutdownSuId;
    }

    public long getBootTime() {
        return bootTime;
    }

    public void setBootTime(long bootTime) {
        this.bootTime = bootTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBootName() {
        return bootName;
    }

    public void setBootName(String bootName) {
        this.bootName = bootName;
    }

    public int getSuId() {
        return suId;
    }

    public void setSuId(int suId) {
        this.suId = suId;
    }

    public String getSuNike() {
        return suNike;
    }

    public void setSuNike(String suNike) {
        this.suNike = suNike;
    }

    public String getShutdownName() {
        return shutdownName;
    }

    public void setShutdownName(String shutdownName) {
        this.shutdownName = shutdownName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBootSuId() {
        return bootSuId;
    }

    public void setBootSuId(int bootSuId) {
        this.bootSuId = bootSuId;
    }

    public long getShutdownTime() {
        return shutdownTime;
    }

    public void setShutdownTime(long shutdownTime) {
        this.shutdownTime = shutdownTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }
}
