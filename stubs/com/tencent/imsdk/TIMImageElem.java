// Stand-in for Tencent IM SDK 4.x's TIMImageElem (SDK not runnable on the JVM): an image part. The app sets
// "imageFormat" by reflection (MessageUtil), so the field keeps that name.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private int imageFormat;

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public int getImageFormat() {
        return imageFormat;
    }
}
