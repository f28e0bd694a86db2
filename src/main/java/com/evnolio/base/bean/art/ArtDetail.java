/*
 * Response model carrying a single ArtInfo.DeerBean record as its payload.
 */
package com.evnolio.base.bean.art;

import com.raldadex.common.base.BaseModel;

public class ArtDetail extends BaseModel<ArtInfo.DeerBean> {
}
