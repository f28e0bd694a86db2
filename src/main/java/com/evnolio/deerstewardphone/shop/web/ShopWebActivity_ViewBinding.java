/*
 * ButterKnife Unbinder for ShopWebActivity that looks up the ll_container view and stores it in
 * llContainer. The one-argument constructor uses the window's decor view as the search root.
 * unbind clears the field, and a second call throws IllegalStateException.
 */
package com.evnolio.deerstewardphone.shop.web;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class ShopWebActivity_ViewBinding implements Unbinder {
  private ShopWebActivity target;

  public ShopWebActivity_ViewBinding(ShopWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopWebActivity_ViewBinding(ShopWebActivity target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopWebActivity target = this.target;
    // Nulling target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
