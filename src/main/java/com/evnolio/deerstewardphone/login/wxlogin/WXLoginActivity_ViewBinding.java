/*
 * Binds WXLoginActivity's views to its @BindView fields and attaches a debouncing click listener
 * to the five ids in its @OnClick, each forwarding the clicked view to onViewClicked. Clickable
 * views are kept in fields so unbind can remove their listeners after nulling the activity's
 * fields. unbind works once and throws on a second call.
 */
package com.evnolio.deerstewardphone.login.wxlogin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class WXLoginActivity_ViewBinding implements Unbinder {
  private WXLoginActivity target;

  private View codeClickView;

  private View checkClickView;

  private View serverClickView;

  private View policyClickView;

  private View sureClickView;

  /**
   * Searches from the window's decor view, so each id must exist in the activity's window.
   */
  public WXLoginActivity_ViewBinding(WXLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from the layout, or a view of the wrong type, makes Utils throw with the quoted
   * description, so such failures surface at bind time.
   */
  public WXLoginActivity_ViewBinding(final WXLoginActivity target, View source) {
    this.target = target;

    View view;
    // stvPhone and stvCode are bound as SuperTextView; the activity reads input from their center
    // edit texts.
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.tvPhoneError = Utils.findRequiredViewAsType(source, R.id.tv_phone_error, "field 'tvPhoneError'", TextView.class);
    target.stvCode = Utils.findRequiredViewAsType(source, R.id.stv_code, "field 'stvCode'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    codeClickView = view;
    // Every listener forwards the view that was clicked; onViewClicked switches on its id, so each
    // forwarded id needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_server, "field 'tvUserServer' and method 'onViewClicked'");
    target.tvUserServer = Utils.castView(view, R.id.tv_user_server, "field 'tvUserServer'", TextView.class);
    serverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_policy, "field 'tvUserPolicy' and method 'onViewClicked'");
    target.tvUserPolicy = Utils.castView(view, R.id.tv_user_policy, "field 'tvUserPolicy'", TextView.class);
    policyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXLoginActivity target = this.target;
    // This null check makes a second unbind throw instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPhone = null;
    target.tvPhoneError = null;
    target.stvCode = null;
    target.rbCode = null;
    target.ivCheck = null;
    target.tvUserServer = null;
    target.tvUserPolicy = null;
    target.rbSure = null;

    // Removing each listener cuts the link to the activity that the anonymous listener holds
    // through the captured target.
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    serverClickView.setOnClickListener(null);
    serverClickView = null;
    policyClickView.setOnClickListener(null);
    policyClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
  }
}
