/*
 * Specializes BaseListModel so that its items are IMInfo records.
 */
package com.evnolio.base.bean.chat;

import com.evnolio.base.bean.BaseListModel;

public class IMList extends BaseListModel<IMInfo> {
}
