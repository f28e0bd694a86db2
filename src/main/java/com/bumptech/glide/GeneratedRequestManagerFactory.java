/*
 * Lets Glide build RequestManagers as the app's GlideRequests subclass instead of the plain type.
 * Callers then get the app's typed request methods back from Glide.with.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.raldadex.commonui.helper.GlideRequests;

/**
 * Generated code form: builds the app's {@link GlideRequests} wherever Glide needs a
 * RequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Each call makes a new GlideRequests from the four arguments, passed on unchanged.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
