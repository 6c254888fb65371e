/*
 * Single callback for loading data between two times, with content and scId.
 */
package com.cyvomex.phone_runze.compare.inf;

public interface Timenterface {
	void loadData(String startTime, String endTIme, String content, String scId);
}
