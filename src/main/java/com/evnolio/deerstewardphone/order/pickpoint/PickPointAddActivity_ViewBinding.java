/*
 * Connects the pick point form's views to the activity's fields. Taps on the pick point row, its
 * text and the save button are routed to onViewClicked. The one-argument constructor searches the
 * window's decor view. Each lookup throws if the layout lacks the id or the view has another type.
 * unbind nulls the fields and detaches the three click listeners.
 */
package com.evnolio.deerstewardphone.order.pickpoint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class PickPointAddActivity_ViewBinding implements Unbinder {
  private PickPointAddActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View llPickPointView;

  private View tvPickPointView;

  private View rbSaveView;

  @UiThread
  public PickPointAddActivity_ViewBinding(PickPointAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickPointAddActivity_ViewBinding(final PickPointAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_pick_point, "field 'llPickPoint' and method 'onViewClicked'");
    target.llPickPoint = Utils.castView(view, R.id.ll_pick_point, "field 'llPickPoint'", LinearLayout.class);
    llPickPointView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked; the same
    // holds for the other two clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNoOther = Utils.findRequiredViewAsType(source, R.id.ll_no_other, "field 'llNoOther'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pick_point, "field 'tvPickPoint' and method 'onViewClicked'");
    target.tvPickPoint = Utils.castView(view, R.id.tv_pick_point, "field 'tvPickPoint'", TextView.class);
    tvPickPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are bound as plain View, so no type check is made.
    target.llOther = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther'");
    target.vOther = Utils.findRequiredView(source, R.id.v_other, "field 'vOther'");
    target.etOther = Utils.findRequiredViewAsType(source, R.id.et_other, "field 'etOther'", EditText.class);
    target.etPickName = Utils.findRequiredViewAsType(source, R.id.et_pick_name, "field 'etPickName'", EditText.class);
    target.etPickTel = Utils.findRequiredViewAsType(source, R.id.et_pick_tel, "field 'etPickTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onViewClicked'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", RoundButton.class);
    rbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPointAddActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPickPoint = null;
    target.llNoOther = null;
    target.tvPickPoint = null;
    target.llOther = null;
    target.vOther = null;
    target.etOther = null;
    target.etPickName = null;
    target.etPickTel = null;
    target.rbSave = null;

    // Detaching the listeners stops later taps from calling into the unbound activity.
    llPickPointView.setOnClickListener(null);
    llPickPointView = null;
    tvPickPointView.setOnClickListener(null);
    tvPickPointView = null;
    rbSaveView.setOnClickListener(null);
    rbSaveView = null;
  }
}
