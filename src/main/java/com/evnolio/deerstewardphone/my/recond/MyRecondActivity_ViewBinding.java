/*
 * Binds the health-record activity's twelve SuperTextView rows from its layout into the activity's
 * fields. The seven editable rows also get debouncing click listeners that call the activity's
 * onViewClicked. The constructor does all the lookups up front and fails on the first id that is
 * missing or has the wrong type. unbind clears the fields and listeners once and throws if called
 * again.
 */
package com.evnolio.deerstewardphone.my.recond;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class MyRecondActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MyRecondActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View stvHeightView;
  private View stvWeightView;
  private View stvWaistlineView;
  private View stvHistoryDiseaseView;
  private View stvHistoryMedicationView;
  private View stvSportsDietView;
  private View stvSmokingDrinkingView;

  /**
   * Searches from the window's decor view, so every bound id must be in the activity's content.
   */
  public MyRecondActivity_ViewBinding(MyRecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecondActivity_ViewBinding(final MyRecondActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvSex = Utils.findRequiredViewAsType(source, R.id.stv_sex, "field 'stvSex'", SuperTextView.class);
    // Clickable rows are first looked up as plain views, so the same view gets both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.stv_height, "field 'stvHeight' and method 'onViewClicked'");
    target.stvHeight = Utils.castView(view, R.id.stv_height, "field 'stvHeight'", SuperTextView.class);
    stvHeightView = view;
    // The debouncing listener collapses rapid repeated taps into one call, so a double tap does
    // not open a picker or a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_weight, "field 'stvWeight' and method 'onViewClicked'");
    target.stvWeight = Utils.castView(view, R.id.stv_weight, "field 'stvWeight'", SuperTextView.class);
    stvWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_waistline, "field 'stvWaistline' and method 'onViewClicked'");
    target.stvWaistline = Utils.castView(view, R.id.stv_waistline, "field 'stvWaistline'", SuperTextView.class);
    stvWaistlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hospital, department and team rows are display-only and get no listener.
    target.stvHospital = Utils.findRequiredViewAsType(source, R.id.stv_hospital, "field 'stvHospital'", SuperTextView.class);
    target.stvDept = Utils.findRequiredViewAsType(source, R.id.stv_dept, "field 'stvDept'", SuperTextView.class);
    target.stvTeam = Utils.findRequiredViewAsType(source, R.id.stv_team, "field 'stvTeam'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_history_disease, "field 'stvHistoryDisease' and method 'onViewClicked'");
    target.stvHistoryDisease = Utils.castView(view, R.id.stv_history_disease, "field 'stvHistoryDisease'", SuperTextView.class);
    stvHistoryDiseaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_history_medication, "field 'stvHistoryMedication' and method 'onViewClicked'");
    target.stvHistoryMedication = Utils.castView(view, R.id.stv_history_medication, "field 'stvHistoryMedication'", SuperTextView.class);
    stvHistoryMedicationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_sports_diet, "field 'stvSportsDiet' and method 'onViewClicked'");
    target.stvSportsDiet = Utils.castView(view, R.id.stv_sports_diet, "field 'stvSportsDiet'", SuperTextView.class);
    stvSportsDietView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_smoking_drinking, "field 'stvSmokingDrinking' and method 'onViewClicked'");
    target.stvSmokingDrinking = Utils.castView(view, R.id.stv_smoking_drinking, "field 'stvSmokingDrinking'", SuperTextView.class);
    stvSmokingDrinkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyRecondActivity target = this.target;
    // A second unbind fails here instead of hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means any later use of a row throws a null pointer error
    // rather than touching a detached view.
    target.stvName = null;
    target.stvSex = null;
    target.stvHeight = null;
    target.stvWeight = null;
    target.stvWaistline = null;
    target.stvHospital = null;
    target.stvDept = null;
    target.stvTeam = null;
    target.stvHistoryDisease = null;
    target.stvHistoryMedication = null;
    target.stvSportsDiet = null;
    target.stvSmokingDrinking = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    stvHeightView.setOnClickListener(null);
    stvHeightView = null;
    stvWeightView.setOnClickListener(null);
    stvWeightView = null;
    stvWaistlineView.setOnClickListener(null);
    stvWaistlineView = null;
    stvHistoryDiseaseView.setOnClickListener(null);
    stvHistoryDiseaseView = null;
    stvHistoryMedicationView.setOnClickListener(null);
    stvHistoryMedicationView = null;
    stvSportsDietView.setOnClickListener(null);
    stvSportsDietView = null;
    stvSmokingDrinkingView.setOnClickListener(null);
    stvSmokingDrinkingView = null;
  }
}
