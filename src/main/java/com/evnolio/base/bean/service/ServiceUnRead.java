package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class ServiceUnRead extends BaseModel<ServiceUnRead.DataBean> {
    public static class DataBean implements Serializable{
        /**
         * "jkkp": 0,
         "mbda": 0,
         "mbgl": 0,
         "sszx": 1,
         "xlga": 0,
         "yspzd": 0
         */

        private int jkkp;
        private int mbda;
        private int mbgl;
        private int sszx;
        private int xlga;
        private int yspzd;

        public int getXlga() {
            return xlga;
        }

        public DataBean setXlga(int xlga) {
            this.xlga = xlga;
            return this;
        }

        public int getJkkp() {
            return jkkp;
        }

        public DataBean setJkkp(int jkkp) {
            this.jkkp = jkkp;
            return this;
        }

        public int getMbgl() {
            return mbgl;
        }

        public DataBean setMbgl(int mbgl) {
            this.mbgl = mbgl;
            return this;
        }

        public int getMbda() {
            return mbda;
        }

        public DataBean setMbda(int mbda) {
            this.mbda = mbda;
            return this;
        }

        public int getYspzd() {
            return yspzd;
        }

        public DataBean setYspzd(int yspzd) {
            this.yspzd = yspzd;
            return this;
        }

        public int getSszx() {
            return sszx;
        }

        public DataBean setSszx(int sszx) {
            this.sszx = sszx;
            return this;
        }
    }
}
