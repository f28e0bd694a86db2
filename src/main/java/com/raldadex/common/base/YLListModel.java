/*
 * Wraps a BaseList of T as the response payload, so list totals are read from the payload itself.
 * Success is judged by the code alone, and setMessage returns this so that calls can be chained.
 */
package com.raldadex.common.base;

import java.io.Serializable;

/**
 * 封装了一些操作
 */
public class YLListModel<T> extends BaseModel<BaseList<T>> implements Serializable {


    public YLListModel setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * The data must be set before this is called, because the total is read through getData().
     */
    @Override
    public int getTotal(){
        return this.getData().getTotal();
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * A code of 0 means success, and any other code means failure.
     */
    @Override
    public boolean isSuccess() {
        return this.code == 0;
    }

    @Override
    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public BaseList<T> getData() {
        return data;
    }

    @Override
    public void setData(BaseList<T> data) {
        this.data = data;
    }



}
