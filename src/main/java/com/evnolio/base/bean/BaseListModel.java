/*
 * Model whose data is a BaseList<T>, with its total count read from that list.
 */
package com.evnolio.base.bean;

import com.raldadex.common.base.BaseList;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class BaseListModel<T> extends BaseModel<BaseList<T>> implements Serializable {
    @Override
    public int getTotal() {
        // Reads the total from the stored list, so setData must have stored a non-null list first.
        return getData().getTotal();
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
