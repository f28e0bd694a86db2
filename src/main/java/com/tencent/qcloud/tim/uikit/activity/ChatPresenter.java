/*
 * Presenter for the chat screen; it holds the view it reports to. getNurseInfoByIm sends a request
 * for the nurse behind an IM account and tags it 1, which ChatActivity.SuccessBack treats as nurse
 * data. login signs into IM and reports code 0 to the view on success. A failed login only shows a
 * toast and logs, so the view is not told.
 */
package com.tencent.qcloud.tim.uikit.activity;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldadex.commonui.base.BasePresenter;
import com.raldadex.rxhttp.http.ViseHttp;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.qcloud.tim.uikit.helper.IMHelperUtils;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {
    private static final String TAG = IMHelper.class.getSimpleName();

    public ChatPresenter(ChatContract.View mView) {
        this.mView = mView;
    }

    /**
     * Logs in as the user ID derived from the stored phone, with the userSig the login answer
     * gave; on success auto_login is saved and the view gets code 0, which rebuilds the chat
     * fragment.
     */
    public void login() {
        String sig = DataHelper.getUserSig();
        //登录并缓存用户信息
        TUIKit.login(IMHelperUtils.getUserId(DataHelper.getPhone()), sig, new IUIKitCallBack() {
            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the user sees a toast and a log line is written, but the view gets no
                // FailBack.
                ToastUtils.showShort("登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                Log.i(TAG, "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }

            @Override
            public void onSuccess(Object data) {
                // The final true makes SPUtils commit synchronously, so the flag is stored before
                // the view is told.
                SPUtils.getInstance("userInfo").put("auto_login", true, true);
                mView.SuccessBack(0, data);
            }
        });
    }


    /**
     * 根据IM账号获取护士信息
     */
    public void getNurseInfoByIm(String im) {
        // Builds the request on the view, with HTTP errors shown to the user, and starts it with
        // http(). The result reaches the view through Request rather than through this class.
        new Request<NurseInfo>(mView)
                .setFlowable(ViseHttp.RETROFIT().create(AppApi.class).getNurseInfoByIm(im))
                .setTag(1)
                .setShowHTTPError(true)
                .http();

    }

}
