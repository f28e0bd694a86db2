/*
 * Attaches MyFragment's view fields to the views of its inflated layout and wires up click
 * handling. The constructor looks up each id in source, casts the view to the field's type and
 * stores it on the fragment. For clickable ids it also keeps the view in a private field and
 * installs a debouncing listener that forwards the click to onViewClicked. unbind() undoes both
 * halves: it nulls the fragment's fields, then detaches every listener through its own copies of
 * the clickable views. The fragment must not use these fields after unbind.
 */
package com.evnolio.deerstewardphone.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import com.evnolio.deerstewardphone.R;

/**
 * Binds MyFragment's views by id and routes the clicks of its @OnClick ids to
 * onViewClicked; unbind() clears them once, a second call throws.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is also how a repeated unbind is
   * detected.
   */
  private MyFragment target;

  /**
   * Each such field holds a clickable view only so that unbind can remove its listener. These
   * copies stay set even though unbind nulls the fragment's own fields first.
   */
  private View tvRealNameView;

  private View tvNameView;

  private View tvAddressView;

  private View rivPhotoView;

  private View rivSetView;

  private View rbLoginView;

  private View tvCallView;

  private View tvEquipmentView;

  private View tvFamilyView;

  private View tvOrderView;

  private View tvSignView;

  private View tvMeasureView;

  private View tvRecondView;

  private View tvSosView;

  private View tvMsgView;

  private View ll_qr_codeView;

  private View tv_chronic_disease_surveyView;

  private View tv_high_risk_screeningView;

  /**
   * The last three have no field on the fragment at all. These references are unbind's only handle
   * for detaching their listeners.
   */
  private View tvServiceView;

  private View tvDoctorView;

  private View llScoreView;

  /**
   * Every lookup is required: a missing id makes the constructor throw, with the field or method
   * named in the message. The layout must therefore contain all of these ids.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view: it is found, cast into the fragment field,
    // copied to the private field, and then given its listener.
    View view;
    // Non-clickable views are only looked up and stored on the fragment. No private copy is kept,
    // because there is no listener to remove later.
    target.llRealName = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName'");
    view = Utils.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the view type in the layout must
    // match the field.
    target.tvRealName = Utils.castView(view, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    tvRealNameView = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the source apart by
    // its id. The debouncing base class drops a click that arrives right after another one, across
    // all views bound this way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only when the debounce lets the click through, and p0 is the clicked view.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is shown but not clickable, so it is looked up and cast in one step.
    target.tvInteral = Utils.findRequiredViewAsType(source, R.id.tv_interal, "field 'tvInteral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.riv_photo, "field 'rivPhoto' and method 'onViewClicked'");
    // The photo and the settings icon are both bound as RadiusImageView, so a plain ImageView in
    // the layout would fail the cast.
    target.rivPhoto = Utils.castView(view, R.id.riv_photo, "field 'rivPhoto'", RadiusImageView.class);
    rivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_set, "field 'rivSet' and method 'onViewClicked'");
    target.rivSet = Utils.castView(view, R.id.riv_set, "field 'rivSet'", RadiusImageView.class);
    rivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_login, "field 'rbLogin' and method 'onViewClicked'");
    // The login control must be a RoundButton.
    target.rbLogin = Utils.castView(view, R.id.rb_login, "field 'rbLogin'", RoundButton.class);
    rbLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equipment, "field 'tvEquipment' and method 'onViewClicked'");
    target.tvEquipment = Utils.castView(view, R.id.tv_equipment, "field 'tvEquipment'", TextView.class);
    tvEquipmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family, "field 'tvFamily' and method 'onViewClicked'");
    target.tvFamily = Utils.castView(view, R.id.tv_family, "field 'tvFamily'", TextView.class);
    tvFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSigned is display only, while the neighbouring tvSign is clickable.
    target.tvSigned = Utils.findRequiredViewAsType(source, R.id.tv_signed, "field 'tvSigned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure, "field 'tvMeasure' and method 'onViewClicked'");
    target.tvMeasure = Utils.castView(view, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    tvMeasureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recond, "field 'tvRecond' and method 'onViewClicked'");
    target.tvRecond = Utils.castView(view, R.id.tv_recond, "field 'tvRecond'", TextView.class);
    tvRecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sos, "field 'tvSos' and method 'onViewClicked'");
    target.tvSos = Utils.castView(view, R.id.tv_sos, "field 'tvSos'", TextView.class);
    tvSosView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The state row, message count, banner and refresh layout are only stored here, and none of
    // them gets a listener.
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The message entry is clickable, unlike its count view tvMsgCount above.
    view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    tvMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a plain View with no type check, so any view type in the layout is accepted.
    target.vDoctorRed = Utils.findRequiredView(source, R.id.v_doctor_red, "field 'vDoctorRed'");
    view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code' and method 'onViewClicked'");
    // There is no castView here, so the fragment field receives the view exactly as found and must
    // be declared as View or a supertype.
    target.ll_qr_code = view;
    ll_qr_codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chronic_disease_survey, "field 'tv_chronic_disease_survey' and method 'onViewClicked'");
    target.tv_chronic_disease_survey = Utils.castView(view, R.id.tv_chronic_disease_survey, "field 'tv_chronic_disease_survey'", TextView.class);
    tv_chronic_disease_surveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the survey entry above. A missing id fails the whole binding, not only this
    // row.
    view = Utils.findRequiredView(source, R.id.tv_high_risk_screening, "field 'tv_high_risk_screening' and method 'onViewClicked'");
    target.tv_high_risk_screening = Utils.castView(view, R.id.tv_high_risk_screening, "field 'tv_high_risk_screening'", TextView.class);
    tv_high_risk_screeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lab row and its icon are lookup only, with no click handling.
    target.llMyLab = Utils.findRequiredViewAsType(source, R.id.ll_my_lab, "field 'llMyLab'", LinearLayout.class);
    target.ivMyLab = Utils.findRequiredViewAsType(source, R.id.iv_my_lab, "field 'ivMyLab'", ImageView.class);
    // The message names only the method because these three ids are clickable but have no field on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_doctor, "method 'onViewClicked'");
    tvDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_score, "method 'onViewClicked'");
    llScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fragment's fields below
    // can still be reached.
    MyFragment target = this.target;
    // A second call finds null here and throws, because the first call has already cleared the
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the other steps means the binding already counts as unbound if a later
    // step throws.
    this.target = null;

    // Every field the constructor set on the fragment is nulled, the clickable ones included, so
    // the fragment no longer holds the views.
    target.llRealName = null;
    target.tvRealName = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvInteral = null;
    target.rivPhoto = null;
    target.rivSet = null;
    target.rbLogin = null;
    target.tvCall = null;
    target.tvEquipment = null;
    target.tvFamily = null;
    target.tvOrder = null;
    target.tvSigned = null;
    target.tvSign = null;
    target.tvMeasure = null;
    target.tvRecond = null;
    target.tvSos = null;
    target.llState = null;
    target.tvMsgCount = null;
    target.banner = null;
    target.refreshLayout = null;
    target.tvMsg = null;
    target.vDoctorRed = null;
    target.ll_qr_code = null;
    target.tv_chronic_disease_survey = null;
    target.tv_high_risk_screening = null;
    target.llMyLab = null;
    target.ivMyLab = null;

    // Listeners are detached through the private copies, since the fragment fields are already
    // null. This also drops each listener's reference to the fragment.
    tvRealNameView.setOnClickListener(null);
    tvRealNameView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    rivPhotoView.setOnClickListener(null);
    rivPhotoView = null;
    rivSetView.setOnClickListener(null);
    rivSetView = null;
    rbLoginView.setOnClickListener(null);
    rbLoginView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvEquipmentView.setOnClickListener(null);
    tvEquipmentView = null;
    tvFamilyView.setOnClickListener(null);
    tvFamilyView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvMeasureView.setOnClickListener(null);
    tvMeasureView = null;
    tvRecondView.setOnClickListener(null);
    tvRecondView = null;
    tvSosView.setOnClickListener(null);
    tvSosView = null;
    tvMsgView.setOnClickListener(null);
    tvMsgView = null;
    ll_qr_codeView.setOnClickListener(null);
    ll_qr_codeView = null;
    tv_chronic_disease_surveyView.setOnClickListener(null);
    tv_chronic_disease_surveyView = null;
    tv_high_risk_screeningView.setOnClickListener(null);
    tv_high_risk_screeningView = null;
    // The three views without a fragment field are detached the same way. Without this, clicking
    // them would still call onViewClicked on the unbound fragment.
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    llScoreView.setOnClickListener(null);
    llScoreView = null;
  }
}
