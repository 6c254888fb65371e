package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;

/**
 * Target of a dataSwitch whose result is only checked for success; no member is read.
 */
public class LoginWrapper implements Serializable {
}
