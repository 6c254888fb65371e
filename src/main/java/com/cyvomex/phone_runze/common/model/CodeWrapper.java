/*
 * Generic reply envelope holding code, msg, dec flag, total and a data payload of type T, read by
 * Jackson with unknown fields ignored. Screens test code against 0 and read the text through
 * getResult.
 */
package com.cyvomex.phone_runze.common.model;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 服务器返回的统一外层：{"code":0,"msg":"","dec":false,"data":...}，code为0表示成功
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CodeWrapper<T> implements Serializable {

    private int code;
    private String msg;
    /**
     * A primitive, so it stays false when the reply has no dec field.
     */
    private boolean dec;
    /**
     * Likewise stays 0 when the reply carries no total.
     */
    private int total;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isDec() {
        return dec;
    }

    public void setDec(boolean dec) {
        this.dec = dec;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The message as the screens read it (getResult().getMsg()): the reply's msg, never a null
     * holder.
     */
    @JsonIgnore
    public Result getResult() {
        // Each call makes a new holder, so changing the returned Result does not change this
        // wrapper's msg.
        Result result = new Result();
        result.setMsg(msg);
        return result;
    }

    public static class Result implements Serializable {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
