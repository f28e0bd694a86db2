/*
 * Binds the layout's views to EquipmentBindActivity's fields by id and routes clicks on the scan
 * row and the confirm button to the activity's onViewClicked. unbind releases all of these. The
 * views are looked up under the given root, which by default is the window's decor view. A missing
 * id or a view of the wrong type throws during construction. Both click listeners are ButterKnife
 * debouncing listeners, and the two clickable views are kept so their listeners can be removed
 * later.
 */
package com.evnolio.deerstewardphone.my.equipment.bind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class EquipmentBindActivity_ViewBinding implements Unbinder {
  private EquipmentBindActivity target;

  private View llScanView;

  private View rbSureView;

  public EquipmentBindActivity_ViewBinding(EquipmentBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EquipmentBindActivity_ViewBinding(final EquipmentBindActivity target, View source) {
    this.target = target;

    target.etSn = Utils.findRequiredViewAsType(source, R.id.et_sn, "field 'etSn'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_scan, "field 'llScan' and method 'onViewClicked'");
    target.llScan = Utils.castView(view, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    EquipmentBindActivity target = this.target;
    // unbind works once; a second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSn = null;
    target.ivImage = null;
    target.llScan = null;
    target.rbSure = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    llScanView.setOnClickListener(null);
    llScanView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
