/*
 * Binds the order tab activity's sliding tab strip and view pager to its fields, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view. Each lookup
 * throws if the layout lacks the id or if the view has another type.
 */
package com.evnolio.deerstewardphone.order.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnolio.deerstewardphone.R;

public class OrderTabActivity_ViewBinding implements Unbinder {
  private OrderTabActivity target;

  @UiThread
  public OrderTabActivity_ViewBinding(OrderTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTabActivity_ViewBinding(OrderTabActivity target, View source) {
    this.target = target;

    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpPage = null;
  }
}
