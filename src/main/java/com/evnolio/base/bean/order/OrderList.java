/*
 * Types a BaseListModel whose items are OrderInfo entries, adding nothing else.
 */
package com.evnolio.base.bean.order;

import com.evnolio.base.bean.BaseListModel;

public class OrderList extends BaseListModel<OrderInfo> {
}
