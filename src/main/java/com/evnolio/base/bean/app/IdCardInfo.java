package com.evnolio.base.bean.app;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

/**
 * Answer of the ID-card recognition (file/ocrIdCard upload): the name and the ID number read from the
 * photo.
 */
public class IdCardInfo extends BaseModel<IdCardInfo.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * name : 姓名
         * idCard : 身份证号
         */

        private String name;
        private String idCard;

        public String getName() {
            return name == null ? "" : name;
        }

        public String getIdCard() {
            return idCard == null ? "" : idCard;
        }
    }
}
