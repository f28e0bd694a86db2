/*
 * Carries a response whose payload is a show flag plus an app URL, passed to BaseModel as its type
 * argument; the nested DataBean turns a null URL into an empty string on both read and write, and
 * both setters return the bean so calls can chain.
 */
package com.evnolio.base.bean.order;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class HWOrderInfo extends BaseModel<HWOrderInfo.DataBean> {


    public static class DataBean implements Serializable {

        /**
         * isShow : true
         * appUrl :
         */

        private boolean isShow;
        private String appUrl;

        public boolean isShow() {
            return isShow;
        }

        public DataBean setShow(boolean show) {
            isShow = show;
            return this;
        }

        public String getAppUrl() {
            return appUrl == null ? "" : appUrl;
        }

        public DataBean setAppUrl(String appUrl) {
            this.appUrl = appUrl == null ? "" : appUrl;
            return this;
        }
    }
}
