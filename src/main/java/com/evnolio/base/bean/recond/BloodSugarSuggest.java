/*
 * Response model that reuses BloodPressureSuggest.PressureSuggestBean as its blood sugar advice
 * payload.
 */
package com.evnolio.base.bean.recond;

import com.raldadex.common.base.BaseModel;

public class BloodSugarSuggest extends BaseModel<BloodPressureSuggest.PressureSuggestBean> {}
