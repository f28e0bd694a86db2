package com.evnolio.base.bean.contacts;

import com.raldadex.common.base.BaseModel;

import java.util.List;

/**
 * @Obj (对象) 联系人列表
 */
public class ContactsList extends BaseModel<List<ContactsInfo>> {
}
