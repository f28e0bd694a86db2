/*
 * Wraps a pickup-point record for an order in BaseModel: DataBean holds ids, contact fields, an
 * address, code, state and creation time, plus a nested ProductTagsBean describing a tag. Every
 * String getter in both beans returns an empty string for null while setters store null as given,
 * so reads never yield null text but the stored value still can. Setters return their own bean so
 * builds chain, e.g. new DataBean().setId(x).setOrderId(y).
 */
package com.evnolio.base.bean.order;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * 提货点
 */
public class PickPointBean extends BaseModel<PickPointBean.DataBean> {


    /**
     * Being static, this can be built without an outer PickPointBean; ProductTagsBean is also
     * Serializable, which the productTags field needs for a DataBean to serialize.
     */
    public static class DataBean implements Serializable {


        /**
         * id : 8fe772b4cc0d487796732b5a5b58cffc
         * orderId : c1fb056e96624cf791617f82f866f1d5
         * name :
         * phone :
         * tagId : ef03f85997c246f581f951880d582909
         * address : s
         * code : 3
         * state : 0
         * createTime : 2022-08-10 11:09:26
         * productTags : {"name":"激光","type":"detector","state":"0","officeCode":"","orderNum":1,"id":"36637e4070724cb491828c4e3c45c061","createTime":"2019-05-22 08:00:00","expand":"1","pid":""}
         */

        private String id;
        private String orderId;
        private String name;
        private String phone;
        /**
         * tagId is stored apart from productTags and its id; nothing here checks that they match.
         */
        private String tagId;
        private String address;
        /**
         * code and state are text, e.g. "3" and "0" in the sample, so compare them as strings.
         */
        private String code;
        private String state;
        private String createTime;
        /**
         * Unlike the String fields, productTags has no null fallback, so it stays null when
         * absent.
         */
        private ProductTagsBean productTags;

        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Stores the id as given, null included; getId masks null on read, so a record built with
         * setId(null) still reads "".
         */
        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        public DataBean setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public DataBean setName(String name) {
            this.name = name;
            return this;
        }

        public String getPhone() {
            return phone == null ? "" : phone;
        }

        public DataBean setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public String getTagId() {
            return tagId == null ? "" : tagId;
        }

        public DataBean setTagId(String tagId) {
            this.tagId = tagId;
            return this;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public DataBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public DataBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public DataBean setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * createTime stays raw text in the form shown in the sample; turning it into a date is
         * left to callers.
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DataBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * Returns productTags as stored, possibly null, so getProductTags().getName() throws a
         * NullPointerException when no tag was set; guard before chaining.
         */
        public ProductTagsBean getProductTags() {
            return productTags;
        }

        public DataBean setProductTags(ProductTagsBean productTags) {
            this.productTags = productTags;
            return this;
        }

        /**
         * Describes a tag attached to the pickup point, repeating DataBean's pattern of
         * null-to-empty getters and setters that return this.
         */
        public static class ProductTagsBean implements Serializable {


            /**
             * name : 激光
             * type : detector
             * state : 0
             * officeCode :
             * orderNum : 1
             * id : 36637e4070724cb491828c4e3c45c061
             * createTime : 2019-05-22 08:00:00
             * expand : 1
             * pid :
             */

            private String name;
            private String type;
            private String state;
            private String officeCode;
            /**
             * orderNum is a String although the sample shows the bare number 1, so sort
             * numerically only after parsing; as text "10" sorts before "9".
             */
            private String orderNum;
            private String id;
            private String createTime;
            private String expand;
            private String pid;

            public String getId() {
                return id == null ? "" : id;
            }

            public ProductTagsBean setId(String id) {
                this.id = id;
                return this;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public ProductTagsBean setName(String name) {
                this.name = name;
                return this;
            }

            public String getType() {
                return type == null ? "" : type;
            }

            public ProductTagsBean setType(String type) {
                this.type = type;
                return this;
            }

            public String getState() {
                return state == null ? "" : state;
            }

            public ProductTagsBean setState(String state) {
                this.state = state;
                return this;
            }

            public String getOfficeCode() {
                return officeCode == null ? "" : officeCode;
            }

            public ProductTagsBean setOfficeCode(String officeCode) {
                this.officeCode = officeCode;
                return this;
            }

            public String getExpand() {
                return expand == null ? "" : expand;
            }

            public ProductTagsBean setExpand(String expand) {
                this.expand = expand;
                return this;
            }

            public String getOrderNum() {
                return orderNum == null ? "" : orderNum;
            }

            public ProductTagsBean setOrderNum(String orderNum) {
                this.orderNum = orderNum;
                return this;
            }

            public String getCreateTime() {
                return createTime == null ? "" : createTime;
            }

            public ProductTagsBean setCreateTime(String createTime) {
                this.createTime = createTime;
                return this;
            }

            /**
             * Returns "" both when pid was set to "" and when it is null, so callers cannot tell
             * the two apart.
             */
            public String getPid() {
                return pid == null ? "" : pid;
            }

            public ProductTagsBean setPid(String pid) {
                this.pid = pid;
                return this;
            }
        }
    }
}
