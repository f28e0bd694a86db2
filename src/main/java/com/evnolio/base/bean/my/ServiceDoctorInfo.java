/*
 * Holds the display fields of one doctor entry (name, image, a label/value pair and a remaker
 * text) as a serializable bean whose setters chain by returning this.
 */
package com.evnolio.base.bean.my;

import java.io.Serializable;

public class ServiceDoctorInfo implements Serializable {
    private String name;
    private String headImg;
    private String label;
    private String value;
    private String remaker;

    /**
     * Like every getter here, this turns an unset field into "", so a view can show the value
     * without a null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public ServiceDoctorInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getHeadImg() {
        return headImg == null ? "" : headImg;
    }

    public ServiceDoctorInfo setHeadImg(String headImg) {
        this.headImg = headImg;
        return this;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public ServiceDoctorInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public ServiceDoctorInfo setValue(String value) {
        this.value = value;
        return this;
    }

    public String getRemaker() {
        return remaker == null ? "" : remaker;
    }

    public ServiceDoctorInfo setRemaker(String remaker) {
        this.remaker = remaker;
        return this;
    }
}
