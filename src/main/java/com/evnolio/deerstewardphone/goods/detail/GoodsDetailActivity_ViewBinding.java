/*
 * Binds the goods detail screen's views to the activity's fields and wires five of them to one
 * shared click handler. The constructor looks up every view by resource id inside a source view
 * (the window's decor view by default) and casts it to the declared type. The five clickable views
 * are also kept in this object so that unbind can later detach their listeners. unbind may be
 * called only once; afterwards the activity's view fields are null and no click reaches it.
 */
package com.evnolio.deerstewardphone.goods.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private GoodsDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it; the same holds for the four
   * fields below.
   */
  private View tvGuaranteeInfoView;

  private View tvCallView;

  private View tvPayView;

  private View llServiceView;

  private View llIntegralView;

  /**
   * Binds against the whole window, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException when the id is missing from source or the
   * view has the wrong type, so the layout must contain every id below. The string arguments only
   * feed those error messages.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvWarningInfo = Utils.findRequiredViewAsType(source, R.id.tv_warning_info, "field 'tvWarningInfo'", TextView.class);
    target.tvGoodsYPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_y_price, "field 'tvGoodsYPrice'", TextView.class);
    target.tvSellCount = Utils.findRequiredViewAsType(source, R.id.tv_sell_count, "field 'tvSellCount'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
    target.tvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'tvIsFree'", TextView.class);
    target.tvPostal = Utils.findRequiredViewAsType(source, R.id.tv_postal, "field 'tvPostal'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    // One lookup serves both the field and the listener, and the cast then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_guaranteeInfo, "field 'tvGuaranteeInfo' and method 'onViewClicked'");
    target.tvGuaranteeInfo = Utils.castView(view, R.id.tv_guaranteeInfo, "field 'tvGuaranteeInfo'", TextView.class);
    tvGuaranteeInfoView = view;
    // The debouncing listener drops repeat clicks that arrive before clicks are re-enabled, then
    // forwards to the activity. All five listeners call the same onViewClicked, which must tell
    // them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain View fields need no cast, so only the view's presence is checked.
    target.llGoodInfo = Utils.findRequiredView(source, R.id.ll_good_info, "field 'llGoodInfo'");
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_productInfo, "field 'tvProductInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onViewClicked'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    target.llGuaranteeInfo = Utils.findRequiredView(source, R.id.ll_guaranteeInfo, "field 'llGuaranteeInfo'");
    target.llPayType = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llBrand = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
    target.llBarCode = Utils.findRequiredView(source, R.id.ll_bar_code, "field 'llBarCode'");
    // Bound as a bare View, unlike the three clickable TextViews above.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = view;
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDeduction = Utils.findRequiredView(source, R.id.ll_deduction, "field 'llDeduction'");
    target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
    target.tvUseScore = Utils.findRequiredViewAsType(source, R.id.tv_use_score, "field 'tvUseScore'", TextView.class);
    target.tvUseY = Utils.findRequiredViewAsType(source, R.id.tv_use_y, "field 'tvUseY'", TextView.class);
    target.tvGiftScore = Utils.findRequiredViewAsType(source, R.id.tv_gift_score, "field 'tvGiftScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = view;
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIntegralExchange = Utils.findRequiredView(source, R.id.ll_integral_exchange, "field 'llIntegralExchange'");
    target.tvIntegralExchange = Utils.findRequiredViewAsType(source, R.id.tv_integral_exchange, "field 'tvIntegralExchange'", TextView.class);
    target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", TextView.class);
    target.llGiveScore = Utils.findRequiredView(source, R.id.ll_give_score, "field 'llGiveScore'");
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call fails here instead of nulling fields on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding no longer refers to the activity while the cleanup below
    // continues.
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if the activity object is
    // still referenced.
    target.banner = null;
    target.tvGoodsPrice = null;
    target.tvWarningInfo = null;
    target.tvGoodsYPrice = null;
    target.tvSellCount = null;
    target.tvGoodsName = null;
    target.tvSpecifications = null;
    target.tvStock = null;
    target.tvFreePrice = null;
    target.tvIsFree = null;
    target.tvPostal = null;
    target.tvInvoice = null;
    target.tvGuaranteeInfo = null;
    target.llGoodInfo = null;
    target.tvBrand = null;
    target.tvBarCode = null;
    target.tvProductInfo = null;
    target.tvCall = null;
    target.tvPay = null;
    target.clvList = null;
    target.llGuaranteeInfo = null;
    target.llPayType = null;
    target.tvPayType = null;
    target.llBrand = null;
    target.llBarCode = null;
    target.llService = null;
    target.llDeduction = null;
    target.tvIntegralDeduction = null;
    target.tvUseScore = null;
    target.tvUseY = null;
    target.tvGiftScore = null;
    target.llIntegral = null;
    target.llIntegralExchange = null;
    target.tvIntegralExchange = null;
    target.tvGoodsIntegral = null;
    target.llGiveScore = null;

    // The listeners capture the activity, so removing them stops the views from keeping it alive
    // or calling it after unbind.
    tvGuaranteeInfoView.setOnClickListener(null);
    tvGuaranteeInfoView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
  }
}
