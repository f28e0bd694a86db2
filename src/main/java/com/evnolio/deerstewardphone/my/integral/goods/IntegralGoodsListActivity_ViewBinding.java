/*
 * Finds the four views that IntegralGoodsListActivity declares (the score label, the add-score
 * label, the recycler view and the refresh layout) in the activity's decor view and writes them
 * into its fields, then nulls those fields on unbind. Each lookup is required, so a layout missing
 * any of these ids fails when binding rather than later.
 */
package com.evnolio.deerstewardphone.my.integral.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnolio.deerstewardphone.R;

public class IntegralGoodsListActivity_ViewBinding implements Unbinder {
  private IntegralGoodsListActivity target;

  public IntegralGoodsListActivity_ViewBinding(IntegralGoodsListActivity target) {
    // With no explicit root, the activity's whole decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralGoodsListActivity_ViewBinding(IntegralGoodsListActivity target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvAddScore = Utils.findRequiredViewAsType(source, R.id.tv_add_score, "field 'tvAddScore'", TextView.class);
    target.rvRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycler_view, "field 'rvRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralGoodsListActivity target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvAddScore = null;
    target.rvRecyclerView = null;
    target.refreshLayout = null;
  }
}
