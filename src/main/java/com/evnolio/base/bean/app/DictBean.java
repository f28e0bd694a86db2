/*
 * Holds a flat, serializable record of label, value, type and description text, along with id,
 * sort, parentId and checked values, filled through setters that return this for chaining. The
 * String getters map null to "", and the int and boolean fields default to 0 and false, so an
 * unset field and an empty or zero value read the same.
 */
package com.evnolio.base.bean.app;

import java.io.Serializable;

public class DictBean  implements Serializable {
    private long serialVersionUID;
    public long getSerialVersionUID() {
        return serialVersionUID;
    }

    public DictBean setSerialVersionUID(long serialVersionUID) {
        this.serialVersionUID = serialVersionUID;
        return this;
    }

    private String description;
    private boolean checked;
    private int id;
    private String label;
    private int sort;
    private String type;
    private String value;
    /**
     * parentId, like id and sort, is 0 until a setter stores another value.
     */
    private int parentId;

    public String getDescription() {
        // Only the stored field can be null; callers of this and the other String getters always
        // receive a non-null value.
        return description == null ? "" : description;
    }

    public DictBean setDescription(String description) {
        this.description = description;
        return this;
    }

    public boolean isChecked() {
        return checked;
    }

    public DictBean setChecked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public int getId() {
        return id;
    }

    public DictBean setId(int id) {
        this.id = id;
        return this;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public DictBean setLabel(String label) {
        this.label = label;
        return this;
    }

    public int getSort() {
        return sort;
    }

    public DictBean setSort(int sort) {
        this.sort = sort;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public DictBean setType(String type) {
        this.type = type;
        return this;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public DictBean setValue(String value) {
        this.value = value;
        return this;
    }

    public int getParentId() {
        return parentId;
    }

    public DictBean setParentId(int parentId) {
        this.parentId = parentId;
        return this;
    }
}
