package com.evnolio.base.bean.login;

import com.raldadex.common.base.BaseModel;
import com.evnolio.base.bean.my.PersonInfoBean;

/**
 * Payload is com.evnolio.base.bean.my.PersonInfoBean, not LoginBean.PersonInfoBean.
 */
public class LoginInfo extends BaseModel<PersonInfoBean> {
}
