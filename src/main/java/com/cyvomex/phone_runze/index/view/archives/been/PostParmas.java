/*
 * Serializable paging query with a company name search string, an int state, and skip and limit
 * counts. Each int reads 0 until set.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;

public class PostParmas implements Serializable {
    private String seach_company_name;
    /**
     * No allowed values are defined here, so an unset state is sent as 0.
     */
    private int state;
    private int skip;
    private int limit;

    public String getSeach_company_name() {
        return seach_company_name;
    }

    public void setSeach_company_name(String seach_company_name) {
        this.seach_company_name = seach_company_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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
