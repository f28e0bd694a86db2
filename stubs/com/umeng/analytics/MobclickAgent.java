// Stand-in for Umeng's MobclickAgent (the served common 9.5.6 loads native code and needs the network):
// accepts the page collection mode; nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
