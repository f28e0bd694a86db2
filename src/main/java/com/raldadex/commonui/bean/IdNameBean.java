package com.raldadex.commonui.bean;

/**
 * An id/name pair for pickers and select lists (parsed from JSON arrays like
 * [{"id":"1","name":"..."}]); check marks the selected row.
 */
public class IdNameBean {
    private String id;
    private String name;
    private boolean check;

    public String getId() {
        return id;
    }

    public IdNameBean setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public IdNameBean setName(String name) {
        this.name = name;
        return this;
    }

    public boolean isCheck() {
        return check;
    }

    public IdNameBean setCheck(boolean check) {
        this.check = check;
        return this;
    }
}
