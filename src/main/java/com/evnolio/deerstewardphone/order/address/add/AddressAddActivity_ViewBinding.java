/*
 * Wires the address form's views into AddressAddActivity: the constructor looks up seven views by
 * id, stores each in the activity's fields, and gives the area row, area text and save button
 * click listeners that forward to onViewClicked. unbind undoes this by nulling the fields and
 * removing those three listeners, and may be called only once.
 */
package com.evnolio.deerstewardphone.order.address.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.evnolio.deerstewardphone.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View boundTvAddressView;
  private View boundLlAddressView;
  private View boundRbSaveView;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // With no source view given, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    View view;
    // Views that also take clicks are fetched untyped first so the same reference can get a
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    boundTvAddressView = view;
    // DebouncingOnClickListener is used for all three, so rapid repeat taps reach onViewClicked
    // only once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    boundLlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.sbIos = Utils.findRequiredViewAsType(source, R.id.sb_ios, "field 'sbIos'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onViewClicked'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", RoundButton.class);
    boundRbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.etAddress = null;
    target.sbIos = null;
    target.rbSave = null;

    // Removing the listeners drops their references to the activity held through the captured
    // target.
    boundTvAddressView.setOnClickListener(null);
    boundTvAddressView = null;
    boundLlAddressView.setOnClickListener(null);
    boundLlAddressView = null;
    boundRbSaveView.setOnClickListener(null);
    boundRbSaveView = null;
  }
}
