/*
 * Single-object response model in which a code of 0 means success.
 */
package com.raldadex.common.base;

/**
 * 封装了一些操作
 */
public class YLModel<T> extends BaseModel<T>  {
    protected String message;

    @Override
    public String getMsg() {
        return message;
    }

    @Override
    public boolean isSuccess() {
        return this.code == 0;
    }


}
