/*
 * Binds BaseModel to a list of ServiceDoctorInfo and adds no members of its own.
 */
package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;
import com.evnolio.base.bean.my.ServiceDoctorInfo;

import java.util.List;

public class ServiceDoctor extends BaseModel<List<ServiceDoctorInfo>> {
}
