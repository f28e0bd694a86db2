/*
 * Holds one integral activity entry as plain string fields and implements java.io.Serializable.
 * Every getter turns a null field into the empty string, so reads never yield null. Every setter
 * returns the same instance, so several fields can be set in one chained expression.
 * IntegralActList carries a list of these beside an overall integral value.
 */
package com.evnolio.base.bean.integral;

import java.io.Serializable;

public class IntegralAct implements Serializable {

    /**
     * All fields, the numeric-looking ones included, are stored exactly as set; nothing here
     * parses, trims or validates them.
     */
    private String id;
    private String name;
    private String type;
    private String status;
    /**
     * score, proScore, counts and remaining are text. A caller that parses one must handle the
     * empty string returned for an unset field, since Integer.parseInt("") throws
     * NumberFormatException.
     */
    private String score;
    private String proScore;
    private String pic;
    private String remarks;
    private String counts;
    private String createBy;
    private String createTime;
    private String actionable;
    private String remaining;

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Stores the argument as given, null included; a later getId then returns "", so a cleared id
     * cannot be told apart from one set to the empty string.
     */
    public IntegralAct setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public IntegralAct setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public IntegralAct setType(String type) {
        this.type = type;
        return this;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public IntegralAct setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getScore() {
        return score == null ? "" : score;
    }

    public IntegralAct setScore(String score) {
        this.score = score;
        return this;
    }

    public String getProScore() {
        return proScore == null ? "" : proScore;
    }

    public IntegralAct setProScore(String proScore) {
        this.proScore = proScore;
        return this;
    }

    public String getPic() {
        return pic == null ? "" : pic;
    }

    public IntegralAct setPic(String pic) {
        this.pic = pic;
        return this;
    }

    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    public IntegralAct setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public String getCounts() {
        return counts == null ? "" : counts;
    }

    public IntegralAct setCounts(String counts) {
        this.counts = counts;
        return this;
    }

    public String getCreateBy() {
        return createBy == null ? "" : createBy;
    }

    public IntegralAct setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public IntegralAct setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getActionable() {
        return actionable == null ? "" : actionable;
    }

    public IntegralAct setActionable(String actionable) {
        this.actionable = actionable;
        return this;
    }

    public String getRemaining() {
        return remaining == null ? "" : remaining;
    }

    public IntegralAct setRemaining(String remaining) {
        this.remaining = remaining;
        return this;
    }
}
