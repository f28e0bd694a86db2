/*
 * Binds BaseListModel to PersonMsgInfo, so list responses carry typed message entries.
 */
package com.evnolio.base.bean.msg;

import com.evnolio.base.bean.BaseListModel;

public class PersonMsgList extends BaseListModel<PersonMsgInfo> {

}
