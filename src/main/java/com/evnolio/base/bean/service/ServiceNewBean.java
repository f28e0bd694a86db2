package com.evnolio.base.bean.service;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class ServiceNewBean extends BaseModel<List<ServiceNew>>{

}
