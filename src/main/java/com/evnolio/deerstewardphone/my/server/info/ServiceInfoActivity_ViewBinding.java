/*
 * Looks up the activity's views by id under a root view, stores them in its fields, and routes
 * clicks on the two more links to onViewClicked. unbind clears those fields and listeners and may
 * run only once; a second call throws IllegalStateException.
 */
package com.evnolio.deerstewardphone.my.server.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  private ServiceInfoActivity target;

  private View tvMyMoreView;

  private View tvServerMoreView;

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // Uses the window's decor view as the root, so the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException when the id is absent from the layout, naming
    // the field in the message.
    target.llMy = Utils.findRequiredView(source, R.id.ll_my, "field 'llMy'");
    target.llGoods = Utils.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_more, "field 'tvMyMore' and method 'onViewClicked'");
    target.tvMyMore = Utils.castView(view, R.id.tv_my_more, "field 'tvMyMore'", TextView.class);
    // Kept so unbind can detach the listener after the activity field is cleared.
    tvMyMoreView = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a double
    // tap from navigating twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.clvMemberList = Utils.findRequiredViewAsType(source, R.id.clv_member_list, "field 'clvMemberList'", CommonListView.class);
    view = Utils.findRequiredView(source, R.id.tv_server_more, "field 'tvServerMore' and method 'onViewClicked'");
    target.tvServerMore = Utils.castView(view, R.id.tv_server_more, "field 'tvServerMore'", TextView.class);
    tvServerMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvServerList = Utils.findRequiredViewAsType(source, R.id.clv_server_list, "field 'clvServerList'", CommonListView.class);
  }

  @Override
  public void unbind() {
    ServiceInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMy = null;
    target.llGoods = null;
    target.ivHead = null;
    target.tvMyMore = null;
    target.clvList = null;
    target.clvMemberList = null;
    target.tvServerMore = null;
    target.clvServerList = null;

    // Detaching the listeners stops them from holding the activity after unbinding.
    tvMyMoreView.setOnClickListener(null);
    tvMyMoreView = null;
    tvServerMoreView.setOnClickListener(null);
    tvServerMoreView = null;
  }
}
