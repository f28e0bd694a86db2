package com.evnolio.deerstewardphone.login.code;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.deerstewardphone.R;

/**
 * Binds the layout views and click handlers to LoginCodeFragment; each required lookup throws if
 * its id is missing from the layout.
 */
public class LoginCodeFragment_ViewBinding implements Unbinder {
  private LoginCodeFragment target;

  /**
   * Clicked views are kept so unbind can remove the listeners from the same views.
   */
  private View view7f090391;

  private View view7f090394;

  private View view7f0905b1;

  public LoginCodeFragment_ViewBinding(final LoginCodeFragment target, View source) {
    this.target = target;

    View view;
    target.ceAccount = Utils.findRequiredViewAsType(source, R.id.ce_account, "field 'ceAccount'", ClearEditText.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ce_code, "field 'ceCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    view7f090391 = view;
    // Debouncing listeners drop a repeated click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onViewClicked'");
    target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    view7f0905b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeFragment target = this.target;
    // A second unbind call fails here; after the first, the fragment fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceAccount = null;
    target.ceCode = null;
    target.rbCode = null;
    target.rbLogin = null;
    target.tvReg = null;

    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
  }
}
