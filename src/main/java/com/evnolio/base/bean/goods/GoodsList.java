/*
 * Binds the generic BaseModel to a List<GoodsInfo>, typing its payload as goods records.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class GoodsList extends BaseModel<List<GoodsInfo>> {
}
