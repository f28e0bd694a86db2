/*
 * Binds the screen's views in ButterKnife style. The constructor looks up each id under the source
 * view, assigns the typed result to the activity's fields, and wires the detail, rule and
 * more-goods views to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and it may be called only once.
 */
package com.evnolio.deerstewardphone.my.integral.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class IntegralActActivity_ViewBinding implements Unbinder {
  private IntegralActActivity target;

  private View tvDetailView;

  private View ivRuleView;

  private View tvGoodsMoreView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set; a required id
   * that is missing makes the lookup throw.
   */
  public IntegralActActivity_ViewBinding(IntegralActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralActActivity_ViewBinding(final IntegralActActivity target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    View view;
    // The view is looked up once and then cast. It is kept in tvDetailView so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onViewClicked'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onViewClicked'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", ImageView.class);
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewTask = Utils.findRequiredViewAsType(source, R.id.tv_new_task, "field 'tvNewTask'", TextView.class);
    target.clvNewList = Utils.findRequiredViewAsType(source, R.id.clv_new_list, "field 'clvNewList'", CommonListView.class);
    target.clvMiddleList = Utils.findRequiredViewAsType(source, R.id.clv_middle_list, "field 'clvMiddleList'", CommonListView.class);
    target.clvGoodsList = Utils.findRequiredViewAsType(source, R.id.clv_goods_list, "field 'clvGoodsList'", CommonListView.class);
    // This view has no field on the activity; it is kept only so its listener can be removed
    // later.
    view = Utils.findRequiredView(source, R.id.tv_goods_more, "method 'onViewClicked'");
    tvGoodsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the null check and throws.
   */
  @Override
  public void unbind() {
    IntegralActActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvPrice = null;
    target.tvDetail = null;
    target.ivRule = null;
    target.tvNewTask = null;
    target.clvNewList = null;
    target.clvMiddleList = null;
    target.clvGoodsList = null;

    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
    tvGoodsMoreView.setOnClickListener(null);
    tvGoodsMoreView = null;
  }
}
