/*
 * Specializes BaseModel to one GoodsInfo value, declaring no members.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

public class GoodsBean extends BaseModel<GoodsInfo> {
}
