/*
 * Maps an order's numeric state and close flag to the status label and the action-button text
 * shown for it. Both methods check the close flag first, so a closed order gets the closed label
 * and the delete action whatever its state.
 */
package com.evnolio.deerstewardphone.order;

/**
 * description: 订单工具类
 */
public class OrderUtil {

    /**
     * 根据状态获取名称
     */
    public static String getNameByState(int state, int isClose) {
        // States not listed below, such as 0 or 60, match no case and return this empty label.
        String name = "";
        if (isClose == 1) {
            return "已关闭";
        }
        switch (state) {
            case -1:
                name = "已关闭";
                break;
            case 10:
                //待付款
                name = "待付款";
                break;
            case 20:
                //待发货
                name = "等待出库";
                break;
            case 30:
                //待收货
                name = "正在配送";
                break;
            case 40:
                name = "已签收";
                break;
            case 50:
            case 51:
            case 52:
                //完成
                name = "已完成";
                break;
        }
        return name;
    }

    /**
     * 根据状态获取动作
     */
    public static String getActionByState(int state, int isClose) {
        // The switch covers every state through its default, so this starting value is always
        // replaced there; unlisted states get an empty action.
        String action = "删除订单";
        if (isClose == 1) {
            return "删除订单";
        }
        switch (state) {
            case -1:
                action = "删除订单";
                break;
            case 10:
                //待付款
                action = "去支付";
                break;
            case 20:
                //待发货
                action = "";
                break;
            case 30:
                //待收货
                action = "确认收货";
                break;
            case 40:
            case 50:
            case 51:
            case 52:
            default:
                action = "";
                break;
        }
        return action;
    }
}
