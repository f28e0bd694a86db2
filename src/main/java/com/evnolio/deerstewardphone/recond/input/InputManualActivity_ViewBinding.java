/*
 * Connects InputManualActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * assigns it. It attaches debounced click listeners that forward to onViewClicked for the
 * heart-rate text, the heart-rate row, the time row and the save button. unbind reverses this
 * once: it drops the target, nulls every field and detaches the four listeners.
 */
package com.evnolio.deerstewardphone.recond.input;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.raldadex.commonui.widgets.ruler.JZTRulerView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

/**
 * Holds the activity and the four clickable views, so unbind can undo exactly what the constructor
 * set up.
 */
public class InputManualActivity_ViewBinding implements Unbinder {
  private InputManualActivity target;

  private View etOtherValueView;
  private View llOtherView;
  private View llTimeView;
  private View rbSaveView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before binding.
   */
  public InputManualActivity_ViewBinding(InputManualActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field, if the id is missing from the layout or has the
   * wrong view type, so the layout and the field declarations must stay in step.
   */
  public InputManualActivity_ViewBinding(final InputManualActivity target, View source) {
    this.target = target;

    View view;
    target.tvTypeValueName = 
        Utils.findRequiredViewAsType(source, R.id.tv_type_value_name, "field 'tvTypeValueName'", TextView.class);
    target.tvTypeUnit = Utils.findRequiredViewAsType(source, R.id.tv_type_unit, "field 'tvTypeUnit'", TextView.class);
    target.tvTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_type_value, "field 'tvTypeValue'", TextView.class);
    target.rvRuler = Utils.findRequiredViewAsType(source, R.id.rv_ruler, "field 'rvRuler'", JZTRulerView.class);
    target.tvTypeTwoName = 
        Utils.findRequiredViewAsType(source, R.id.tv_type_two_name, "field 'tvTypeTwoName'", TextView.class);
    target.tvTypeTwoUnit = 
        Utils.findRequiredViewAsType(source, R.id.tv_type_two_unit, "field 'tvTypeTwoUnit'", TextView.class);
    target.tvTypeTwoValue = 
        Utils.findRequiredViewAsType(source, R.id.tv_type_two_value, "field 'tvTypeTwoValue'", TextView.class);
    target.rvTwoRuler = Utils.findRequiredViewAsType(source, R.id.rv_two_ruler, "field 'rvTwoRuler'", JZTRulerView.class);
    target.llRulerTwo = Utils.findRequiredViewAsType(source, R.id.ll_ruler_two, "field 'llRulerTwo'", LinearLayout.class);
    target.slvList = Utils.findRequiredViewAsType(source, R.id.slv_list, "field 'slvList'", SelectListView.class);
    target.tvTypeOtherName = 
        Utils.findRequiredViewAsType(source, R.id.tv_type_other_name, "field 'tvTypeOtherName'", TextView.class);
    // For clickable views, the raw view is found once, cast into the activity field and kept in a
    // field of this class for later listener removal.
    view = Utils.findRequiredView(source, R.id.et_other_value, "field 'etOtherValue' and method 'onViewClicked'");
    target.etOtherValue = Utils.castView(view, R.id.et_other_value, "field 'etOtherValue'", TextView.class);
    etOtherValueView = view;
    // The debouncing listener ignores repeat clicks that arrive before the main thread's next pass
    // after the first one, which guards the save button against rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other, "field 'llOther' and method 'onViewClicked'");
    target.llOther = Utils.castView(view, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_type_time, "field 'tvTypeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    llTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_save, "field 'rbSave' and method 'onViewClicked'");
    target.rbSave = Utils.castView(view, R.id.rb_save, "field 'rbSave'", RoundButton.class);
    rbSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputManualActivity target = this.target;
    // A second unbind throws rather than clearing again; target is dropped before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeValueName = null;
    target.tvTypeUnit = null;
    target.tvTypeValue = null;
    target.rvRuler = null;
    target.tvTypeTwoName = null;
    target.tvTypeTwoUnit = null;
    target.tvTypeTwoValue = null;
    target.rvTwoRuler = null;
    target.llRulerTwo = null;
    target.slvList = null;
    target.tvTypeOtherName = null;
    target.etOtherValue = null;
    target.llOther = null;
    target.tvTypeTime = null;
    target.llTime = null;
    target.rbSave = null;

    // Listeners are removed from the kept views, so those views no longer call back into the
    // activity after unbinding.
    etOtherValueView.setOnClickListener(null);
    etOtherValueView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llTimeView.setOnClickListener(null);
    llTimeView = null;
    rbSaveView.setOnClickListener(null);
    rbSaveView = null;
  }
}
