/*
 * Bean for one module holding an int id, a name, an int customized and a local boolean flag;
 * values are stored as set.
 */
package com.cyvomex.phone_runze.pandect.model;

import java.io.Serializable;

public class ModuleBeanInfo implements Serializable {
    private int id;
    private String name;
    private int customized;
    // Client-side flag, not sent by the server.
    private boolean hasOpenMenu;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCustomized() {
        return customized;
    }

    public void setCustomized(int customized) {
        this.customized = customized;
    }

    /**
     * Named hasOpenMenu rather than isHasOpenMenu, so JavaBeans introspection does not treat it as
     * a property getter; call it directly.
     */
    public boolean hasOpenMenu() {
        return hasOpenMenu;
    }

    public void setHasOpenMenu(boolean hasOpenMenu) {
        this.hasOpenMenu = hasOpenMenu;
    }
}
