package com.cyvomex.phone_runze.attestat.model;

import java.io.Serializable;

/**
 * Area code item; callers read no member of it.
 */
public class AreaCodeInfo implements Serializable {
}
