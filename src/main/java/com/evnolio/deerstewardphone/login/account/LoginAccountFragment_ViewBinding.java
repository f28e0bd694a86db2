package com.evnolio.deerstewardphone.login.account;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.xuexiang.xui.widget.edittext.PasswordEditText;
import com.evnolio.deerstewardphone.R;

/**
 * Binds the layout views and click handlers to LoginAccountFragment; each required lookup throws
 * if its id is missing from the layout.
 */
public class LoginAccountFragment_ViewBinding implements Unbinder {
  private LoginAccountFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners; tv_scan gets a listener but no
   * fragment field.
   */
  private View view7f090394;

  private View view7f0905b1;

  private View view7f0905b6;

  public LoginAccountFragment_ViewBinding(final LoginAccountFragment target, View source) {
    this.target = target;

    View view;
    target.ceAccount = Utils.findRequiredViewAsType(source, R.id.ce_account, "field 'ceAccount'", ClearEditText.class);
    target.pePassword = Utils.findRequiredViewAsType(source, R.id.pe_password, "field 'pePassword'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onViewClicked'");
    target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
    view7f090394 = view;
    // Debouncing listeners drop a repeated click that arrives before the first one is handled.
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
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAccountFragment target = this.target;
    // A second unbind call fails here; after the first, the fragment fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ceAccount = null;
    target.pePassword = null;
    target.rbLogin = null;
    target.tvReg = null;

    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f0905b1.setOnClickListener(null);
    view7f0905b1 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
  }
}
