/*
 * Types a BaseModel response whose payload is a single OrderNewInfo, with nothing added.
 */
package com.evnolio.base.bean.order;

import com.raldadex.common.base.BaseModel;

public class OrderDetail extends BaseModel<OrderNewInfo> {
}
