/*
 * Holds a tag entry with the same fields as GoodsNew.TagsBean.NavigationTagBean, except that
 * officeCode and check are Strings here, so their getters also return "" for null. It also keeps
 * an extra isSelect flag. Every setter returns this for chaining.
 */
package com.evnolio.base.bean.goods;

import java.io.Serializable;

public class NavigationTagInfo implements Serializable {

    private String id;
    private String name;
    private String type;
    private String state;
    private String officeCode;
    private String expand;
    private String orderNum;
    private String createTime;
    private String check;
    private String pid;
    /**
     * Not one of the shared tag fields: it starts false and changes only through setSelect, so a
     * caller can mark an entry without touching its other fields.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Returns this, so a toggle such as info.setSelect(!info.isSelect()) can be followed by
     * further setters in the same expression.
     */
    public NavigationTagInfo setSelect(boolean select) {
        isSelect = select;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public NavigationTagInfo setId(String id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public NavigationTagInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public NavigationTagInfo setType(String type) {
        this.type = type;
        return this;
    }

    public String getState() {
        return state == null ? "" : state;
    }

    public NavigationTagInfo setState(String state) {
        this.state = state;
        return this;
    }

    /**
     * Returns "" when unset, unlike the Object-typed officeCode of the nested GoodsNew bean, whose
     * getter returns null.
     */
    public String getOfficeCode() {
        return officeCode == null ? "" : officeCode;
    }

    public NavigationTagInfo setOfficeCode(String officeCode) {
        this.officeCode = officeCode;
        return this;
    }

    public String getExpand() {
        return expand == null ? "" : expand;
    }

    public NavigationTagInfo setExpand(String expand) {
        this.expand = expand;
        return this;
    }

    public String getOrderNum() {
        return orderNum == null ? "" : orderNum;
    }

    public NavigationTagInfo setOrderNum(String orderNum) {
        this.orderNum = orderNum;
        return this;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public NavigationTagInfo setCreateTime(String createTime) {
        this.createTime = createTime;
        return this;
    }

    public String getCheck() {
        return check == null ? "" : check;
    }

    public NavigationTagInfo setCheck(String check) {
        this.check = check;
        return this;
    }

    public String getPid() {
        return pid == null ? "" : pid;
    }

    public NavigationTagInfo setPid(String pid) {
        this.pid = pid;
        return this;
    }
}
