/*
 * Four loadData overloads that take different mixes of date, group and id arguments.
 */
package com.cyvomex.phone_runze.compare.inf;

public interface LoadInterface {
		void loadData(int date, int group, int SC);
		void loadData(String date, String scId);
		void loadData(String date);
		void loadData(String date, String content, String scId);
}
