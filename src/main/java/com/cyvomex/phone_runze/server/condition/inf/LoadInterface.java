/*
 * Callback that receives the five selected date and time parts as strings.
 */
package com.cyvomex.phone_runze.server.condition.inf;

public interface LoadInterface {
    void loadData(String year, String month, String day, String hour , String minute);
}
