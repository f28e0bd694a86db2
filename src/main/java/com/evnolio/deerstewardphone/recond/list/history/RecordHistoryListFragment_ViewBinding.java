/*
 * Looks up the three header TextViews in the source view and assigns them to the fragment's
 * fields. unbind nulls those fields and drops the target.
 */
package com.evnolio.deerstewardphone.recond.list.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class RecordHistoryListFragment_ViewBinding implements Unbinder {
  private RecordHistoryListFragment target;

  public RecordHistoryListFragment_ViewBinding(RecordHistoryListFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordHistoryListFragment target = this.target;
    // A second unbind call throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvOther = null;
    target.tvTime = null;
  }
}
