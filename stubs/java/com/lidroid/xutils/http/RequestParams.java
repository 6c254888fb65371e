// Stand-in for xUtils 2 RequestParams: headers plus either a body entity or form fields of a POST.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {

    private final Map<String, String> mHeaders = new LinkedHashMap<String, String>();
    private final List<String[]> mBodyParams = new ArrayList<String[]>();
    private HttpEntity mBodyEntity;

    public RequestParams() {
    }

    public void setHeader(String name, String value) {
        mHeaders.put(name, value);
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        mBodyEntity = bodyEntity;
    }

    /** A form field, sent url-encoded in the body (when no body entity is set). */
    public void addBodyParameter(String name, String value) {
        mBodyParams.add(new String[]{name, value});
    }

    Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** Content type of the body when no header names one. */
    String getBodyContentType() {
        if (mBodyEntity != null) {
            return mBodyEntity.getContentType() == null ? null : mBodyEntity.getContentType().getValue();
        }
        return mBodyParams.isEmpty() ? null : "application/x-www-form-urlencoded; charset=UTF-8";
    }

    byte[] getBody() throws IOException {
        if (mBodyEntity != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            mBodyEntity.writeTo(out);
            return out.toByteArray();
        }
        StringBuilder sb = new StringBuilder();
        for (String[] p : mBodyParams) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(p[1] == null ? "" : p[1], "UTF-8"));
        }
        return sb.toString().getBytes("UTF-8");
    }
}
