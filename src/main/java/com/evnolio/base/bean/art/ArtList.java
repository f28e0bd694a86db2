/*
 * List-shaped response model whose page items are ArtInfo.DeerBean records.
 */
package com.evnolio.base.bean.art;

import com.evnolio.base.bean.BaseListModel;

import java.io.Serializable;

public class ArtList extends BaseListModel<ArtInfo.DeerBean> implements Serializable {
}
