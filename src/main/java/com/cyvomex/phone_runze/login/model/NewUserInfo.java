/*
 * Serializable user record with session id, id and org id as strings and a list of company ids.
 * The ids are kept as strings even when numeric.
 */
package com.cyvomex.phone_runze.login.model;

import java.io.Serializable;
import java.util.List;

public class NewUserInfo implements Serializable {
    private String sessionId;
    private String id;
    private String org_id;
    /**
     * Null until set; the setter keeps the caller's list reference, so changes to that list show
     * here.
     */
    private List<String> company_ids;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public List<String> getCompany_ids() {
        return company_ids;
    }

    public void setCompany_ids(List<String> company_ids) {
        this.company_ids = company_ids;
    }
}
