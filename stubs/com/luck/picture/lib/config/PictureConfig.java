// Stand-in for PictureSelector's PictureConfig (library not served in a fitting build): the selection-mode constants the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item may be picked. */
    public static final int SINGLE = 1;
    /** Several items may be picked (the platform picker is asked for multiple results). */
    public static final int MULTIPLE = 2;

    private PictureConfig() {
    }
}
