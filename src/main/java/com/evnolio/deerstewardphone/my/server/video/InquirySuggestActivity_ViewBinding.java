/*
 * Finds the activity's three views inside a root view and stores them in its fields; unbind clears
 * those fields.
 */
package com.evnolio.deerstewardphone.my.server.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

/**
 *
 * description： 在线问诊建议
 */
public class InquirySuggestActivity_ViewBinding implements Unbinder {
  private InquirySuggestActivity target;

  public InquirySuggestActivity_ViewBinding(InquirySuggestActivity target) {
    // Uses the window's decor view as the root, so the views must already be in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InquirySuggestActivity_ViewBinding(InquirySuggestActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, and the error names the field.
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.sllList = Utils.findRequiredViewAsType(source, R.id.sll_list, "field 'sllList'", SmartLoadLayout.class);
  }

  @Override
  public void unbind() {
    InquirySuggestActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeTitle = null;
    target.clvList = null;
    target.sllList = null;
  }
}
