package com.cyvomex.phone_runze.server.point.beens;

import java.io.Serializable;

/**
 * Declared as a field only; no member is read.
 */
public class ControlInfo implements Serializable {
}
