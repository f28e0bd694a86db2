/*
 * Binds the activity's five TextView fields to views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType gets each
 * field's name for its error message if an id is missing or the view has the wrong type. unbind
 * works once: target is nulled first, so a second call throws IllegalStateException.
 */
package com.evnolio.deerstewardphone.recond.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class SportsPlanActivity_ViewBinding implements Unbinder {
  private SportsPlanActivity target;

  public SportsPlanActivity_ViewBinding(SportsPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SportsPlanActivity_ViewBinding(SportsPlanActivity target, View source) {
    this.target = target;

    target.tvDailyTotal = Utils.findRequiredViewAsType(source, R.id.tv_daily_total, "field 'tvDailyTotal'", TextView.class);
    target.tvSemihComplete = Utils.findRequiredViewAsType(source, R.id.tv_semih_complete, "field 'tvSemihComplete'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvStrength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tvStrength'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    SportsPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDailyTotal = null;
    target.tvSemihComplete = null;
    target.tvCycle = null;
    target.tvStrength = null;
    target.tvDescribe = null;
  }
}
