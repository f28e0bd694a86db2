/*
 * Binds a RegisterReplaceActivity's views to its fields and sends every click to its one
 * onViewClicked handler, using ButterKnife's internal helpers. The constructor looks up each
 * required view under a root view and casts it into the matching activity field. For the nine
 * clickable views, it keeps a reference and attaches a debouncing listener that forwards to
 * target.onViewClicked. unbind nulls the activity's fields and removes those listeners; it works
 * once per instance, and the fields read null afterwards.
 */
package com.evnolio.deerstewardphone.login.replacereg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class RegisterReplaceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call.
   */
  private RegisterReplaceActivity target;

  /**
   * Each *ClickView field holds a view that was given a listener, kept only so unbind can remove
   * it; the nine fields match the nine setOnClickListener calls.
   */
  private View cameraClickView;

  private View hospitalClickView;

  private View codeClickView;

  private View scanClickView;

  private View sureClickView;

  private View checkClickView;

  private View infoLinkClickView;

  private View hypertensionClickView;

  private View diabetesClickView;

  /**
   * Searches from the window's decor view, so every id below must be found somewhere in the
   * activity's window.
   */
  public RegisterReplaceActivity_ViewBinding(RegisterReplaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first id that is not found makes Utils throw, and the quoted description names the field
   * or method in the error. A layout that drops any of these ids therefore fails here, not later
   * at a null field.
   */
  public RegisterReplaceActivity_ViewBinding(final RegisterReplaceActivity target, View source) {
    this.target = target;

    View view;
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
    // Clickable views are first found as a plain View and then cast, because the same instance is
    // both stored in the field and given a listener; castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    cameraClickView = view;
    // The debouncing listener suppresses rapid repeat clicks. Every listener here passes on the
    // clicked view itself, so onViewClicked must tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_hospital, "field 'etHospital' and method 'onViewClicked'");
    // et_hospital is bound as a clickable TextView, not an EditText.
    target.etHospital = Utils.castView(view, R.id.et_hospital, "field 'etHospital'", TextView.class);
    hospitalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_code, "field 'rbCode' and method 'onViewClicked'");
    target.rbCode = Utils.castView(view, R.id.rb_code, "field 'rbCode'", RoundButton.class);
    codeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    scanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_sure, "field 'rbSure' and method 'onViewClicked'");
    target.rbSure = Utils.castView(view, R.id.rb_sure, "field 'rbSure'", RoundButton.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_info_link, "field 'tvInfoLink' and method 'onViewClicked'");
    target.tvInfoLink = Utils.castView(view, R.id.tv_info_link, "field 'tvInfoLink'", TextView.class);
    infoLinkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two images get fields but no listener of their own.
    target.ivHypertension = Utils.findRequiredViewAsType(source, R.id.iv_hypertension, "field 'ivHypertension'", ImageView.class);
    target.ivDiabetes = Utils.findRequiredViewAsType(source, R.id.iv_diabetes, "field 'ivDiabetes'", ImageView.class);
    // Click-only binding: this container has no field on the activity and is stored only for
    // unbinding, so the description names only the method.
    view = Utils.findRequiredView(source, R.id.ll_hypertension, "method 'onViewClicked'");
    hypertensionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diabetes, "method 'onViewClicked'");
    diabetesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterReplaceActivity target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdcard = null;
    target.ivCamera = null;
    target.etName = null;
    target.etHospital = null;
    target.etPhone = null;
    target.rbCode = null;
    target.etCode = null;
    target.etSn = null;
    target.ivScan = null;
    target.etHeight = null;
    target.etWeight = null;
    target.rbSure = null;
    target.ivCheck = null;
    target.tvInfoLink = null;
    target.ivHypertension = null;
    target.ivDiabetes = null;

    // Removing each listener cuts the link from the view to the activity that the anonymous
    // listener holds through the captured target.
    cameraClickView.setOnClickListener(null);
    cameraClickView = null;
    hospitalClickView.setOnClickListener(null);
    hospitalClickView = null;
    codeClickView.setOnClickListener(null);
    codeClickView = null;
    scanClickView.setOnClickListener(null);
    scanClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
    infoLinkClickView.setOnClickListener(null);
    infoLinkClickView = null;
    hypertensionClickView.setOnClickListener(null);
    hypertensionClickView = null;
    diabetesClickView.setOnClickListener(null);
    diabetesClickView = null;
  }
}
