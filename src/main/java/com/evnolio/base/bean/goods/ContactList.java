package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.util.List;

/**
 * @Obj (对象) 收货地址列表
 */
public class ContactList extends BaseModel<List<ContactBean>> {
}
