/*
 * Serializable paging query made of a company name filter plus skip and limit counts. Both ints
 * read 0 until set, and nothing here checks their range or that they are set.
 */
package com.cyvomex.phone_runze.index.view.archives.been;

import java.io.Serializable;

public class PostDeviceParma implements Serializable {
    private String company_name;
    private int skip;
    private int limit;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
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
