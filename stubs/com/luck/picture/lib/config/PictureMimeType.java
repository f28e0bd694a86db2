// Stand-in for PictureSelector's PictureMimeType (library not served in a fitting build): the media kind the app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** Images; the pick intents then ask for "image/*". */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
