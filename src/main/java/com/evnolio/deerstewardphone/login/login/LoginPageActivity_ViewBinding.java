/*
 * Binds twelve fields of LoginPageActivity to layout views by id and wires five of them (code
 * button, login-type text, login button, register text and WeChat icon) so that their clicks call
 * onViewClicked. unbind nulls the fields and removes the listeners.
 */
package com.evnolio.deerstewardphone.login.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.edittext.PsdEditText;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.deerstewardphone.R;

public class LoginPageActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null means the bindings were already cleared.
   */
  private LoginPageActivity target;

  /**
   * The five clickable views are held separately so unbind can still reach them after the
   * activity's fields are nulled.
   */
  private View rbCodeView;

  private View tvLoginTypeView;

  private View rbLoginView;

  private View tvRegView;

  private View ivWechatView;

  public LoginPageActivity_ViewBinding(LoginPageActivity target) {
    // The one-argument form searches the whole window by using the decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPageActivity_ViewBinding(final LoginPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // description string names the field in that error.
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvLoginTitle'", TextView.class);
    target.ceAccount = Utils.findRequiredViewAsType(source, R.id.ce_account, "field 'ceAccount'", ClearEditText.class);
    target.petEdit = Utils.findRequiredViewAsType(source, R.id.pet_edit, "field 'petEdit'", PsdEditText.class);
    target.llCodeLogin = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'llCodeLogin'", LinearLayout.class);
    target.ceTel = Utils.findRequiredViewAsType(source, R.id.ce_tel, "field 'ceTel'", ClearEditText.class);
    // Clickable views are first found as a plain View and then cast, so one object both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    rbCodeView = view;
    // The debouncing listener passes the clicked view on, so onViewClicked can tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ce_code, "field 'ceCode'", ClearEditText.class);
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    // Switching the login mode goes through the same shared onViewClicked entry point.
    view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    tvLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button is bound in the same way, and its click triggers the form check and
    // request.
    view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onViewClicked'");
    target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
    rbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register text opens registration through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_reg, "field 'tvReg' and method 'onViewClicked'");
    target.tvReg = Utils.castView(view, R.id.tv_reg, "field 'tvReg'", TextView.class);
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WeChat icon is the last of the five click bindings.
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPageActivity target = this.target;
    // A second call throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvLoginTitle = null;
    target.ceAccount = null;
    target.petEdit = null;
    target.llCodeLogin = null;
    target.ceTel = null;
    target.rbCode = null;
    target.ceCode = null;
    target.llAccountLogin = null;
    target.tvLoginType = null;
    target.rbLogin = null;
    target.tvReg = null;
    target.ivWechat = null;

    // Each listener is removed before its stored view reference is dropped.
    rbCodeView.setOnClickListener(null);
    rbCodeView = null;
    tvLoginTypeView.setOnClickListener(null);
    tvLoginTypeView = null;
    rbLoginView.setOnClickListener(null);
    rbLoginView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
