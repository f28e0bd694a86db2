/*
 * Binds AddFamilyInfoActivity's scan button, two input fields and confirm button from its layout,
 * and sends clicks on both buttons to onViewClicked; unbind clears the fields and removes both
 * listeners.
 */
package com.evnolio.deerstewardphone.family.add;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.deerstewardphone.R;

public class AddFamilyInfoActivity_ViewBinding implements Unbinder {
  private AddFamilyInfoActivity target;

  private View view7f0905b6;

  private View view7f09039b;

  /**
   * With no root given, the window's decor view is searched, which covers the whole activity
   * layout.
   */
  public AddFamilyInfoActivity_ViewBinding(AddFamilyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyInfoActivity_ViewBinding(final AddFamilyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing tv_scan or rb_sure id makes the lookup throw, with a message naming both the field
    // and the click method it serves.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    // Kept apart from the field so that unbind can still detach the listener after nulling tvScan.
    view7f0905b6 = view;
    // Quick repeat taps are ignored by the debouncing listener, which otherwise passes the tapped
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceName = Utils.findRequiredViewAsType(source, R.id.ce_name, "field 'ceName'", ClearEditText.class);
    target.ceIdcard = Utils.findRequiredViewAsType(source, R.id.ce_idcard, "field 'ceIdcard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyInfoActivity target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.ceName = null;
    target.ceIdcard = null;
    target.rbSure = null;

    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
  }
}
