/*
 * Connects a RecondSugarHisActivity to its layout. The constructor finds each required view under
 * a root view, stores it in the activity's fields and makes xl_doctor forward debounced clicks to
 * onViewClicked. unbind nulls those fields and removes the listener, and a binding can be unbound
 * only once.
 */
package com.evnolio.deerstewardphone.recond.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.CombinedChart;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.evnolio.deerstewardphone.R;

public class RecondSugarHisActivity_ViewBinding implements Unbinder {
  private RecondSugarHisActivity target;

  /**
   * Held here so unbind can remove the click listener after target.xlDoctor has been cleared.
   */
  private View xlDoctorView;

  public RecondSugarHisActivity_ViewBinding(RecondSugarHisActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public RecondSugarHisActivity_ViewBinding(final RecondSugarHisActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, and names the
    // quoted field in the error.
    target.tvStatisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_statistics_time, "field 'tvStatisticsTime'", TextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
    target.tvCountLaw = Utils.findRequiredViewAsType(source, R.id.tv_count_law, "field 'tvCountLaw'", TextView.class);
    target.tvCountWarning = Utils.findRequiredViewAsType(source, R.id.tv_count_warning, "field 'tvCountWarning'", TextView.class);
    target.tvCountNormal = Utils.findRequiredViewAsType(source, R.id.tv_count_normal, "field 'tvCountNormal'", TextView.class);
    target.tvCountHeight = Utils.findRequiredViewAsType(source, R.id.tv_count_height, "field 'tvCountHeight'", TextView.class);
    target.tvHostoryTime = Utils.findRequiredViewAsType(source, R.id.tv_hostory_time, "field 'tvHostoryTime'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.cc_chart, "field 'chart'", CombinedChart.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // v1 and v2 are stored as plain View with no type check.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    view = Utils.findRequiredView(source, R.id.xl_doctor, "field 'xlDoctor' and method 'onViewClicked'");
    // Found first as a plain View for the listener, then cast; the cast throws if xl_doctor is not
    // an XUILinearLayout.
    target.xlDoctor = Utils.castView(view, R.id.xl_doctor, "field 'xlDoctor'", XUILinearLayout.class);
    xlDoctorView = view;
    // The debouncing listener stops rapid taps from calling onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecondSugarHisActivity target = this.target;
    // target is nulled just below, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsTime = null;
    target.tvCountTotal = null;
    target.tvCountLaw = null;
    target.tvCountWarning = null;
    target.tvCountNormal = null;
    target.tvCountHeight = null;
    target.tvHostoryTime = null;
    target.chart = null;
    target.tvUnit = null;
    target.v1 = null;
    target.tv1 = null;
    target.v2 = null;
    target.tv2 = null;
    target.llState = null;
    target.tvMeasureTime = null;
    target.clvList = null;
    target.xlDoctor = null;

    // Removing the listener drops its reference to the activity.
    xlDoctorView.setOnClickListener(null);
    xlDoctorView = null;
  }
}
