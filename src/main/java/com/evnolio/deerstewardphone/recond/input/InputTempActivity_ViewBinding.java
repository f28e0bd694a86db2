/*
 * Binds the temperature screen's views to InputTempActivity. tvTemp and rbSave are stored and get
 * debounced click listeners, tvTime is only stored, and ll_time gets a listener without a field.
 * Every listener calls the activity's onViewClicked. unbind nulls the three fields, removes the
 * three listeners and may run only once.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class InputTempActivity_ViewBinding implements Unbinder {
  private InputTempActivity target;

  private View tvTempClick;

  private View rbSaveClick;

  private View llTimeClick;

  public InputTempActivity_ViewBinding(InputTempActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputTempActivity_ViewBinding(final InputTempActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_temp is missing, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_temp, "field 'tvTemp' and method 'onViewClicked'");
    target.tvTemp = Utils.castView(view, R.id.tv_temp, "field 'tvTemp'", TextView.class);
    tvTempClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onViewClicked'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", RoundButton.class);
    rbSaveClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the click is bound here. The activity has no field for ll_time, so unbind clears only
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
    llTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputTempActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTemp = null;
    target.tvTime = null;
    target.rbSave = null;

    // Removing the listeners means the captured activity is no longer reachable through these
    // views.
    tvTempClick.setOnClickListener(null);
    tvTempClick = null;
    rbSaveClick.setOnClickListener(null);
    rbSaveClick = null;
    llTimeClick.setOnClickListener(null);
    llTimeClick = null;
  }
}
