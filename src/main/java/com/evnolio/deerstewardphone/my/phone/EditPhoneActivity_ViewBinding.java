/*
 * Connects EditPhoneActivity to its layout. The constructor looks up the two input rows and two
 * buttons by id, stores them in the activity's fields, and routes clicks on both buttons to
 * onViewClicked. unbind reverses this by clearing the fields and click listeners, and it may run
 * only once per binding.
 */
package com.evnolio.deerstewardphone.my.phone;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.deerstewardphone.R;

public class EditPhoneActivity_ViewBinding implements Unbinder {
  private EditPhoneActivity target;

  private View rbCodeView;

  private View rbSureView;

  public EditPhoneActivity_ViewBinding(EditPhoneActivity target) {
    // With only the activity given, every lookup starts from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditPhoneActivity_ViewBinding(final EditPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.stvNewPhone = Utils.findRequiredViewAsType(source, R.id.stv_new_phone, "field 'stvNewPhone'", SuperTextView.class);
    // The description string goes into the error that findRequiredView raises when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    rbCodeView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stvCode = Utils.findRequiredViewAsType(source, R.id.stv_code, "field 'stvCode'", SuperTextView.class);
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
    EditPhoneActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stvNewPhone = null;
    target.rbCode = null;
    target.stvCode = null;
    target.rbSure = null;

    rbCodeView.setOnClickListener(null);
    rbCodeView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
