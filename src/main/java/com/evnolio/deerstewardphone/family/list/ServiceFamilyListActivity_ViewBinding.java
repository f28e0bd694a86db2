/*
 * Wires the activity's annotated fields and click handlers to views found in the given root view,
 * and undoes that wiring in unbind. Both clickable views forward to onViewClicked, which switches
 * on the view id.
 */
package com.evnolio.deerstewardphone.family.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.deerstewardphone.R;

public class ServiceFamilyListActivity_ViewBinding implements Unbinder {
  private ServiceFamilyListActivity target;

  private View llAddView;

  private View rbSureView;

  public ServiceFamilyListActivity_ViewBinding(ServiceFamilyListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceFamilyListActivity_ViewBinding(final ServiceFamilyListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'llAdd' and method 'onViewClicked'");
    target.llAdd = Utils.castView(view, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    llAddView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has been handled, which
    // keeps a double tap from running save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvBindList = Utils.findRequiredViewAsType(source, R.id.clv_bind_list, "field 'clvBindList'", SelectListView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.clvUnbindList = Utils.findRequiredViewAsType(source, R.id.clv_unbind_list, "field 'clvUnbindList'", CommonListView.class);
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
    ServiceFamilyListActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.clvBindList = null;
    target.tvCount = null;
    target.clvUnbindList = null;
    target.rbSure = null;

    // Detaches the listeners so the views no longer hold references back to the activity.
    llAddView.setOnClickListener(null);
    llAddView = null;
    rbSureView.setOnClickListener(null);
    rbSureView = null;
  }
}
