/*
 * Finds each annotated view by id in the inflated layout and stores it in the fragment's fields.
 * It also routes tv_more taps to onViewClicked through a debouncing listener. unbind() clears
 * those fields and the click listener, and a second call throws.
 */
package com.evnolio.deerstewardphone.goods.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnolio.deerstewardphone.R;

public class GoodsListFragment_ViewBinding implements Unbinder {
  private GoodsListFragment target;

  private View tvMoreClickView;

  public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
    this.target = target;

    View view;
    target.srl_refresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srl_refresh'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.clv_list = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clv_list'", CommonListView.class);
    target.llTag = Utils.findRequiredView(source, R.id.ll_tag, "field 'llTag'");
    target.clv_state_list = Utils.findRequiredViewAsType(source, R.id.clv_state_list, "field 'clv_state_list'", CommonListView.class);
    // One lookup serves both the tvMore field and the click binding, so the view is kept to detach
    // its listener in unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsListFragment target = this.target;
    // Setting target to null marks the binding as spent, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_refresh = null;
    target.banner = null;
    target.clv_list = null;
    target.llTag = null;
    target.clv_state_list = null;
    target.tvMore = null;

    tvMoreClickView.setOnClickListener(null);
    tvMoreClickView = null;
  }
}
