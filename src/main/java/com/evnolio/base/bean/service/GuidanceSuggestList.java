/*
 * Binds BaseListModel to GuidanceSuggestInfo and adds no members of its own.
 */
package com.evnolio.base.bean.service;

import com.evnolio.base.bean.BaseListModel;

public class GuidanceSuggestList extends BaseListModel<GuidanceSuggestInfo> {
}
