/*
 * Static helpers that read the cached service list from DataHelper.getServiceState() and sort its
 * entries by state string. Entries in state "201" or "202" form one group and "301" or "302"
 * another; every other state is ignored. A null state object or a null or empty list counts as
 * having no entries. jumpAgreement opens the agreement page through ARouter, using the agreement's
 * own URL and name when it has an id.
 */
package com.evnolio.deerstewardphone.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.service.ServiceInfo;
import com.evnolio.base.helper.DataHelper;

import java.util.List;

public class ServiceUtil {


    /**
     * 是否仅有一个未激活服务
     */
    public static boolean hasOnlyUnActionService() {
        // The result is true only when exactly one entry is in the 201/202 group and none is in
        // the 301/302 group. For example, [201, 500] gives has=1, un=0 and returns true; [201,
        // 301] returns false.
        boolean hav = false;
        List<ServiceInfo> serviceInfos = null;
        // When getServiceState() is null the list stays null, both counters stay 0 and the method
        // returns false.
        if (DataHelper.getServiceState() != null) {
            serviceInfos = DataHelper.getServiceState().getData();
        }
        int has = 0;
        int un = 0;
        if (serviceInfos != null && serviceInfos.size() > 0) {
            for (ServiceInfo serviceInfo : serviceInfos) {
                if ("201".equals(serviceInfo.getState()) || "202".equals(serviceInfo.getState())) {
                    has++;
                } else if ("301".equals(serviceInfo.getState()) || "302".equals(serviceInfo.getState())) {
                    un++;
                }
            }
        }
        if (has == 1 && un == 0) {
            hav = true;
        } else {
            hav = false;
        }
        return hav;
    }

    /**
     * 获取未激活服务包数量
     */
    public static int getUnActionServiceCount() {
        List<ServiceInfo> serviceInfos = null;
        if (DataHelper.getServiceState() != null) {
            serviceInfos = DataHelper.getServiceState().getData();
        }
        // Hands off to the list overload, so both variants count by the same 201/202 rule.
        return getUnActionServiceCount(serviceInfos);
    }

    /**
     * 获取 未激活 未生效
     */
    public static int getUnActionServiceCount(List<ServiceInfo> serviceInfos) {
        // Duplicate entries are each counted. A null or empty list gives 0.
        int count = 0;
        if (serviceInfos != null && serviceInfos.size() > 0) {
            for (ServiceInfo serviceInfo : serviceInfos) {
                if ("201".equals(serviceInfo.getState()) || "202".equals(serviceInfo.getState())) {
                    count++;
                }
            }
        }
        return count;
    }


    /**
     * 获取未激活 或者未生效
     */
    public static ServiceInfo getUnActionServiceInfo(List<ServiceInfo> serviceInfos) {
        // Returns the first 201/202 entry in list order, or null when there is none or the list is
        // null.
        if (serviceInfos != null && serviceInfos.size() > 0) {
            for (ServiceInfo serviceInfo : serviceInfos) {
                if ("201".equals(serviceInfo.getState()) || "202".equals(serviceInfo.getState())) {
                    return serviceInfo;
                }
            }
        }
        return null;
    }

    /**
     * 获取剩余时间
     */
    public static int getCountDownTime() {
        // Only the first 201/202 entry with a non-empty countdown is read. string2int falls back
        // to 0 for text it cannot parse, and no match also gives 0.
        int time = 0;
        if (DataHelper.getServiceState() != null && DataHelper.getServiceState().getData() != null && DataHelper.getServiceState().getData().size() > 0) {
            for (ServiceInfo serviceInfo : DataHelper.getServiceState().getData()) {
                if (("201".equals(serviceInfo.getState()) || "202".equals(serviceInfo.getState()))
                        && !StringUtils.isEmpty(serviceInfo.getActivateCountdown())) {
                    time = ConvertUtils.string2int(serviceInfo.getActivateCountdown(), 0);
                    break;
                }
            }
        }
        return time;
    }

    /**
     * 跳转协议
     */
    public static void jumpAgreement(ServiceInfo serviceInfo) {
        // These defaults are used unless the service carries an agreement with a non-empty id.
        String url = URLS.BASE_WEB_URL + "h5/treaty/servTreaty.html";
        String title = "服务包协议";
        int type = 0;
        if (serviceInfo != null && serviceInfo.getServiceBag() != null && serviceInfo.getServiceBag().getAgreement() != null && !StringUtils.isEmpty(serviceInfo.getServiceBag().getAgreement().getId())) {
            // If the agreement has an id but an empty URL, the default page is still used. An
            // empty name keeps the default title.
            url = StringUtils.isEmpty(serviceInfo.getServiceBag().getAgreement().getUrl()) ? URLS.BASE_WEB_URL + "h5/treaty/servTreaty.html" : serviceInfo.getServiceBag().getAgreement().getUrl();
            if (!StringUtils.isEmpty(serviceInfo.getServiceBag().getAgreement().getName()))
                title = serviceInfo.getServiceBag().getAgreement().getName();
        }
        // type is always 0 here. serviceId is passed as null when serviceInfo is null.
        ARouter.getInstance().build("/app/app_server_agreement")
                .withString("url", url)
                .withString("title", title)
                .withString("serviceId", serviceInfo != null ? serviceInfo.getId() : null)
                .withInt("type", type)
                .navigation();

    }

}
