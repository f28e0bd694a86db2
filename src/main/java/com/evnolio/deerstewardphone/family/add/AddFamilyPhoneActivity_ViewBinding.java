/*
 * Finds the activity's views by id under a root view, stores them in the activity's fields, and
 * sends clicks on three of them (rb_code, ll_check, rb_sure) to the activity's single
 * onViewClicked method through debouncing listeners. The constructor must run after the activity's
 * layout is in place, because every lookup is required and fails if its id is absent. unbind
 * undoes this work once: it clears the fields and detaches the three listeners, and a second call
 * throws.
 */
package com.evnolio.deerstewardphone.family.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.deerstewardphone.R;

public class AddFamilyPhoneActivity_ViewBinding implements Unbinder {
  private AddFamilyPhoneActivity target;

  /**
   * The clickable views are kept here, apart from the typed target fields, so unbind can still
   * detach their listeners after those fields are nulled.
   */
  private View rbCodeView;

  private View llCheckView;

  private View rbSureView;

  /**
   * Uses the window's decor view as the root, so the layout must already be attached to the
   * window.
   */
  public AddFamilyPhoneActivity_ViewBinding(AddFamilyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddFamilyPhoneActivity_ViewBinding(final AddFamilyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
    target.ceAccount = Utils.findRequiredViewAsType(source, R.id.ce_account, "field 'ceAccount'", ClearEditText.class);
    target.ceCode = Utils.findRequiredViewAsType(source, R.id.ce_code, "field 'ceCode'", ClearEditText.class);
    // One lookup serves both the typed field and the click listener; the description text only
    // appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    rbCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = Utils.castView(view, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    llCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    rbSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddFamilyPhoneActivity target = this.target;
    // A null target means the bindings were already released, so a repeat unbind is rejected
    // rather than touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleInfo = null;
    target.ceAccount = null;
    target.ceCode = null;
    target.rbCode = null;
    target.ivCheck = null;
    target.llCheck = null;
    target.rbSure = null;

    rbCodeView.setOnClickListener(null);
    rbCodeView = null;
    llCheckView.setOnClickListener(null);
    llCheckView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
