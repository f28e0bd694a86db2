/*
 * List model whose items are BloodData.BloodListBean readings.
 */
package com.evnolio.base.bean.recond;

import com.evnolio.base.bean.BaseListModel;

public class BloodHistoryList extends BaseListModel<BloodData.BloodListBean> {

}
