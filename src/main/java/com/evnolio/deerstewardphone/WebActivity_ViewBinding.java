/*
 * Wires WebActivity's back control: the constructors find the required ll_back view in the decor
 * view or a given root and forward its clicks, through a debouncing listener, to onViewClicked.
 * unbind throws if already called, otherwise drops the target and removes the listener from the
 * stored view.
 */
package com.evnolio.deerstewardphone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view7f090272;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
