/*
 * Finds the settings screen's six views, casts them, and stores them in the activity's fields. It
 * also sets click listeners on five of them, each passing the clicked view to onViewClicked. It
 * keeps its own references to those five views, so unbind can still remove their listeners after
 * the activity's fields are set to null.
 */
package com.evnolio.deerstewardphone.my.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

/**
 *
 * description： 设置
 */
public class MySetActivity_ViewBinding implements Unbinder {
  private MySetActivity target;

  /**
   * Kept apart from the activity's fields so unbind can detach the listener even after it has
   * cleared target's field.
   */
  private View stvPasswordView;
  private View stvPhoneView;
  private View stvPolicyView;
  private View stvServiceView;
  private View tvExitView;

  public MySetActivity_ViewBinding(MySetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySetActivity_ViewBinding(final MySetActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, and the message names both the field and the click method bound
    // to it.
    view = Utils.findRequiredView(source, R.id.stv_password, "field 'stvPassword' and method 'onViewClicked'");
    target.stvPassword = Utils.castView(view, R.id.stv_password, "field 'stvPassword'", SuperTextView.class);
    stvPasswordView = view;
    // The debouncing base ignores a repeat click that arrives before the earlier one has been
    // handled, so a double tap does not open a route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_phone, "field 'stvPhone' and method 'onViewClicked'");
    target.stvPhone = Utils.castView(view, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    stvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_policy, "field 'stvPolicy' and method 'onViewClicked'");
    target.stvPolicy = Utils.castView(view, R.id.stv_policy, "field 'stvPolicy'", SuperTextView.class);
    stvPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_service, "field 'stvService' and method 'onViewClicked'");
    target.stvService = Utils.castView(view, R.id.stv_service, "field 'stvService'", SuperTextView.class);
    stvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Looked up only as a field, with no listener, because the version row takes no clicks.
    target.stvVersion = Utils.findRequiredViewAsType(source, R.id.stv_version, "field 'stvVersion'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MySetActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvPassword = null;
    target.stvPhone = null;
    target.stvPolicy = null;
    target.stvService = null;
    target.stvVersion = null;
    target.tvExit = null;

    // Removing the listeners releases the anonymous classes that still hold the activity.
    stvPasswordView.setOnClickListener(null);
    stvPasswordView = null;
    stvPhoneView.setOnClickListener(null);
    stvPhoneView = null;
    stvPolicyView.setOnClickListener(null);
    stvPolicyView = null;
    stvServiceView.setOnClickListener(null);
    stvServiceView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
  }
}
