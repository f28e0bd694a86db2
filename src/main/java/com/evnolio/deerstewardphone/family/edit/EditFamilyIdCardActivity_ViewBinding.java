/*
 * Wires EditFamilyIdCardActivity's views and clicks: the constructor looks up each id in source,
 * casts it into the activity's field and routes scan and confirm taps to onViewClicked, and unbind
 * reverses this. The one-argument constructor uses the window's decor view as source, so it needs
 * the layout to be set already. Only the two clickable views are kept in fields, because unbind
 * needs them to detach their listeners.
 */
package com.evnolio.deerstewardphone.family.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class EditFamilyIdCardActivity_ViewBinding implements Unbinder {
  private EditFamilyIdCardActivity target;

  private View tvScanView;

  private View rbSureView;

  public EditFamilyIdCardActivity_ViewBinding(EditFamilyIdCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFamilyIdCardActivity_ViewBinding(final EditFamilyIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // DebouncingOnClickListener drops a tap that closely follows another, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.evIdcard = Utils.findRequiredViewAsType(source, R.id.ev_idcard, "field 'evIdcard'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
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
    EditFamilyIdCardActivity target = this.target;
    // Since target is cleared below, a second unbind throws here instead of touching the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.etName = null;
    target.evIdcard = null;
    target.tvPhone = null;
    target.rbSure = null;

    // Listeners are removed so the kept views no longer reference the activity after unbind.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
