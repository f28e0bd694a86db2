// Stand-in for Tencent LiteAV's TXCloudVideoView (the TRTC SDK ships native code and cannot run on the JVM):
// a plain FrameLayout that TRTCCloud's stand-in renders nothing into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
