/*
 * Binds MyEquipmentListActivity's seven view fields by id and connects a debounced click on the
 * add-device text to the activity's no-argument onViewClicked. unbind undoes both. Lookups run
 * against the supplied root, which by default is the window's decor view, and throw if an id is
 * missing or its view has the wrong type. Only the add-device view keeps a separate reference,
 * because it is the only one with a listener to remove.
 */
package com.evnolio.deerstewardphone.my.equipment.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class MyEquipmentListActivity_ViewBinding implements Unbinder {
  private MyEquipmentListActivity target;

  private View tvAddDeviceView;

  /**
   * For an activity whose content view is already set; it uses the decor view as the root.
   */
  public MyEquipmentListActivity_ViewBinding(MyEquipmentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyEquipmentListActivity_ViewBinding(final MyEquipmentListActivity target, View source) {
    this.target = target;

    target.tvBindDevice = Utils.findRequiredViewAsType(source, R.id.tv_bind_device, "field 'tvBindDevice'", TextView.class);
    target.clvBindList = Utils.findRequiredViewAsType(source, R.id.clv_bind_list, "field 'clvBindList'", CommonListView.class);
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_device, "field 'tvAddDevice' and method 'onViewClicked'");
    target.tvAddDevice = Utils.castView(view, R.id.tv_add_device, "field 'tvAddDevice'", TextView.class);
    tvAddDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llBindEmpty = Utils.findRequiredViewAsType(source, R.id.ll_bind_empty, "field 'llBindEmpty'", LinearLayout.class);
    target.clvUnbindList = Utils.findRequiredViewAsType(source, R.id.clv_unbind_list, "field 'clvUnbindList'", CommonListView.class);
    target.tvUnbindEmpty = Utils.findRequiredViewAsType(source, R.id.tv_unbind_empty, "field 'tvUnbindEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    MyEquipmentListActivity target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBindDevice = null;
    target.clvBindList = null;
    target.llBind = null;
    target.tvAddDevice = null;
    target.llBindEmpty = null;
    target.clvUnbindList = null;
    target.tvUnbindEmpty = null;

    // Clearing the listener stops the view from holding the anonymous listener and, through it,
    // the activity.
    tvAddDeviceView.setOnClickListener(null);
    tvAddDeviceView = null;
  }
}
