/*
 * Holds one contact record as eight text fields behind chainable accessors, and is Serializable so
 * instances can go through Java serialization. Both sides of every accessor turn null into the
 * empty string: setters store "" for a null argument, and getters return "" for a field that was
 * never set, so callers never get null from a getter.
 */
package com.evnolio.base.bean.contacts;

import java.io.Serializable;

/**
 * @ Obj (对象)
 * As (为了): 联系人
 */
public class ContactsInfo implements Serializable {

    /**
     * Every field is null until its setter runs; after setDelFlag(null) the field holds "" rather
     * than null, unlike on a fresh instance.
     */
    private String delFlag;
    private String id;
    private String level;
    private String name;
    private String personId;
    private String phone;
    private String relation;
    private String relationName;

    public String getDelFlag() {
        return delFlag == null ? "" : delFlag;
    }

    /**
     * Returns this so calls chain, e.g. new ContactsInfo().setName(a).setPhone(b) fills both
     * fields on one instance.
     */
    public ContactsInfo setDelFlag(String delFlag) {
        this.delFlag = delFlag == null ? "" : delFlag;
        return this;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public ContactsInfo setId(String id) {
        this.id = id == null ? "" : id;
        return this;
    }

    public String getLevel() {
        return level == null ? "" : level;
    }

    public ContactsInfo setLevel(String level) {
        this.level = level == null ? "" : level;
        return this;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public ContactsInfo setName(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    public String getPersonId() {
        return personId == null ? "" : personId;
    }

    public ContactsInfo setPersonId(String personId) {
        this.personId = personId == null ? "" : personId;
        return this;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public ContactsInfo setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
        return this;
    }

    public String getRelation() {
        return relation == null ? "" : relation;
    }

    public ContactsInfo setRelation(String relation) {
        this.relation = relation == null ? "" : relation;
        return this;
    }

    public String getRelationName() {
        return relationName == null ? "" : relationName;
    }

    public ContactsInfo setRelationName(String relationName) {
        this.relationName = relationName == null ? "" : relationName;
        return this;
    }

}
