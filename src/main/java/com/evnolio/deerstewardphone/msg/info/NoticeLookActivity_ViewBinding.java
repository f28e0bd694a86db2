/*
 * Wires NoticeLookActivity's four view fields and its confirm-button click by looking views up by
 * id in a source view. The click goes through a debouncing listener to onViewClicked. unbind then
 * clears the fields and the listener, and can run only once.
 */
package com.evnolio.deerstewardphone.msg.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class NoticeLookActivity_ViewBinding implements Unbinder {
  private NoticeLookActivity target;

  private View view7f0905eb;

  public NoticeLookActivity_ViewBinding(NoticeLookActivity target) {
    // The activity's decor view serves as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeLookActivity_ViewBinding(final NoticeLookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is missing or has the wrong
    // type.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_bottom = Utils.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The button is kept in a field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.tv_ture, "method 'onViewClicked'");
    view7f0905eb = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeLookActivity target = this.target;
    // Nulling target right after this check makes a second unbind throw rather than clear fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_hint = null;
    target.ll_bottom = null;
    target.tv_time = null;

    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
  }
}
