package com.evnolio.deerstewardphone.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evnolio.base.bean.order.WXOrderInfo;
import com.evnolio.deerstewardphone.DSPApplication;

import java.io.ByteArrayOutputStream;

/**
 * WeChat share, login and pay through the OpenSDK. Every call hands a request to the WeChat app;
 * the answers come back to WXEntryActivity (share, login) and WXPayEntryActivity (pay).
 * The share methods may run on a worker thread: only there is the thumbnail downloaded.
 */
public class WXUtil {

    private static final String TAG = "WXUtil";

    /**
     * Scene numbers of the callers' share popups: 1 chat (微信好友), 2 moments (朋友圈).
     */
    public static final int SHARE_CHAT = 1;
    public static final int SHARE_MOMENTS = 2;

    /**
     * Scope asked for on login; the code that comes back is exchanged by login/appLogin.
     */
    public static final String LOGIN_SCOPE = "snsapi_userinfo";
    public static final String LOGIN_STATE = "wechat_login";

    /**
     * WeChat refuses thumbnails over 32 KB.
     */
    private static final int THUMB_SIZE = 120;
    private static final int THUMB_MAX_BYTES = 32 * 1024;

    private static IWXAPI getApi() {
        return ((DSPApplication) BaseApplication.getmInstance()).getIwxapi();
    }

    /**
     * Shows a hint and returns false when WeChat is not installed; nothing is sent then.
     */
    private static boolean checkInstalled(IWXAPI api) {
        if (!api.isWXAppInstalled()) {
            ToastImgUtil.showShort("您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Shares a web page to a chat.
     */
    public static void shareWeb(String url, String title, String desc, String imgUrl) {
        shareWeb(url, title, desc, imgUrl, null, SHARE_CHAT);
    }

    /**
     * @param scene {@link #SHARE_CHAT} or {@link #SHARE_MOMENTS}
     */
    public static void shareWeb(String url, String title, String desc, String imgUrl, int scene) {
        shareWeb(url, title, desc, imgUrl, null, scene);
    }

    /**
     * @param thumb the thumbnail; when null it is downloaded from imgUrl (on a worker thread only)
     * @param scene {@link #SHARE_CHAT} or {@link #SHARE_MOMENTS}
     */
    public static void shareWeb(String url, String title, String desc, String imgUrl, Bitmap thumb, int scene) {
        Context context = BaseApplication.getmInstance().getContext();
        if (thumb == null) {
            thumb = loadThumb(context, imgUrl);
        }
        sendWebpage(url, title, desc, thumb,
                scene == SHARE_MOMENTS ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * @param wxScene SendMessageToWX.Req.WXSceneSession or WXSceneTimeline
     * @return what the SDK answered: false when the request could not be handed to WeChat
     */
    static boolean sendWebpage(String url, String title, String desc, Bitmap thumb, int wxScene) {
        IWXAPI api = getApi();
        if (!checkInstalled(api)) {
            return false;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            msg.thumbData = thumbBytes(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = wxScene;
        return api.sendReq(req);
    }

    /**
     * Asks WeChat for a login code; WXEntryActivity receives it.
     */
    public static void wechatLogin() {
        IWXAPI api = getApi();
        if (!checkInstalled(api)) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = LOGIN_SCOPE;
        req.state = LOGIN_STATE;
        api.sendReq(req);
    }

    /**
     * Hands the signed order from pay/wxPay to WeChat Pay; WXPayEntryActivity receives the result.
     */
    public static void wechatPay(WXOrderInfo.DataBean bean) {
        IWXAPI api = getApi();
        if (bean == null || !checkInstalled(api)) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = bean.getAppid();
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.packageValue = bean.getPackageValue();
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }

    /**
     * Downloads the picture as a small bitmap. On the main thread, or for an empty url or a failed
     * download, there is no thumbnail (null).
     */
    static Bitmap loadThumb(Context context, String imgUrl) {
        if (StringUtils.isEmpty(imgUrl) || Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        try {
            return Glide.with(context).asBitmap().load(imgUrl).submit(THUMB_SIZE, THUMB_SIZE).get();
        } catch (Exception e) {
            Log.w(TAG, "thumbnail not loaded: " + imgUrl, e);
            return null;
        }
    }

    /**
     * Scales the bitmap to at most THUMB_SIZE and compresses it below WeChat's 32 KB limit.
     */
    private static byte[] thumbBytes(Bitmap bitmap) {
        Bitmap scaled = bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > THUMB_SIZE || height > THUMB_SIZE) {
            float scale = Math.min((float) THUMB_SIZE / width, (float) THUMB_SIZE / height);
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                    Math.max(1, Math.round(height * scale)), true);
        }
        byte[] bytes;
        int quality = 90;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 20;
        } while (bytes.length > THUMB_MAX_BYTES && quality > 0);
        return bytes;
    }
}
