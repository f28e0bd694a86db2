package com.evnolio.base.bean.login;

import com.raldadex.common.base.BaseModel;
import com.evnolio.base.bean.my.PersonBean;

import java.io.Serializable;

/**
 * Answer of the real-name and ID-card checks (family/realNameAuth, login/checkIdCard, file/ocrIdCard,
 * person/checkRealNameAuth): the account already registered under the ID number, if any.
 */
public class LoginCheckInfo extends BaseModel<LoginCheckInfo.DataBean> {

    public static class DataBean implements Serializable {

        private PersonBean person;

        /**
         * Null when no account uses the ID number.
         */
        public PersonBean getPerson() {
            return person;
        }
    }
}
