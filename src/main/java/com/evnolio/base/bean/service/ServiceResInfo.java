package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class ServiceResInfo extends BaseModel<ServiceResInfo.DataBean> {

    public static class DataBean implements Serializable{
        /**
         *   {
         *         "code": "1",
         *         "unit": "体检",
         *         "productName": "活动风险监测",
         *         "status": 0,
         *         "brand": "zhi ",
         *         "specifications": "慢动作执行和循环"
         *     }
         */
        private String id;
        private String code;
        private String productName;
        private String specifications;
        private String unit;
        private String brand;
        private String banner;

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getCode() {
            return code == null ? "" : code;
        }

        public DataBean setCode(String code) {
            this.code = code;
            return this;
        }

        public String getProductName() {
            return productName == null ? "" : productName;
        }

        public DataBean setProductName(String productName) {
            this.productName = productName;
            return this;
        }

        public String getSpecifications() {
            return specifications == null ? "" : specifications;
        }

        public DataBean setSpecifications(String specifications) {
            this.specifications = specifications;
            return this;
        }

        public String getUnit() {
            return unit == null ? "" : unit;
        }

        public DataBean setUnit(String unit) {
            this.unit = unit;
            return this;
        }

        public String getBrand() {
            return brand == null ? "" : brand;
        }

        public DataBean setBrand(String brand) {
            this.brand = brand;
            return this;
        }

        public String getBanner() {
            return banner == null ? "" : banner;
        }

        public DataBean setBanner(String banner) {
            this.banner = banner;
            return this;
        }
    }
}
