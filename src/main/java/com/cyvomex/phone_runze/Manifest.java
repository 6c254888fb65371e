/*
 * Holds the app's custom push-message permission name as a string constant.
 */
package com.cyvomex.phone_runze;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.cyvomex.phone_runze.permission.JPUSH_MESSAGE";
    }
}
