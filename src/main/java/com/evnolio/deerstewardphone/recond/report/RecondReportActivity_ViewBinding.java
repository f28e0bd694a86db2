/*
 * The constructor looks each field up under the given root view, and a missing view or one of the
 * wrong class fails at once. The history link is stored on the screen and also kept here, so that
 * unbind can take its click listener off again. The one-argument form uses the window's decor view
 * as root, so the activity's layout must already be set.
 */
package com.evnolio.deerstewardphone.recond.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

/**
 * Binds RecondReportActivity's views by id and routes the clicks of its @OnClick ids to
 * onViewClicked; unbind() clears them once, a second call throws.
 */
public class RecondReportActivity_ViewBinding implements Unbinder {
  private RecondReportActivity target;

  private View tvHistoryView;

  public RecondReportActivity_ViewBinding(RecondReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecondReportActivity_ViewBinding(final RecondReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReportValue = Utils.findRequiredViewAsType(source, R.id.tv_report_value, "field 'tvReportValue'", TextView.class);
    target.tvReportUnit = Utils.findRequiredViewAsType(source, R.id.tv_report_unit, "field 'tvReportUnit'", TextView.class);
    target.tvReportOther = Utils.findRequiredViewAsType(source, R.id.tv_report_other, "field 'tvReportOther'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.ivReport = Utils.findRequiredViewAsType(source, R.id.iv_report, "field 'ivReport'", ImageView.class);
    // One lookup serves both the field and the click handler, so a missing id is reported with
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap opens the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecondReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportTime = null;
    target.tvReportValue = null;
    target.tvReportUnit = null;
    target.tvReportOther = null;
    target.tvSuggest = null;
    target.ivReport = null;
    target.tvHistory = null;

    // The listener holds the screen, so removing it keeps a view that outlives the binding from
    // holding on to the released screen.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
  }
}
