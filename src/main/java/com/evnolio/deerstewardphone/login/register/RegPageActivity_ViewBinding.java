/*
 * Connects RegPageActivity to its layout views: each view is looked up by id, must exist, is cast
 * to the field's type and stored on the activity. The six clickable views also get a debouncing
 * click listener that forwards to onViewClicked, and their references are kept here. unbind later
 * uses those references to remove the listeners and clears every field, and it may be called only
 * once.
 */
package com.evnolio.deerstewardphone.login.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class RegPageActivity_ViewBinding implements Unbinder {
  private RegPageActivity target;

  private View rbCodeView;

  private View stvAddressView;

  private View rbRegView;

  private View ivCheckView;

  private View tvUserServerView;

  private View tvUserPolicyView;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  public RegPageActivity_ViewBinding(RegPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing, and the cast throws if the view has
   * another type, so a layout mismatch fails here and not on first use.
   */
  public RegPageActivity_ViewBinding(final RegPageActivity target, View source) {
    this.target = target;

    View view;
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.stvCode = Utils.findRequiredViewAsType(source, R.id.stv_code, "field 'stvCode'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    rbCodeView = view;
    // DebouncingOnClickListener drops clicks that arrive while one is still being handled, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stv_now_psw = Utils.findRequiredViewAsType(source, R.id.stv_now_psw, "field 'stv_now_psw'", SuperTextView.class);
    target.stv_retry_psw = Utils.findRequiredViewAsType(source, R.id.stv_retry_psw, "field 'stv_retry_psw'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.stv_address, "field 'stvAddress' and method 'onViewClicked'");
    target.stvAddress = Utils.castView(view, R.id.stv_address, "field 'stvAddress'", SuperTextView.class);
    stvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvDetailAddress = Utils.findRequiredViewAsType(source, R.id.stv_detail_address, "field 'stvDetailAddress'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_reg, "field 'rbReg' and method 'onViewClicked'");
    target.rbReg = Utils.castView(view, R.id.rb_reg, "field 'rbReg'", RoundButton.class);
    rbRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    ivCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_server, "field 'tvUserServer' and method 'onViewClicked'");
    target.tvUserServer = Utils.castView(view, R.id.tv_user_server, "field 'tvUserServer'", TextView.class);
    tvUserServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'tvUserPolicy' and method 'onViewClicked'");
    target.tvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
    tvUserPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The error text is bound without a click listener, so it has no saved view reference for
    // unbind.
    target.tv_phone_error = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tv_phone_error'", TextView.class);
  }

  @Override
  public void unbind() {
    RegPageActivity target = this.target;
    // A second call finds target already null and throws, so this binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPhone = null;
    target.stvCode = null;
    target.rbCode = null;
    target.stv_now_psw = null;
    target.stv_retry_psw = null;
    target.stvAddress = null;
    target.stvDetailAddress = null;
    target.rbReg = null;
    target.ivCheck = null;
    target.tvUserServer = null;
    target.tvUserPolicy = null;
    target.tv_phone_error = null;

    // Listeners are removed through the saved views because the activity's fields were nulled just
    // above.
    rbCodeView.setOnClickListener(null);
    rbCodeView = null;
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    rbRegView.setOnClickListener(null);
    rbRegView = null;
    ivCheckView.setOnClickListener(null);
    ivCheckView = null;
    tvUserServerView.setOnClickListener(null);
    tvUserServerView = null;
    tvUserPolicyView.setOnClickListener(null);
    tvUserPolicyView = null;
  }
}
