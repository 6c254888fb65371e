/*
 * Serializable class with no fields or methods, so its instances carry no data.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class PostPatrolInfo implements Serializable {
}
