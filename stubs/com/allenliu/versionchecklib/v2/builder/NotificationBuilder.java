// Stand-in for versionchecklib's NotificationBuilder (library not served): the download notification's texts; the
// platform DownloadManager shows contentTitle/contentText (icon, ticker and ringtone are kept but it has no use for them).
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {
    boolean ringtone;
    int icon;
    String ticker;
    String contentTitle;
    String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean b) { ringtone = b; return this; }
    public NotificationBuilder setIcon(int res) { icon = res; return this; }
    public NotificationBuilder setTicker(String t) { ticker = t; return this; }
    public NotificationBuilder setContentTitle(String t) { contentTitle = t; return this; }
    public NotificationBuilder setContentText(String t) { contentText = t; return this; }
}
