/*
 * Holds a column heading text and a boolean current flag. The two-argument constructor sets both,
 * and the empty one leaves the text null and the flag false.
 */
package com.cyvomex.phone_runze.server.table.model;

import java.io.Serializable;

public class TopTitleInfo implements Serializable {
    private String content;
    private boolean current;

    public TopTitleInfo() {
    }

    public TopTitleInfo(String content, boolean current) {
        this.content = content;
        this.current = current;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
