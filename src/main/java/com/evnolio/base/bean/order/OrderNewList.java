/*
 * Types a BaseListModel whose items are OrderNewInfo entries, adding nothing more.
 */
package com.evnolio.base.bean.order;

import com.evnolio.base.bean.BaseListModel;

public class OrderNewList extends BaseListModel<OrderNewInfo> {
}
