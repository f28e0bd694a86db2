/*
 * Binds BaseModel's type parameter to a List of NavigationTagInfo and adds no members.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class NavigationTagBean extends BaseModel<List<NavigationTagInfo>> {
}
