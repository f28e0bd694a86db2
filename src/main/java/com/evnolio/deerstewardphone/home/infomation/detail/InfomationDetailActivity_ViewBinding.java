/*
 * Binds the article detail screen's views into fields of the given activity and wires seven
 * clickable views so that each click goes to the activity's single onViewClicked handler. The
 * constructor looks up every view under a root view and fails with an exception if one is missing
 * or has the wrong type. It also keeps its own references to the clickable views, so unbind can
 * still detach their listeners after the activity's fields are nulled. unbind may run only once,
 * because a second call throws.
 */
package com.evnolio.deerstewardphone.home.infomation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.just.agentweb.AgentWebView;
import com.evnolio.deerstewardphone.R;

public class InfomationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private InfomationDetailActivity target;

  /**
   * Each of these seven view references points to a view with a click listener and is kept only so
   * unbind can remove that listener.
   */
  private View view7f09022b;

  private View view7f0904fe;

  private View view7f090292;

  private View view7f0905c7;

  private View view7f0902c0;

  private View view7f0904ae;

  private View view7f090571;

  public InfomationDetailActivity_ViewBinding(InfomationDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InfomationDetailActivity_ViewBinding(final InfomationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent from the layout, and the quoted text names
    // the field in that error.
    target.llMain = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", NestedScrollView.class);
    target.tvArtTitle = Utils.findRequiredViewAsType(source, R.id.tv_art_title, "field 'tvArtTitle'", TextView.class);
    target.tvIllness1 = Utils.findRequiredViewAsType(source, R.id.tv_illness1, "field 'tvIllness1'", TextView.class);
    target.tvIllness2 = Utils.findRequiredViewAsType(source, R.id.tv_illness2, "field 'tvIllness2'", TextView.class);
    target.tvIllness3 = Utils.findRequiredViewAsType(source, R.id.tv_illness3, "field 'tvIllness3'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names both the field and the click method, so a failure message shows which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    view7f09022b = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks; every clickable view here
    // forwards the clicked view to the same handler, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_count, "field 'tvGoodCount' and method 'onViewClicked'");
    target.tvGoodCount = Utils.castView(view, R.id.tv_good_count, "field 'tvGoodCount'", TextView.class);
    view7f0904fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good_count, "field 'llGoodCount' and method 'onViewClicked'");
    target.llGoodCount = Utils.castView(view, R.id.ll_good_count, "field 'llGoodCount'", LinearLayout.class);
    view7f090292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    view7f0902c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after, "field 'tvAfter' and method 'onViewClicked'");
    target.tvAfter = Utils.castView(view, R.id.tv_after, "field 'tvAfter'", TextView.class);
    view7f0904ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f090571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web view is bound as a field only and gets no click listener.
    target.wvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWeb'", AgentWebView.class);
  }

  @Override
  public void unbind() {
    InfomationDetailActivity target = this.target;
    // A repeated unbind fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above fires for any later call.
    this.target = null;

    target.llMain = null;
    target.nsvView = null;
    target.tvArtTitle = null;
    target.tvIllness1 = null;
    target.tvIllness2 = null;
    target.tvIllness3 = null;
    target.tvTime = null;
    target.ivGood = null;
    target.tvGoodCount = null;
    target.llGoodCount = null;
    target.tvShare = null;
    target.llShare = null;
    target.tvAfter = null;
    target.tvNext = null;
    target.wvWeb = null;

    // Uses this class's own view references, because the matching activity fields were already set
    // to null above.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904fe.setOnClickListener(null);
    view7f0904fe = null;
    view7f090292.setOnClickListener(null);
    view7f090292 = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
    view7f0904ae.setOnClickListener(null);
    view7f0904ae = null;
    view7f090571.setOnClickListener(null);
    view7f090571 = null;
  }
}
