/*
 * Connects SelectEatSportActivity's annotated fields to views in its layout and routes taps on the
 * confirm button to onViewClicked. The constructor looks up each view by ID and fails if one is
 * missing or of the wrong type. unbind reverses this by nulling the fields and removing the
 * listener, and may be called only once.
 */
package com.evnolio.deerstewardphone.my.recond.eatsport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class SelectEatSportActivity_ViewBinding implements Unbinder {
  private SelectEatSportActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View rbSureView;

  @UiThread
  public SelectEatSportActivity_ViewBinding(SelectEatSportActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectEatSportActivity_ViewBinding(final SelectEatSportActivity target, View source) {
    this.target = target;

    target.tvSportTitle = Utils.findRequiredViewAsType(source, R.id.tv_sport_title, "field 'tvSportTitle'", TextView.class);
    target.slvListSport = Utils.findRequiredViewAsType(source, R.id.slv_list_sport, "field 'slvListSport'", SelectListView.class);
    target.tvMedicateTitle = Utils.findRequiredViewAsType(source, R.id.tv_medicate_title, "field 'tvMedicateTitle'", TextView.class);
    target.slvListEat = Utils.findRequiredViewAsType(source, R.id.slv_list_eat, "field 'slvListEat'", SelectListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    rbSureView = view;
    // The debouncing listener ignores taps that follow one another too quickly, which helps avoid
    // sending the save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectEatSportActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSportTitle = null;
    target.slvListSport = null;
    target.tvMedicateTitle = null;
    target.slvListEat = null;
    target.rbSure = null;

    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
