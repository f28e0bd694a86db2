package com.raldadex.common.base;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list answer: {rows: [...], total: n}.
 */
public class BaseList<T> implements Serializable {
    private List<T> rows;
    private int total;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
