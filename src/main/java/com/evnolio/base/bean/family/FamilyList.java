package com.evnolio.base.bean.family;

import com.raldadex.common.base.BaseModel;

import java.util.List;

/**
 * @Obj (对象) 家庭列表
 */
public class FamilyList extends BaseModel<List<FamilyInfo>> {
}
