/*
 * Binds the views of RegisterActivity's layout to its fields and sends clicks on four of them to
 * its onViewClicked method. The constructor looks up each required view under a root view and
 * casts it to the field's type. It keeps the four clickable views in its own fields so that unbind
 * can remove their listeners later. unbind clears every field and listener once, and a second call
 * throws IllegalStateException.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;
  /**
   * Held only so that unbind can remove the click listener set on the tv_scan view.
   */
  private View view7f0905b6;
  private View view7f090391;
  private View view7f090398;
  private View view7f090249;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error that Utils raises when the id is missing under
    // source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    view7f0905b6 = view;
    // DebouncingOnClickListener drops rapid repeat clicks. All four controls share the one
    // onViewClicked handler, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvIdcard = Utils.findRequiredViewAsType(source, R.id.stv_idcard, "field 'stvIdcard'", SuperTextView.class);
    target.stvName = Utils.findRequiredViewAsType(source, R.id.stv_name, "field 'stvName'", SuperTextView.class);
    target.stvPhone = Utils.findRequiredViewAsType(source, R.id.stv_phone, "field 'stvPhone'", SuperTextView.class);
    target.stvCode = Utils.findRequiredViewAsType(source, R.id.stv_code, "field 'stvCode'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    view7f090391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvSnNumber = Utils.findRequiredViewAsType(source, R.id.stv_sn_number, "field 'stvSnNumber'", SuperTextView.class);
    view = Utils.findRequiredView(source, R.id.rb_reg, "field 'rbReg' and method 'onViewClicked'");
    target.rbReg = Utils.castView(view, R.id.rb_reg, "field 'rbReg'", RoundButton.class);
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view7f090249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.stvIdcard = null;
    target.stvName = null;
    target.stvPhone = null;
    target.stvCode = null;
    target.rbCode = null;
    target.stvSnNumber = null;
    target.rbReg = null;
    target.ivScan = null;

    // The listeners are removed because the anonymous listener classes capture target, so the kept
    // views would otherwise still reach the activity.
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f090249.setOnClickListener(null);
    view7f090249 = null;
  }
}
