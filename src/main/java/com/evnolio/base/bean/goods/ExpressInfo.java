/*
 * Pairs BaseModel with a nested DataBean that describes one configured field entry, all as text:
 * id, name, code, image, integer and string values, type, order number, delete mark, creation time
 * and parent id. DataBean setters store the given value, null included, and return the DataBean
 * for chaining. Its getters return "" for any null field.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * BaseModel is bound to the nested DataBean type, so the generic type argument is a single
 * DataBean, not a list as in the list classes alongside.
 */
public class ExpressInfo extends BaseModel<ExpressInfo.DataBean> {

    /**
     * Static nested, so a DataBean can be built and filled on its own without an ExpressInfo
     * instance, and it is Serializable by itself.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String fieldName;
        private String fieldCode;
        private String fieldImg;
        /**
         * Despite its name, fieldIntValue is a String; setFieldIntValue("5") stores "5", and no
         * numeric conversion or check occurs.
         */
        private String fieldIntValue;
        private String fieldStrValue;
        private String fieldType;
        /**
         * orderNum is also text, so ordering entries by it as strings would put "10" before "9";
         * no sorting happens here.
         */
        private String orderNum;
        private String isDelete;
        private String createTime;
        private String pid;

        public String getId() {
            if (id == null)
                return "";
            return id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getFieldName() {
            if (fieldName == null)
                return "";
            return fieldName;
        }

        public DataBean setFieldName(String fieldName) {
            this.fieldName = fieldName;
            return this;
        }

        public String getFieldCode() {
            if (fieldCode == null)
                return "";
            return fieldCode;
        }

        public DataBean setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
            return this;
        }

        public String getFieldImg() {
            if (fieldImg == null)
                return "";
            return fieldImg;
        }

        public DataBean setFieldImg(String fieldImg) {
            this.fieldImg = fieldImg;
            return this;
        }

        /**
         * Returns "" when unset, so a caller parsing an int from it must handle the empty string.
         */
        public String getFieldIntValue() {
            if (fieldIntValue == null)
                return "";
            return fieldIntValue;
        }

        public DataBean setFieldIntValue(String fieldIntValue) {
            this.fieldIntValue = fieldIntValue;
            return this;
        }

        public String getFieldStrValue() {
            if (fieldStrValue == null)
                return "";
            return fieldStrValue;
        }

        public DataBean setFieldStrValue(String fieldStrValue) {
            this.fieldStrValue = fieldStrValue;
            return this;
        }

        public String getFieldType() {
            if (fieldType == null)
                return "";
            return fieldType;
        }

        public DataBean setFieldType(String fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public String getOrderNum() {
            if (orderNum == null)
                return "";
            return orderNum;
        }

        public DataBean setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public String getIsDelete() {
            if (isDelete == null)
                return "";
            return isDelete;
        }

        public DataBean setIsDelete(String isDelete) {
            this.isDelete = isDelete;
            return this;
        }

        public String getCreateTime() {
            if (createTime == null)
                return "";
            return createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getPid() {
            if (pid == null)
                return "";
            return pid;
        }

        /**
         * Like every DataBean setter, returns this; pid may be set to null and then reads back as
         * "".
         */
        public DataBean setPid(String pid) {
            this.pid = pid;
            return this;
        }
    }
}
