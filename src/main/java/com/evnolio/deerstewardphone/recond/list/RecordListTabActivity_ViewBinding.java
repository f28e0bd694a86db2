/*
 * Binds the activity's tab strip and pager fields by view id and clears them on unbind. The
 * one-argument constructor looks the views up in the window's decor view.
 */
package com.evnolio.deerstewardphone.recond.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnolio.deerstewardphone.R;

public class RecordListTabActivity_ViewBinding implements Unbinder {
  private RecordListTabActivity target;

  public RecordListTabActivity_ViewBinding(RecordListTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordListTabActivity_ViewBinding(RecordListTabActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain both views.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RecordListTabActivity target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpPage = null;
  }
}
