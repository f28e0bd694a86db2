/*
 * Binds BaseModel's type parameter to GoodsNew and adds no members of its own.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

public class GoodsNewBean extends BaseModel<GoodsNew> {
}
