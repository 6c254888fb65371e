/*
 * Callback contract for loading data by start time, erId and catageory.
 */
package com.cyvomex.phone_runze.compare.inf;

public interface LeftInterface {
	void loadData(String scSatrtTime ,int erId ,int catageory);
}
