/*
 * Links UpdateNoticeActivity's five text view fields to their views by id, and clears them again
 * on unbind. The constructor looks up each id under a source view; unbind nulls the fields and the
 * stored target, so a second unbind throws.
 */
package com.evnolio.deerstewardphone.msg.updatenotice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class UpdateNoticeActivity_ViewBinding implements Unbinder {
  private UpdateNoticeActivity target;

  public UpdateNoticeActivity_ViewBinding(UpdateNoticeActivity target) {
    // With no source view given, the lookup searches the activity window's decor view, which
    // covers the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateNoticeActivity_ViewBinding(UpdateNoticeActivity target, View source) {
    this.target = target;

    // The lookup fails when an id is missing or has another view type; the quoted string names the
    // field in that error.
    target.tv_hypertension_cycle = Utils.findRequiredViewAsType(source, R.id.tv_hypertension_cycle, "field 'tv_hypertension_cycle'", TextView.class);
    target.tv_hypertension_day = Utils.findRequiredViewAsType(source, R.id.tv_hypertension_day, "field 'tv_hypertension_day'", TextView.class);
    target.tv_diabetes_cycle = Utils.findRequiredViewAsType(source, R.id.tv_diabetes_cycle, "field 'tv_diabetes_cycle'", TextView.class);
    target.tv_diabetes_day = Utils.findRequiredViewAsType(source, R.id.tv_diabetes_day, "field 'tv_diabetes_day'", TextView.class);
    target.tv_hyperlipemia_cycle = Utils.findRequiredViewAsType(source, R.id.tv_hyperlipemia_cycle, "field 'tv_hyperlipemia_cycle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateNoticeActivity target = this.target;
    // A null target means unbind has already run, so the method throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hypertension_cycle = null;
    target.tv_hypertension_day = null;
    target.tv_diabetes_cycle = null;
    target.tv_diabetes_day = null;
    target.tv_hyperlipemia_cycle = null;
  }
}
