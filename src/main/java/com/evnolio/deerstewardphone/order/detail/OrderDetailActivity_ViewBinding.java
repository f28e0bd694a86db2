/*
 * Finds each view of OrderDetailActivity in a root view and stores it in the activity's fields,
 * then gives five views (tvCopy, tvCancel, tvSure, tvWlDetail, tvCall) debouncing click listeners
 * that all forward to one onViewClicked, which must tell them apart by the view it gets. The
 * clickable views are also kept here so unbind can detach their listeners after nulling the
 * activity's fields. Construction must happen after the layout is set, and unbind may run only
 * once.
 */
package com.evnolio.deerstewardphone.order.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.commonui.widgets.ruler.StepStateView;
import com.evnolio.deerstewardphone.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * These five references exist only for unbind, which still needs the views after target's fields
   * are cleared.
   */
  private View tvCopyView;
  private View tvCancelView;
  private View tvSureView;
  private View tvWlDetailView;
  private View tvCallView;

  /**
   * Uses the window decor view as root, so the activity's content view must already be set.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id fails at once with the description string naming the
   * field, and the typed lookups also check the view's class.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Fields declared as plain View take findRequiredView with no cast.
    target.llState = Utils.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvTimeLess = Utils.findRequiredViewAsType(source, R.id.tv_time_less, "field 'tvTimeLess'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepStateView.class);
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // Reused for each clickable so one lookup serves both the field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    // castView types the already found view instead of looking it up again.
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'tvOrderPayWay'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.llOrderPay = Utils.findRequiredView(source, R.id.ll_order_pay, "field 'llOrderPay'");
    target.tvOrderSendWay = Utils.findRequiredViewAsType(source, R.id.tv_order_send_way, "field 'tvOrderSendWay'", TextView.class);
    target.tvOrderCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_order_customer_name, "field 'tvOrderCustomerName'", TextView.class);
    target.tvOrderCustomerAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_customer_address, "field 'tvOrderCustomerAddress'", TextView.class);
    target.tvOrderGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_price, "field 'tvOrderGoodsPrice'", TextView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredView(source, R.id.ll_integral_price, "field 'llIntegralPrice'");
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvOrderPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_title, "field 'tvOrderPayTitle'", TextView.class);
    // Cancel and sure both reach onViewClicked, so that method must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llPayWay and llWl are plain View containers, found without a type check.
    target.llPayWay = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay'");
    target.llWl = Utils.findRequiredView(source, R.id.ll_wl, "field 'llWl'");
    target.tvWlInfo = Utils.findRequiredViewAsType(source, R.id.tv_wl_info, "field 'tvWlInfo'", TextView.class);
    // Same pattern as tvCopy: found once, typed, remembered for unbind, then given the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_wl_detail, "field 'tvWlDetail' and method 'onViewClicked'");
    target.tvWlDetail = Utils.castView(view, R.id.tv_wl_detail, "field 'tvWlDetail'", TextView.class);
    tvWlDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last clickable; its listener too is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups are display-only and get no listener.
    target.llBtn = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llStep = Utils.findRequiredView(source, R.id.ll_step, "field 'llStep'");
    target.llAddress = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llPickPoint = Utils.findRequiredView(source, R.id.ll_pick_point, "field 'llPickPoint'");
    target.tvPickPoint = Utils.findRequiredViewAsType(source, R.id.tv_pick_point, "field 'tvPickPoint'", TextView.class);
    target.tvPickName = Utils.findRequiredViewAsType(source, R.id.tv_pick_name, "field 'tvPickName'", TextView.class);
    target.tvPickTel = Utils.findRequiredViewAsType(source, R.id.tv_pick_tel, "field 'tvPickTel'", TextView.class);
    target.tvPickNumber = Utils.findRequiredViewAsType(source, R.id.tv_pick_number, "field 'tvPickNumber'", TextView.class);
    target.llPickNumber = Utils.findRequiredView(source, R.id.ll_pick_number, "field 'llPickNumber'");
    // The field llGigtIntegral takes the ll_gift_integral view; the string only labels errors.
    target.llGigtIntegral = Utils.findRequiredView(source, R.id.ll_gift_integral, "field 'llGigtIntegral'");
    target.tvGetIntegral = Utils.findRequiredViewAsType(source, R.id.tv_get_integral, "field 'tvGetIntegral'", TextView.class);
  }

  /**
   * Reverses the constructor: nulls every field it set and detaches the five listeners.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so a repeated call throws instead of running twice.
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.llState = null;
    target.tvOrderState = null;
    target.tvOrderPrice = null;
    target.tvTimeLess = null;
    target.stepView = null;
    target.clvList = null;
    target.tvOrderId = null;
    target.tvCopy = null;
    target.tvOrderTime = null;
    target.tvOrderPayWay = null;
    target.tvOrderPayTime = null;
    target.llOrderPay = null;
    target.tvOrderSendWay = null;
    target.tvOrderCustomerName = null;
    target.tvOrderCustomerAddress = null;
    target.tvOrderGoodsPrice = null;
    target.tvOrderFreight = null;
    target.llIntegralPrice = null;
    target.tvIntegralPrice = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderPayTitle = null;
    target.tvCancel = null;
    target.tvSure = null;
    target.llPayWay = null;
    target.llWl = null;
    target.tvWlInfo = null;
    target.tvWlDetail = null;
    target.tvCall = null;
    target.llBtn = null;
    target.llStep = null;
    target.llAddress = null;
    target.llPickPoint = null;
    target.tvPickPoint = null;
    target.tvPickName = null;
    target.tvPickTel = null;
    target.tvPickNumber = null;
    target.llPickNumber = null;
    target.llGigtIntegral = null;
    target.tvGetIntegral = null;

    // Listeners come off through the saved references because target's fields are already null.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvWlDetailView.setOnClickListener(null);
    tvWlDetailView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
