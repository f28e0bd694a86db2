/*
 * Holds a list of region records: AddressInfo adds nothing of its own and only fixes the type
 * argument of BaseModel to a list of the nested DataBean. Each DataBean carries one record. Its
 * String fields are normalized from null to "" on both read and write, while its Object fields
 * pass through untouched. Its nested list reads back as an empty list when unset. Setters return
 * the same instance, so several can be chained in one expression.
 */
package com.evnolio.base.bean.pub;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Declares no members beyond the nested type; its only work here is binding BaseModel's type
 * argument to List<DataBean>.
 */
public class AddressInfo extends BaseModel<List<AddressInfo.DataBean>> {

    /**
     * Static nested, so records exist without an enclosing AddressInfo instance. Being
     * Serializable, a record goes through java.io serialization only if the runtime values held in
     * its Object-typed fields and in subList are serializable too; otherwise
     * NotSerializableException is thrown.
     */
    public static class DataBean implements Serializable{

        /**
         * remarks : null
         * createBy : null
         * createDate : null
         * updateBy : null
         * updateDate : null
         * delFlag : 0
         * id : 11
         * name : 北京市
         * pId : 0
         * sname :
         * level : 1
         * cityCode :
         * yzCode :
         * merName :
         * lng :
         * lat :
         * pinyin : beijingshi
         * subList : []
         */

        private Object remarks;
        /**
         * These Object-typed fields, like remarks above, get no null handling: their getters can
         * return null and their setters store whatever is passed.
         */
        private Object createBy;
        private Object createDate;
        private Object updateBy;
        private Object updateDate;
        /**
         * Every String setter from here on turns null into "", so after any set the field holds a
         * non-null value. A field is null only before its first set, and the matching getter
         * covers that case by returning "".
         */
        private String delFlag;
        private String id;
        private String name;
        private String pId;
        private String sname;
        private String level;
        private String cityCode;
        private String yzCode;
        private String merName;
        private String lng;
        private String lat;
        private String pinyin;
        /**
         * Declared as List<Object>, so nothing checks that elements are DataBean records; callers
         * must check or cast each element themselves.
         */
        private List<Object> subList;

        public Object getRemarks() {
            return remarks;
        }

        public AddressInfo.DataBean setRemarks(Object remarks) {
            this.remarks = remarks;
            return this;
        }

        public Object getCreateBy() {
            return createBy;
        }

        public AddressInfo.DataBean setCreateBy(Object createBy) {
            this.createBy = createBy;
            return this;
        }

        public Object getCreateDate() {
            return createDate;
        }

        public AddressInfo.DataBean setCreateDate(Object createDate) {
            this.createDate = createDate;
            return this;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public AddressInfo.DataBean setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public Object getUpdateDate() {
            return updateDate;
        }

        public AddressInfo.DataBean setUpdateDate(Object updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public AddressInfo.DataBean setDelFlag(String delFlag) {
            // Example: setDelFlag(null) stores "" rather than null, so the field and getDelFlag()
            // agree on "" and no later null check is needed.
            this.delFlag = delFlag == null ? "" : delFlag;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public AddressInfo.DataBean setId(String id) {
            this.id = id == null ? "" : id;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public AddressInfo.DataBean setName(String name) {
            this.name = name == null ? "" : name;
            return this;
        }

        public String getpId() {
            return pId == null ? "" : pId;
        }

        public AddressInfo.DataBean setpId(String pId) {
            this.pId = pId == null ? "" : pId;
            return this;
        }

        public String getSname() {
            return sname == null ? "" : sname;
        }

        public AddressInfo.DataBean setSname(String sname) {
            this.sname = sname == null ? "" : sname;
            return this;
        }

        public String getLevel() {
            return level == null ? "" : level;
        }

        public AddressInfo.DataBean setLevel(String level) {
            this.level = level == null ? "" : level;
            return this;
        }

        public String getCityCode() {
            return cityCode == null ? "" : cityCode;
        }

        public AddressInfo.DataBean setCityCode(String cityCode) {
            this.cityCode = cityCode == null ? "" : cityCode;
            return this;
        }

        public String getYzCode() {
            return yzCode == null ? "" : yzCode;
        }

        public AddressInfo.DataBean setYzCode(String yzCode) {
            this.yzCode = yzCode == null ? "" : yzCode;
            return this;
        }

        public String getMerName() {
            return merName == null ? "" : merName;
        }

        public AddressInfo.DataBean setMerName(String merName) {
            this.merName = merName == null ? "" : merName;
            return this;
        }

        public String getLng() {
            return lng == null ? "" : lng;
        }

        public AddressInfo.DataBean setLng(String lng) {
            this.lng = lng == null ? "" : lng;
            return this;
        }

        public String getLat() {
            return lat == null ? "" : lat;
        }

        public AddressInfo.DataBean setLat(String lat) {
            this.lat = lat == null ? "" : lat;
            return this;
        }

        public String getPinyin() {
            return pinyin == null ? "" : pinyin;
        }

        public AddressInfo.DataBean setPinyin(String pinyin) {
            this.pinyin = pinyin == null ? "" : pinyin;
            return this;
        }

        public List<Object> getSubList() {
            // When subList is null, a fresh ArrayList is returned on each call and is not stored.
            // For example, getSubList().add(x) on an unset record changes nothing, and the next
            // call again returns an empty list; setSubList is the only way to attach a list.
            return subList == null ? new ArrayList<>() : subList;
        }

        public AddressInfo.DataBean setSubList(List<Object> subList) {
            // Unlike the String setters, this one stores null as given; getSubList still hides it
            // by returning an empty list.
            this.subList = subList;
            return this;
        }
    }
}
