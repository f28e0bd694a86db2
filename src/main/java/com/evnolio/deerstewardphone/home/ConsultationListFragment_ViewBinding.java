/*
 * Finds the fragment's refresh layout and banner in the inflated view and assigns them to its
 * fields, then clears those fields on unbind.
 */
package com.evnolio.deerstewardphone.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnolio.deerstewardphone.R;

public class ConsultationListFragment_ViewBinding implements Unbinder {
  private ConsultationListFragment target;

  public ConsultationListFragment_ViewBinding(ConsultationListFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing either id fails at bind time, with the field
    // name in the error.
    target.refreshLayout1 = Utils.findRequiredViewAsType(source, R.id.refreshLayout1, "field 'refreshLayout1'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    ConsultationListFragment target = this.target;
    // A second unbind throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout1 = null;
    target.banner = null;
  }
}
