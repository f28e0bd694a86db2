/*
 * Connects a RecondHistoryActivity to its layout. The constructor finds each required view by id
 * under a root view and stores it in a field of the activity. It also puts a debounced click
 * listener on xl_doctor that forwards to the activity's onViewClicked. unbind undoes this by
 * nulling each field it set and removing that listener, and it may run only once per binding.
 */
package com.evnolio.deerstewardphone.recond.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.widgets.ChartInfoView;

public class RecondHistoryActivity_ViewBinding implements Unbinder {
  private RecondHistoryActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the click listener after it
   * has nulled target.xlDoctor.
   */
  private View xlDoctorView;

  public RecondHistoryActivity_ViewBinding(RecondHistoryActivity target) {
    // Searches the window's decor view, so any view in the activity's window can be found, but
    // only once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RecondHistoryActivity_ViewBinding(final RecondHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view has a different type; the
    // quoted text names the field in that error.
    target.tvStatisticsTime = Utils.findRequiredViewAsType(source, R.id.tv_statistics_time, "field 'tvStatisticsTime'", TextView.class);
    target.tvCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_count_total, "field 'tvCountTotal'", TextView.class);
    target.tvCountLaw = Utils.findRequiredViewAsType(source, R.id.tv_count_law, "field 'tvCountLaw'", TextView.class);
    target.tvCountWarning = Utils.findRequiredViewAsType(source, R.id.tv_count_warning, "field 'tvCountWarning'", TextView.class);
    target.tvCountNormal = Utils.findRequiredViewAsType(source, R.id.tv_count_normal, "field 'tvCountNormal'", TextView.class);
    target.tvCountHeight = Utils.findRequiredViewAsType(source, R.id.tv_count_height, "field 'tvCountHeight'", TextView.class);
    target.tvHostoryTime = Utils.findRequiredViewAsType(source, R.id.tv_hostory_time, "field 'tvHostoryTime'", TextView.class);
    target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'chart'", LineChart.class);
    target.vChart = Utils.findRequiredViewAsType(source, R.id.v_chart, "field 'vChart'", ChartInfoView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // v1 and v2 are stored as plain View, so no type check is made on them.
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    // The same view is both a field and a click target, so it is looked up once and kept in a
    // local.
    view = Utils.findRequiredView(source, R.id.xl_doctor, "field 'xlDoctor' and method 'onViewClicked'");
    target.xlDoctor = view;
    xlDoctorView = view;
    // The debouncing listener stops a burst of fast taps from calling onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RecondHistoryActivity target = this.target;
    // A second unbind fails here, because target is reset to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatisticsTime = null;
    target.tvCountTotal = null;
    target.tvCountLaw = null;
    target.tvCountWarning = null;
    target.tvCountNormal = null;
    target.tvCountHeight = null;
    target.tvHostoryTime = null;
    target.tvMeasureTime = null;
    target.clvList = null;
    target.chart = null;
    target.vChart = null;
    target.tvUnit = null;
    target.v1 = null;
    target.tv1 = null;
    target.v2 = null;
    target.tv2 = null;
    target.llState = null;
    target.xlDoctor = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    xlDoctorView.setOnClickListener(null);
    xlDoctorView = null;
  }
}
