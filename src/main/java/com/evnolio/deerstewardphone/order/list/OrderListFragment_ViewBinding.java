/*
 * Looks up ll_top in the fragment's view, stores it in the fragment field and sends its clicks to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener.
 */
package com.evnolio.deerstewardphone.order.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  private View view7f0902cf;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no ll_top; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top' and method 'onViewClicked'");
    target.ll_top = view;
    view7f0902cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top = null;

    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
  }
}
