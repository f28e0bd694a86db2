/*
 * Response model whose payload is a single BloodPersonData.BloodBean reading.
 */
package com.evnolio.base.bean.recond;

import com.raldadex.common.base.BaseModel;

public class BloodDataInfo extends BaseModel<BloodPersonData.BloodBean> {}
