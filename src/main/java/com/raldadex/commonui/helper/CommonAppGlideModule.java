package com.raldadex.commonui.helper;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The application's Glide module: the one Glide's generated code (GlideApp, GlideRequests,
 * GlideRequest, GlideOptions and com.bumptech.glide.GeneratedAppGlideModuleImpl) is made for.
 * Glide's defaults are kept; modules declared in manifests are not searched.
 */
@GlideModule
public final class CommonAppGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
