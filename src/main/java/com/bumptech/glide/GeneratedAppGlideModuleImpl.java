/*
 * Wraps the app's CommonAppGlideModule so that Glide's startup hooks reach it. The wrapped module
 * is built once in the constructor, and every hook uses that same instance. Options, component
 * registration and the manifest-parsing answer are all forwarded to it. This class adds only an
 * empty exclusion set and the request manager factory.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.raldadex.commonui.helper.CommonAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The form Glide's annotation processor generates for the app's {@code @GlideModule}; Glide finds
 * this class by name when it starts. Its request manager factory makes Glide.with(...) return
 * {@link com.raldadex.commonui.helper.GlideRequests}.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final CommonAppGlideModule appGlideModule;

  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new CommonAppGlideModule();
    // The debug message is built only when the "Glide" tag is loggable at DEBUG, so normal runs
    // skip the string work.
    if (Log.isLoggable("Glide", Log.DEBUG)) {
      Log.d("Glide", "Discovered AppGlideModule from annotation: com.raldadex.commonui.helper.CommonAppGlideModule");
    }
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // An empty set means no module class is excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // The factory holds no state, so a fresh instance on each call behaves the same as a shared
    // one.
    return new GeneratedRequestManagerFactory();
  }
}
