/*
 * Wraps a list of NurseInfo.DataBean records as the payload of the shared BaseModel response type.
 */
package com.evnolio.base.bean.im;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class DoctorList extends BaseModel<List<NurseInfo.DataBean>> {
}
