/*
 * Response model whose payload is a list of DictBean records.
 */
package com.evnolio.base.bean.app;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class DictInfo extends BaseModel<List<DictBean>> {
}
