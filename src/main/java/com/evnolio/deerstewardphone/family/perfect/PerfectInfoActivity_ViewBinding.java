/*
 * Connects PerfectInfoActivity's view fields and click handler to its layout and later releases
 * them. Each view is looked up by id in the source view and cast to its field type. The three
 * clickable views get listeners that all forward to onViewClicked, and they are kept so unbind can
 * remove those listeners.
 */
package com.evnolio.deerstewardphone.family.perfect;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  private View tvScanView;
  private View stvAddressView;
  private View rbSureView;

  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity activity) {
    // Uses the window's decor view as the root to search.
    this(activity, activity.getWindow().getDecorView());
  }

  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws when the id is missing, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    // Debouncing keeps a quick repeated tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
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
    PerfectInfoActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScan = null;
    target.etName = null;
    target.etIdcard = null;
    target.etPhone = null;
    target.stvAddress = null;
    target.stvDetailAddress = null;
    target.rbSure = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    tvScanView.setOnClickListener(null);
    tvScanView = null;
    stvAddressView.setOnClickListener(null);
    stvAddressView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
