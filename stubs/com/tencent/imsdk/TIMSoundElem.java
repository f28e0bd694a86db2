// Stand-in for Tencent IM SDK 4.x's TIMSoundElem (SDK not runnable on the JVM): a voice part. The app sets
// "dataSize", "duration", "downloadFlag", "uuid" and "urls" by reflection (MessageUtil), so the fields keep
// those names.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    private long dataSize;
    private int downloadFlag;
    private String uuid = "";
    private List<String> urls = new ArrayList<>();

    public TIMSoundElem() {
        type = TIMElemType.Sound;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public String getPath() {
        return path;
    }

    /** Length in seconds. */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
