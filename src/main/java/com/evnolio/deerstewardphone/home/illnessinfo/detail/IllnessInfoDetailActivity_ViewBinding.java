/*
 * Binds the lesson detail activity's views and click handling, and tears them down again in
 * unbind. The two-argument constructor looks up each required view by id and stores it, cast to
 * the field's type, in the activity. Eight of those views are also kept here, each with a
 * debouncing listener that passes the clicked view to onViewClicked. unbind nulls the fields,
 * detaches those listeners and may run only once.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.evnolio.deerstewardphone.R;

public class IllnessInfoDetailActivity_ViewBinding implements Unbinder {
  private IllnessInfoDetailActivity target;

  /**
   * Each click-bound view is held locally, since unbind nulls the activity's fields but still has
   * to detach these listeners.
   */
  private View ivGoodView;

  private View tvAfterView;

  private View tvNextView;

  private View llMenuView;

  private View tvGoodCountView;

  private View llGoodCountView;

  private View tvShareView;

  private View llShareView;

  public IllnessInfoDetailActivity_ViewBinding(IllnessInfoDetailActivity target) {
    // Searches the window's decor view, so the layout must already be set; otherwise the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IllnessInfoDetailActivity_ViewBinding(final IllnessInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // llMain is bound as a plain View, so no cast is needed.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.tvLessionCount = Utils.findRequiredViewAsType(source, R.id.tv_lession_count, "field 'tvLessionCount'", TextView.class);
    target.tvLessionTitle = Utils.findRequiredViewAsType(source, R.id.tv_lession_title, "field 'tvLessionTitle'", TextView.class);
    target.tvLessionOwner = Utils.findRequiredViewAsType(source, R.id.tv_lession_owner, "field 'tvLessionOwner'", TextView.class);
    target.tvLessionContent = Utils.findRequiredViewAsType(source, R.id.tv_lession_content, "field 'tvLessionContent'", TextView.class);
    // The message names both the field and the method, because this one view serves both; castView
    // then checks its type.
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodView = view;
    // Each listener captures the final target, so clicks keep reaching the activity that was bound
    // until unbind detaches them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tvAfter' and method 'onViewClicked'");
    target.tvAfter = Utils.castView(view, R.id.tv_after, "field 'tvAfter'", TextView.class);
    tvAfterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'llMenu' and method 'onViewClicked'");
    target.llMenu = Utils.castView(view, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
    llMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_count, "field 'tvGoodCount' and method 'onViewClicked'");
    target.tvGoodCount = Utils.castView(view, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    tvGoodCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_count, "field 'llGoodCount' and method 'onViewClicked'");
    target.llGoodCount = Utils.castView(view, R.id.ll_good_count, "field 'llGoodCount'", LinearLayout.class);
    llGoodCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IllnessInfoDetailActivity target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMain = null;
    target.detailPlayer = null;
    target.tvLessionCount = null;
    target.tvLessionTitle = null;
    target.tvLessionOwner = null;
    target.tvLessionContent = null;
    target.ivGood = null;
    target.tvAfter = null;
    target.tvNext = null;
    target.llMenu = null;
    target.tvGoodCount = null;
    target.llGoodCount = null;
    target.tvShare = null;
    target.llShare = null;

    // Listeners are detached through the locally held views, because the activity's fields were
    // just set to null.
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    tvAfterView.setOnClickListener(null);
    tvAfterView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    llMenuView.setOnClickListener(null);
    llMenuView = null;
    tvGoodCountView.setOnClickListener(null);
    tvGoodCountView = null;
    llGoodCountView.setOnClickListener(null);
    llGoodCountView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
