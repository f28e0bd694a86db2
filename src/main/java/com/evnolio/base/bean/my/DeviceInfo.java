/*
 * Types the shared BaseModel response so its payload is a list of DeviceBean entries.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.util.List;

public class DeviceInfo extends BaseModel<List<DeviceBean>> {
}
