package com.evnolio.base.bean.order;

import com.google.gson.annotations.SerializedName;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * Answer of pay/wxPay: the signed WeChat Pay request for an order, handed to the WeChat app
 * (WXUtil.wechatPay fills a PayReq with these fields).
 */
public class WXOrderInfo extends BaseModel<WXOrderInfo.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * appid : 微信开放平台应用ID
         * partnerid : 商户号
         * prepayid : 预支付交易会话ID
         * package : 扩展字段，固定为 Sign=WXPay
         * noncestr : 随机字符串
         * timestamp : 时间戳（秒）
         * sign : 签名
         */

        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid == null ? "" : appid;
        }

        public String getPartnerid() {
            return partnerid == null ? "" : partnerid;
        }

        public String getPrepayid() {
            return prepayid == null ? "" : prepayid;
        }

        public String getPackageValue() {
            return packageValue == null ? "" : packageValue;
        }

        public String getNoncestr() {
            return noncestr == null ? "" : noncestr;
        }

        public String getTimestamp() {
            return timestamp == null ? "" : timestamp;
        }

        public String getSign() {
            return sign == null ? "" : sign;
        }
    }
}
