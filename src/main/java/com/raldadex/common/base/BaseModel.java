/*
 * Carries one backend answer: a status code and success flag, a message, a typed payload and a
 * count; subclasses fix the payload type.
 */
package com.raldadex.common.base;

import java.io.Serializable;

/**
 * The backend's answer envelope: {code, msg, data, success, total}.
 */
public class BaseModel<T> implements Serializable {
    protected int code;
    protected String msg;
    protected String message;
    protected T data;
    protected boolean success;
    protected int total;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Prefers msg; when msg is null, e.g. an answer with only a message key, message is returned
     * instead, and null when neither was set.
     */
    public String getMsg() {
        return msg != null ? msg : message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getTotal() {
        return total;
    }
}
