/*
 * Response model whose payload is a list of ArtBannerInfo records.
 */
package com.evnolio.base.bean.art;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class ArtBannerList extends BaseModel<List<ArtBannerInfo>> {
}
