// Stand-in for Tencent IM SDK 4.x's TIMImage (SDK not runnable on the JVM): one size variant of a sent image.
// The app fills the private fields by reflection under these exact names (MessageUtil).
package com.tencent.imsdk;

public class TIMImage {
    private int type;
    private long width;
    private long height;
    private String url;

    public int getType() {
        return type;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }
}
