/*
 * Video view that ignores the video's aspect ratio when measuring and takes the width and height
 * its parent offers.
 */
package com.raldadex.commonui.widgets.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * @Description: VideoView
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 重新计算控件的宽高
        int width = getDefaultSize(0, widthMeasureSpec);
        // With a default of 0, an UNSPECIFIED spec gives 0, while an AT_MOST or EXACTLY spec gives
        // that spec's size.
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

}
