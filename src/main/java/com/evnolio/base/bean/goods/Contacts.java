/*
 * Specializes BaseModel to a list of ContactInfo, declaring no members.
 */
package com.evnolio.base.bean.goods;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class Contacts extends BaseModel<List<ContactInfo>> {
}
