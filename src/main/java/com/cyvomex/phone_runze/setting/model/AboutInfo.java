/*
 * Declares an empty class that holds no fields and defines no methods.
 */
package com.cyvomex.phone_runze.setting.model;

public class AboutInfo {
}
