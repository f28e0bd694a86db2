/*
 * Binds VideoPlayActivity's llMain and detailPlayer fields to their views by resource id when
 * constructed, and clears them in unbind. The one-argument constructor searches the activity
 * window's decor view. unbind works once; a second call throws.
 */
package com.evnolio.deerstewardphone.home.video;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evnolio.deerstewardphone.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    // Utils.findRequiredView throws if the layout has no view with this id, so a missing view
    // fails at bind time and is never left null.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Nulling target right after this check is what makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.detailPlayer = null;
  }
}
