/*
 * Binds the tab strip and pager fields of MsgTabActivity to their views by id, searching the
 * window's decor view when no source view is given. unbind clears them again and may run only
 * once.
 */
package com.evnolio.deerstewardphone.msg;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnolio.deerstewardphone.R;

public class MsgTabActivity_ViewBinding implements Unbinder {
  private MsgTabActivity target;

  public MsgTabActivity_ViewBinding(MsgTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MsgTabActivity_ViewBinding(MsgTabActivity target, View source) {
    this.target = target;

    // If the id is missing or of the wrong type, the lookup fails and the quoted field name goes
    // into the error.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'vpPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MsgTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpPage = null;
  }
}
