package com.evnolio.deerstewardphone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.evnolio.deerstewardphone.DSPApplication;

import java.util.Map;

/**
 * WeChat Pay calls back here. The paying screen left in appMap where the payment started
 * ("payPage": 0 order list, 1 order detail, 2 new order), the order ("payOrderId") and whether
 * the user bought a service package for himself ("payIsServiceByMe" "1").
 * Paid: the screens of the purchase close ("pay" type 4), the My page reloads the service state
 * when the package is the user's own, and the success page shows the order kept under
 * "payGoodsBean". Not paid: a hint; a new order opens its detail, where it can be paid later.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!((DSPApplication) BaseApplication.getmInstance()).getIwxapi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Map<String, Object> appMap = BaseApplication.getmInstance().appMap;
            Object page = appMap.remove("payPage");
            Object orderId = appMap.remove("payOrderId");
            Object serviceByMe = appMap.remove("payIsServiceByMe");
            int payPage = page instanceof Integer ? (Integer) page : -1;

            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                if ("1".equals(serviceByMe)) {
                    BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(5));
                }
                BusManager.getBus().post(new ActivityEvent().setRouterValue("pay").setType(4));
                ARouter.getInstance().build("/app/app_goods_buy_success").navigation();
            } else {
                ToastImgUtil.showShort(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
                if (payPage == 2 && orderId != null && !StringUtils.isEmpty(orderId.toString())) {
                    ARouter.getInstance().build("/app/app_order_detail")
                            .withString("orderId", orderId.toString())
                            .navigation();
                }
            }
        }
        finish();
    }
}
