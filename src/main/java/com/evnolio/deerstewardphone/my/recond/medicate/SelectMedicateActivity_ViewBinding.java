/*
 * Links SelectMedicateActivity to its layout. The constructor looks up each annotated view in the
 * source view, casts it to the field's type and assigns it to the activity. The two toggle texts
 * and the confirm button also get click listeners that forward to onViewClicked. unbind clears
 * those fields, detaches the listeners and drops the target, so it can run only once.
 */
package com.evnolio.deerstewardphone.my.recond.medicate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectMedicateActivity_ViewBinding implements Unbinder {
  private SelectMedicateActivity target;

  /**
   * These three references are kept only so that unbind can detach the listeners that were
   * attached to them.
   */
  private View tvUseNoClickView;

  private View tvUseYesClickView;

  private View rbSureClickView;

  /**
   * With no source view given, the window's decor view is searched, so any view in the activity's
   * hierarchy can be found.
   */
  public SelectMedicateActivity_ViewBinding(SelectMedicateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectMedicateActivity_ViewBinding(final SelectMedicateActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view is not of the stated type, and the
    // quoted text names the field in that error.
    target.tvUseTitle = Utils.findRequiredViewAsType(source, R.id.tv_use_title, "field 'tvUseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_no, "field 'tvUseNo' and method 'onViewClicked'");
    target.tvUseNo = Utils.castView(view, R.id.tv_use_no, "field 'tvUseNo'", TextView.class);
    tvUseNoClickView = view;
    // The ButterKnife debouncing listener drops repeat taps that come in quick succession, so one
    // press leads to only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use_yes, "field 'tvUseYes' and method 'onViewClicked'");
    target.tvUseYes = Utils.castView(view, R.id.tv_use_yes, "field 'tvUseYes'", TextView.class);
    tvUseYesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicateTitle = Utils.findRequiredViewAsType(source, R.id.tv_medicate_title, "field 'tvMedicateTitle'", TextView.class);
    target.tflFlowlayout = Utils.findRequiredViewAsType(source, R.id.tfl_flowlayout, "field 'tflFlowlayout'", TagFlowLayout.class);
    target.llMedicate = Utils.findRequiredViewAsType(source, R.id.ll_medicate, "field 'llMedicate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    rbSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectMedicateActivity target = this.target;
    // Nulling the target first turns a second unbind call into an IllegalStateException rather
    // than a silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUseTitle = null;
    target.tvUseNo = null;
    target.tvUseYes = null;
    target.tvMedicateTitle = null;
    target.tflFlowlayout = null;
    target.llMedicate = null;
    target.rbSure = null;

    // Detaching the listeners stops them from calling into the activity after its fields are
    // cleared.
    tvUseNoClickView.setOnClickListener(null);
    tvUseNoClickView = null;
    tvUseYesClickView.setOnClickListener(null);
    tvUseYesClickView = null;
    rbSureClickView.setOnClickListener(null);
    rbSureClickView = null;
  }
}
