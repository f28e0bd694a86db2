/*
 * Finds sixteen views of the screen under a root view, stores them in the activity's fields, and
 * routes clicks on four of them (tv_search, rb_reg, rb_add, ll_scan) to the activity's
 * onViewClicked through debouncing listeners. Every lookup is required, so a layout lacking any of
 * these ids fails during binding. unbind clears every field and detaches the four listeners, and
 * it may run only once.
 */
package com.evnolio.deerstewardphone.family.addpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class FamilyAddListActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it also serves as the guard against a second unbind.
   */
  private FamilyAddListActivity target;

  /**
   * The four clickable views are held here so their listeners can be removed during unbind.
   */
  private View tvSearchView;

  private View rbRegView;

  private View rbAddView;

  private View llScanView;

  /**
   * Binds against the window's decor view, so the content view must be set before this runs.
   */
  public FamilyAddListActivity_ViewBinding(FamilyAddListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyAddListActivity_ViewBinding(final FamilyAddListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up untyped first, so the same reference receives both the cast
    // field assignment and the listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Every click goes to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_reg, "field 'rbReg' and method 'onViewClicked'");
    target.rbReg = Utils.castView(view, R.id.rb_reg, "field 'rbReg'", RoundButton.class);
    rbRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only display data or take input are fetched already cast and get no listener.
    target.llReg = Utils.findRequiredViewAsType(source, R.id.ll_reg, "field 'llReg'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_add, "field 'rbAdd' and method 'onViewClicked'");
    target.rbAdd = Utils.castView(view, R.id.rb_add, "field 'rbAdd'", RoundButton.class);
    rbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llUnAdd = Utils.findRequiredViewAsType(source, R.id.ll_un_add, "field 'llUnAdd'", LinearLayout.class);
    target.ivUnPhoto = Utils.findRequiredViewAsType(source, R.id.iv_un_photo, "field 'ivUnPhoto'", ImageView.class);
    target.tvUnName = Utils.findRequiredViewAsType(source, R.id.tv_un_name, "field 'tvUnName'", TextView.class);
    target.tvUnPhone = Utils.findRequiredViewAsType(source, R.id.tv_un_phone, "field 'tvUnPhone'", TextView.class);
    target.tvUnIdcard = Utils.findRequiredViewAsType(source, R.id.tv_un_idcard, "field 'tvUnIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'll_scan' and method 'onViewClicked'");
    // ll_scan is declared as a plain View, so no cast is needed.
    target.ll_scan = view;
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FamilyAddListActivity target = this.target;
    // A second call finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rbReg = null;
    target.llReg = null;
    target.etPhone = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvIdcard = null;
    target.rbAdd = null;
    target.llAdd = null;
    target.llUnAdd = null;
    target.ivUnPhoto = null;
    target.tvUnName = null;
    target.tvUnPhone = null;
    target.tvUnIdcard = null;
    target.ll_scan = null;

    // Listeners are removed through the held views, which stay valid after the target's fields are
    // nulled.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rbRegView.setOnClickListener(null);
    rbRegView = null;
    rbAddView.setOnClickListener(null);
    rbAddView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
  }
}
