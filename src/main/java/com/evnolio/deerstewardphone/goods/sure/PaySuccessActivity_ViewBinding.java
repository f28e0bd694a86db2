/*
 * Binds PaySuccessActivity's annotated fields to views found under a root view and sends clicks on
 * both buttons to onViewClicked. unbind undoes every assignment. The one-argument constructor
 * searches the window's decor view, so it needs the content view already set. The two clickable
 * views are kept in fields so unbind can detach their listeners.
 */
package com.evnolio.deerstewardphone.goods.sure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  private View viewLookOrder;
  private View viewBackHome;

  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJKDR = Utils.findRequiredViewAsType(source, R.id.tv_jkdr, "field 'tvJKDR'", TextView.class);
    target.tvGiftIntegral = Utils.findRequiredViewAsType(source, R.id.tv_gift_integral, "field 'tvGiftIntegral'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    // The lookup and the cast are separate steps so the raw view can be kept for unbind and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_look_order, "field 'tvLookOrder' and method 'onViewClicked'");
    target.tvLookOrder = Utils.castView(view, R.id.tv_look_order, "field 'tvLookOrder'", TextView.class);
    viewLookOrder = view;
    // DebouncingOnClickListener drops rapid repeated clicks. This keeps a double tap from routing
    // or finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHint = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint'");
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Calling unbind a second time throws. target is cleared before the fields, so any later call
    // hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvJKDR = null;
    target.tvGiftIntegral = null;
    target.tvIntegral = null;
    target.tvLookOrder = null;
    target.tvBackHome = null;
    target.llHint = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer point back to the activity.
    viewLookOrder.setOnClickListener(null);
    viewLookOrder = null;
    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
