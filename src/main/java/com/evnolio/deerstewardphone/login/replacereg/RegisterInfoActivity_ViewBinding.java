/*
 * Binds the one text view in RegisterInfoActivity's layout to its field. No click handlers are
 * attached, so unbind only nulls that field.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class RegisterInfoActivity_ViewBinding implements Unbinder {
  private RegisterInfoActivity target;

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    // Looks the view up from the window's decor view, so the content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target, View source) {
    this.target = target;

    target.tvActiveContent = Utils.findRequiredViewAsType(source, R.id.tv_active_content, "field 'tvActiveContent'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActiveContent = null;
  }
}
