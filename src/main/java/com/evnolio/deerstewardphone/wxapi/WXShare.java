package com.evnolio.deerstewardphone.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

/**
 * Shares a link to WeChat from the calling screen. The work runs on its own thread, so the
 * link's picture can be downloaded as the thumbnail without blocking the screen.
 */
public class WXShare {

    private final Context context;

    public WXShare(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * @param scene  0 chat (微信好友), 1 moments (朋友圈)
     * @param picUrl the shared link, a picture; it is also the thumbnail
     */
    public void shareUrl(final int scene, Context ctx, final String picUrl, final String title, final String desc) {
        final Context loadContext = ctx != null ? ctx.getApplicationContext() : context;
        new Thread() {
            @Override
            public void run() {
                super.run();
                Bitmap thumb = WXUtil.loadThumb(loadContext, picUrl);
                WXUtil.sendWebpage(picUrl, title, desc, thumb,
                        scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
            }
        }.start();
    }
}
