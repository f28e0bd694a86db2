package com.evnolio.deerstewardphone.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.rxhttp.http.ViseHttp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.login.LoginBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.DSPApplication;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.helper.JpushHelper;

/**
 * WeChat calls back here with the answers to WXUtil's login and share requests.
 * A login code is exchanged by login/appLogin: a bound account is logged in and goes to the main
 * screen, an account without a bound phone goes to the phone binding screen with its unionId.
 * A successful share is announced as "share_success" type 13. The screen has no view and closes
 * at once; the login answer is handled after it has gone.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // An intent that does not come from WeChat is not handled: the screen just closes.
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
        switch (resp.getType()) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    appLogin(getApplicationContext(), ((SendAuth.Resp) resp).code);
                } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastImgUtil.showShort("已取消微信登录");
                } else if (resp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                    ToastImgUtil.showShort("微信授权被拒绝");
                } else {
                    ToastImgUtil.showShort("微信登录失败");
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    BusManager.getBus().post(new ActivityEvent().setRouterValue("share_success").setType(13));
                }
                break;
        }
        finish();
    }

    /**
     * The login page shows its loading dialog (type 16) while the code is exchanged and hides it
     * (type 17) on the answer.
     */
    private static void appLogin(final Context context, String code) {
        BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_login").setType(16));
        ViseHttp.RETROFIT()
                .create(AppApi.class)
                .appLogin(code)
                .compose(RxSchedulers.<LoginBean>applySchedulers())
                .subscribe(loginBean -> {
                            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_login").setType(17));
                            onLoginAnswer(context, loginBean);
                        },
                        e -> {
                            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_login").setType(17));
                            ToastImgUtil.showShort("微信登录失败");
                        });
    }

    private static void onLoginAnswer(Context context, LoginBean loginBean) {
        LoginBean.DataBean data = loginBean == null ? null : loginBean.getData();
        LoginBean.PersonInfoBean person = data == null ? null : data.getPersonInfo();
        if (person != null && !StringUtils.isEmpty(person.getUnionId()) && StringUtils.isEmpty(person.getPhone())) {
            // WeChat account known, but no phone bound yet: bind one first.
            ARouter.getInstance().build("/app/app_wx_login")
                    .withString("unionId", person.getUnionId())
                    .navigation();
        } else if (data != null && !StringUtils.isEmpty(data.getToken())) {
            // Same steps as the other login screens: store, flag, main screen, IM and push, and
            // the login page closes (type 4).
            DataHelper.saveLogin(data);
            DataHelper.setLoginFlag(true);
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            IMHelper.getInstance().login();
            JpushHelper.getInstance().addJpushRegisterId();
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_login").setType(4));
        } else {
            ToastImgUtil.showShort(loginBean == null || StringUtils.isEmpty(loginBean.getMsg()) ? "微信登录失败" : loginBean.getMsg());
        }
    }
}
