/*
 * Serializable paging query with a search text field, seachName, plus skip and limit ints. The
 * ints read 0 until set and are never range-checked here.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;

public class PostParma implements Serializable {
    private String seachName;
    private int skip;
    private int limit;

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }

    public int getSkip() {
        return skip;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}
