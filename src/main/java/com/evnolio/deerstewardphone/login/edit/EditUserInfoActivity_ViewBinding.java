/*
 * Connects EditUserInfoActivity's four annotated fields to views in its layout and sends clicks on
 * the scan text and the confirm button to onViewClicked. unbind undoes this. The one-argument
 * constructor looks the views up under the window's decor view.
 */
package com.evnolio.deerstewardphone.login.edit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.edittext.ClearEditText;
import com.evnolio.deerstewardphone.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks bindings that are already cleared.
   */
  private EditUserInfoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View tvScanView;

  private View rbSureView;

  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // The debouncing listener forwards the clicked view, so onViewClicked can switch on its id.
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
    EditUserInfoActivity target = this.target;
    // A second call to unbind fails here because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.ceName = null;
    target.ceIdcard = null;
    target.rbSure = null;

    // Detaching the listeners stops the views from calling back into the activity after unbinding.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
