/*
 * Callback contract delivering a compare time range and a height count.
 */
package com.cyvomex.phone_runze.server.projectlist;

public interface SettingInterface {
    void loadCompareTime(int startTime,int endTime);
    void loadHeightNum(int heightNum);
}
