/*
 * Serializable request body holding a single int id, which reads 0 until setId is called.
 */
package com.cyvomex.phone_runze.index.view.manage.model;

import java.io.Serializable;

public class ServerRequestInfo implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
