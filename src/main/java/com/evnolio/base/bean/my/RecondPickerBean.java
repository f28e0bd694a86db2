/*
 * Describes one picker entry: a type number, display texts, a list of key/value options and a list
 * of selected integers, plus layout and selection settings that have defaults. Setters return this
 * for chaining, and the list getters never return null.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.KeyValueBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecondPickerBean implements Serializable {
    private int type;
    private String title;
    private String content;
    private String time;
    private List<KeyValueBean> list;
    private List<Integer> selects;

    /**
     * A bean made with the no-argument constructor starts with rolCount 2, isEquals true and
     * selectCount 1, until the matching setter changes them.
     */
    private int rolCount = 2;
    private boolean isEquals = true;
    private int selectCount = 1;

    public int getType() {
        return type;
    }

    public RecondPickerBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public RecondPickerBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public RecondPickerBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public RecondPickerBean setTime(String time) {
        this.time = time;
        return this;
    }

    /**
     * When unset, this returns a new empty list on each call, so items added to it are lost; call
     * setList to store a list.
     */
    public List<KeyValueBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public RecondPickerBean setList(List<KeyValueBean> list) {
        this.list = list;
        return this;
    }

    public RecondPickerBean setSelects(List<Integer> selects) {
        this.selects = selects;
        return this;
    }

    public List<Integer> getSelects() {
        return selects == null ? new ArrayList<>() : selects;
    }

    public int getRolCount() {
        return rolCount;
    }

    public RecondPickerBean setRolCount(int rolCount) {
        this.rolCount = rolCount;
        return this;
    }

    public boolean isEquals() {
        return isEquals;
    }

    /**
     * Writes the isEquals field. Its getter, isEquals(), takes no argument, so it is separate from
     * Object.equals(Object).
     */
    public RecondPickerBean setEquals(boolean equals) {
        isEquals = equals;
        return this;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public RecondPickerBean setSelectCount(int selectCount) {
        this.selectCount = selectCount;
        return this;
    }
}
