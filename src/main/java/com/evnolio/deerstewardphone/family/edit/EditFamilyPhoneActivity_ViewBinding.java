/*
 * Wires EditFamilyPhoneActivity's views and clicks: the constructor looks up each id in source,
 * casts it into the activity's field and routes the code and confirm taps to onViewClicked, and
 * unbind reverses this. The one-argument constructor uses the window's decor view as source, so
 * the layout must already be set. Only the two clickable views are kept in fields, since unbind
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

public class EditFamilyPhoneActivity_ViewBinding implements Unbinder {
  private EditFamilyPhoneActivity target;

  private View rbCodeView;

  private View rbSureView;

  public EditFamilyPhoneActivity_ViewBinding(EditFamilyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFamilyPhoneActivity_ViewBinding(final EditFamilyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The label and input views are required but get no listener; only rb_code and rb_sure are
    // clickable.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    rbCodeView = view;
    // A debounced listener drops a tap that closely follows another, so a quick double tap on the
    // code button sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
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
    EditFamilyPhoneActivity target = this.target;
    // Since target is cleared below, a second unbind throws here instead of touching the released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvIdcard = null;
    target.etPhone = null;
    target.rbCode = null;
    target.etCode = null;
    target.rbSure = null;

    // Listeners are removed so the kept views no longer reference the activity after unbind.
    rbCodeView.setOnClickListener(null);
    rbCodeView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
