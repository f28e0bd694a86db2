package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.util.List;

/**
 * description:商品详情实体类
 */
public class ProductInfo extends BaseModel<List<GoodsDetail>> {
}
