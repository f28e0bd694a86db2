// Stand-in for versionchecklib's UIData (library not served): title, content and download URL of an update.
package com.allenliu.versionchecklib.v2.builder;

public class UIData {
    String downloadUrl;
    String title;
    String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String url) { downloadUrl = url; return this; }
    public UIData setTitle(String t) { title = t; return this; }
    public UIData setContent(String c) { content = c; return this; }
}
