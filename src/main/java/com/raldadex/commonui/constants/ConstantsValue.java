package com.raldadex.commonui.constants;

import com.raldadex.commonui.utils.PathUtil;

/**
 * Values shared by the UI library. The path is worked out when first read, which needs
 * BaseApplication's instance already set.
 */
public interface ConstantsValue {
    /**
     * Folder of the compressed copies of images made before upload; ends in "/".
     */
    String IMAGE_SAVE_PATH = PathUtil.getDiskCachePath() + "/image/";
}
