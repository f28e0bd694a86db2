/*
 * Wires the blood-sugar input screen's views into InputSugarActivity. The constructor looks up
 * each view by id under a root view and stores it in an activity field. Thirteen of the views also
 * get a debounced click listener, and every listener calls the activity's single onViewClicked
 * handler. Each clickable view is also kept in a private field here, so that unbind can null the
 * activity's eighteen view fields and detach every listener. Bind once and unbind once: a second
 * unbind throws.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.dashboard.RoundDashboardView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

/**
 * Implements Unbinder so the activity can hold one handle and release all of these bindings
 * through unbind().
 */
public class InputSugarActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private InputSugarActivity target;

  /**
   * Each ...Click field holds the same view instance that received a listener, so that unbind can
   * later remove that listener.
   */
  private View rdvViewClick;

  private View llTimeClick;

  private View tvMeasureTime1Click;

  private View tvMeasureTime2Click;

  private View tvMeasureTime3Click;

  private View tvMeasureBreakfastClick;

  private View tvMeasureLunchClick;

  private View tvMeasureDinnerClick;

  private View rbSaveClick;

  private View tvMeasureQT1Click;

  private View tvMeasureQT2Click;

  private View tvMeasureQT3Click;

  private View tvMeasureQT4Click;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required-view lookups below throw.
   */
  public InputSugarActivity_ViewBinding(InputSugarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it. They keep pointing at this
   * activity until unbind removes them.
   */
  public InputSugarActivity_ViewBinding(final InputSugarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method in that error. castView then checks the type, so rdv_view must be a
    // RoundDashboardView in the layout.
    view = Utils.findRequiredView(source, R.id.rdv_view, "field 'rdvView' and method 'onViewClicked'");
    target.rdvView = Utils.castView(view, R.id.rdv_view, "field 'rdvView'", RoundDashboardView.class);
    rdvViewClick = view;
    // DebouncingOnClickListener drops further clicks until the pending one has been handled, so a
    // quick double tap calls onViewClicked once. The clicked view is passed through so the
    // activity can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTime, llTime2, llTime3, tvMeasureTitle and tvMeasureContent are fetched with
    // findRequiredViewAsType, which does the lookup and type check in one step. They get no
    // listener, so they have no ...Click field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_time1, "field 'tvMeasureTime1' and method 'onViewClicked'");
    target.tvMeasureTime1 = Utils.castView(view, R.id.tv_measure_time1, "field 'tvMeasureTime1'", TextView.class);
    tvMeasureTime1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_time2, "field 'tvMeasureTime2' and method 'onViewClicked'");
    target.tvMeasureTime2 = Utils.castView(view, R.id.tv_measure_time2, "field 'tvMeasureTime2'", TextView.class);
    tvMeasureTime2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_time3, "field 'tvMeasureTime3' and method 'onViewClicked'");
    target.tvMeasureTime3 = Utils.castView(view, R.id.tv_measure_time3, "field 'tvMeasureTime3'", TextView.class);
    tvMeasureTime3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_breakfast, "field 'tvMeasureBreakfast' and method 'onViewClicked'");
    target.tvMeasureBreakfast = Utils.castView(view, R.id.tv_measure_breakfast, "field 'tvMeasureBreakfast'", TextView.class);
    tvMeasureBreakfastClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_lunch, "field 'tvMeasureLunch' and method 'onViewClicked'");
    target.tvMeasureLunch = Utils.castView(view, R.id.tv_measure_lunch, "field 'tvMeasureLunch'", TextView.class);
    tvMeasureLunchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_dinner, "field 'tvMeasureDinner' and method 'onViewClicked'");
    target.tvMeasureDinner = Utils.castView(view, R.id.tv_measure_dinner, "field 'tvMeasureDinner'", TextView.class);
    tvMeasureDinnerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime2 = Utils.findRequiredViewAsType(source, R.id.ll_time_2, "field 'llTime2'", LinearLayout.class);
    target.tvMeasureTitle = Utils.findRequiredViewAsType(source, R.id.tv_measure_title, "field 'tvMeasureTitle'", TextView.class);
    target.tvMeasureContent = Utils.findRequiredViewAsType(source, R.id.tv_measure_content, "field 'tvMeasureContent'", TextView.class);
    // The save button goes to the same onViewClicked as the choice views, and the activity tells
    // them apart only by view id.
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onViewClicked'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", RoundButton.class);
    rbSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTime3 = Utils.findRequiredViewAsType(source, R.id.ll_time_3, "field 'llTime3'", LinearLayout.class);
    // The four QT views follow the same pattern: a required lookup, a type cast to TextView, a
    // remembered view and a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_measure_qt1, "field 'tvMeasureQT1' and method 'onViewClicked'");
    target.tvMeasureQT1 = Utils.castView(view, R.id.tv_measure_qt1, "field 'tvMeasureQT1'", TextView.class);
    tvMeasureQT1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_qt2, "field 'tvMeasureQT2' and method 'onViewClicked'");
    target.tvMeasureQT2 = Utils.castView(view, R.id.tv_measure_qt2, "field 'tvMeasureQT2'", TextView.class);
    tvMeasureQT2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_qt3, "field 'tvMeasureQT3' and method 'onViewClicked'");
    target.tvMeasureQT3 = Utils.castView(view, R.id.tv_measure_qt3, "field 'tvMeasureQT3'", TextView.class);
    tvMeasureQT3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_qt4, "field 'tvMeasureQT4' and method 'onViewClicked'");
    target.tvMeasureQT4 = Utils.castView(view, R.id.tv_measure_qt4, "field 'tvMeasureQT4'", TextView.class);
    tvMeasureQT4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the activity's fields first, then removes listeners from the remembered views. A newly
   * added binding needs an entry in both parts.
   */
  @Override
  public void unbind() {
    InputSugarActivity target = this.target;
    // Makes unbind single-use: a second call finds target already null and throws instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call hits the check above.
    this.target = null;

    // Nulling these drops the activity's references to views of a layout that is going away.
    target.rdvView = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvMeasureTime1 = null;
    target.tvMeasureTime2 = null;
    target.tvMeasureTime3 = null;
    target.tvMeasureBreakfast = null;
    target.tvMeasureLunch = null;
    target.tvMeasureDinner = null;
    target.llTime2 = null;
    target.tvMeasureTitle = null;
    target.tvMeasureContent = null;
    target.rbSave = null;
    target.llTime3 = null;
    target.tvMeasureQT1 = null;
    target.tvMeasureQT2 = null;
    target.tvMeasureQT3 = null;
    target.tvMeasureQT4 = null;

    // Removing the listeners stops them, and the activity they captured, from staying reachable
    // through these views, and stops onViewClicked from firing after unbind.
    rdvViewClick.setOnClickListener(null);
    rdvViewClick = null;
    llTimeClick.setOnClickListener(null);
    llTimeClick = null;
    tvMeasureTime1Click.setOnClickListener(null);
    tvMeasureTime1Click = null;
    tvMeasureTime2Click.setOnClickListener(null);
    tvMeasureTime2Click = null;
    tvMeasureTime3Click.setOnClickListener(null);
    tvMeasureTime3Click = null;
    tvMeasureBreakfastClick.setOnClickListener(null);
    tvMeasureBreakfastClick = null;
    tvMeasureLunchClick.setOnClickListener(null);
    tvMeasureLunchClick = null;
    tvMeasureDinnerClick.setOnClickListener(null);
    tvMeasureDinnerClick = null;
    rbSaveClick.setOnClickListener(null);
    rbSaveClick = null;
    tvMeasureQT1Click.setOnClickListener(null);
    tvMeasureQT1Click = null;
    tvMeasureQT2Click.setOnClickListener(null);
    tvMeasureQT2Click = null;
    tvMeasureQT3Click.setOnClickListener(null);
    tvMeasureQT3Click = null;
    tvMeasureQT4Click.setOnClickListener(null);
    tvMeasureQT4Click = null;
  }
}
