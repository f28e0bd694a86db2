/*
 * Connects the order screen's layout to GoodsOrderActivity. The constructor looks up each id under
 * the source view, casts it when the activity field has a narrower type, and stores it on the
 * activity. For thirteen ids it also attaches a debouncing click listener that calls onViewClicked
 * with the clicked view. Those clickable views are also kept in this object's own fields, so that
 * unbind can detach their listeners after clearing the activity's fields. Any missing or mistyped
 * id throws during construction, so the layout must already be in place.
 */
package com.evnolio.deerstewardphone.goods.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.button.AddSubView;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

/**
 * Binds GoodsOrderActivity's views by id and routes the clicks of its @OnClick ids to
 * onViewClicked; unbind() clears them once, a second call throws.
 */
public class GoodsOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and unbind checks for null to detect a
   * second call.
   */
  private GoodsOrderActivity target;

  /**
   * These thirteen fields keep the clickable views apart from the activity's fields, so their
   * listeners can still be removed once the activity's references are nulled.
   */
  private View ivIntegralCheckView;

  private View llAddressView;

  private View llPastalView;

  private View llPickPointView;

  private View ivPostalBackView;

  private View tvPostalView;

  private View tvNameView;

  private View tvPhoneView;

  private View tvAddressView;

  private View tvAddAddressView;

  private View tvSelectServiceView;

  private View tvPayView;

  /**
   * ll_invoice is the one clickable view with no matching activity field; it is looked up only so
   * it can take clicks.
   */
  private View llInvoiceView;

  /**
   * Uses the window's decor view as the search root, so this constructor works only after
   * setContentView has inflated the layout.
   */
  public GoodsOrderActivity_ViewBinding(GoodsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any ancestor of the bound ids; target is final so the anonymous listeners below
   * can call it.
   */
  public GoodsOrderActivity_ViewBinding(final GoodsOrderActivity target, View source) {
    this.target = target;

    // Scratch holder, reused for each clickable id between the lookup, the cast and the listener.
    View view;
    // Finds and casts in one step; the quoted text names the field in the exception if the id is
    // absent or the view has another type.
    target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
    // Clickable ids are found as a plain View first, then cast, so the same object goes to the
    // field, the kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.iv_integral_check, "field 'ivIntegralCheck' and method 'onViewClicked'");
    target.ivIntegralCheck = Utils.castView(view, R.id.iv_integral_check, "field 'ivIntegralCheck'", ImageView.class);
    ivIntegralCheckView = view;
    // ButterKnife's debouncing listener ignores further clicks on any bound view until a
    // main-thread post re-enables clicks, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable id shares this one method; the clicked view is passed so the activity
        // can tell the ids apart.
        target.onViewClicked(p0);
      }
    });
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // Resource ids are case-sensitive, so the lookup depends on the capital G in tv_Goods_name
    // matching the layout exactly.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_Goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice, "field 'tvInvoice'", TextView.class);
    // llService is declared as a plain View, so no cast is needed.
    target.llService = Utils.findRequiredView(source, R.id.ll_service, "field 'llService'");
    target.tvExpressfee = Utils.findRequiredViewAsType(source, R.id.tv_expressfee, "field 'tvExpressfee'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvIntegralHint = Utils.findRequiredViewAsType(source, R.id.tv_integral_hint, "field 'tvIntegralHint'", TextView.class);
    // The layout id is tv_service_nuber while the field is tvServiceNumber; renaming only one side
    // breaks this lookup.
    target.tvServiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_nuber, "field 'tvServiceNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and field are spelled llPastal / ll_pastal; a rename must change the layout, this
    // line and the activity together.
    view = Utils.findRequiredView(source, R.id.ll_pastal, "field 'llPastal' and method 'onViewClicked'");
    target.llPastal = Utils.castView(view, R.id.ll_pastal, "field 'llPastal'", LinearLayout.class);
    llPastalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pick_point, "field 'llPickPoint' and method 'onViewClicked'");
    // llPickPoint is a plain View field, so the found view is stored without castView.
    target.llPickPoint = view;
    llPickPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_postal_back, "field 'ivPostalBack' and method 'onViewClicked'");
    target.ivPostalBack = Utils.castView(view, R.id.iv_postal_back, "field 'ivPostalBack'", ImageView.class);
    ivPostalBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pick-up area and address are display-only and get no listener.
    target.tvPickArea = Utils.findRequiredViewAsType(source, R.id.tv_pick_area, "field 'tvPickArea'", TextView.class);
    target.tvPickAddress = Utils.findRequiredViewAsType(source, R.id.tv_pick_address, "field 'tvPickAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_postal, "field 'tvPostal' and method 'onViewClicked'");
    target.tvPostal = Utils.castView(view, R.id.tv_postal, "field 'tvPostal'", TextView.class);
    tvPostalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name and phone of the pick-up point are display-only, unlike tv_name and tv_phone below,
    // which take clicks.
    target.tvPickName = Utils.findRequiredViewAsType(source, R.id.tv_pick_name, "field 'tvPickName'", TextView.class);
    target.tvPickTel = Utils.findRequiredViewAsType(source, R.id.tv_pick_tel, "field 'tvPickTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_service, "field 'tvSelectService' and method 'onViewClicked'");
    target.tvSelectService = Utils.castView(view, R.id.tv_select_service, "field 'tvSelectService'", TextView.class);
    tvSelectServiceView = view;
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
    // ivInvoice is only displayed; clicks on the invoice row come through ll_invoice below.
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    target.asvAdd = Utils.findRequiredViewAsType(source, R.id.asv_add, "field 'asvAdd'", AddSubView.class);
    // The message names only the method, because this view has no activity field.
    view = Utils.findRequiredView(source, R.id.ll_invoice, "method 'onViewClicked'");
    llInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the view references and click listeners; it must run at most once per binding.
   */
  @Override
  public void unbind() {
    // Copies target to a local before nulling the field; a second call finds null and throws
    // instead of touching the cleared views.
    GoodsOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the old views be collected even while the activity object
    // lives on.
    target.clvList = null;
    target.ivIntegralCheck = null;
    target.tvIntegralPrice = null;
    target.ivImage = null;
    target.tvGoodsName = null;
    target.tvContent = null;
    target.tvGoodsPrice = null;
    target.tvInvoice = null;
    target.llService = null;
    target.tvExpressfee = null;
    target.tvTotalPrice = null;
    target.tvIntegralHint = null;
    target.tvServiceNumber = null;
    target.llAddress = null;
    target.llPastal = null;
    target.llPickPoint = null;
    target.ivPostalBack = null;
    target.tvPickArea = null;
    target.tvPickAddress = null;
    target.tvPostal = null;
    target.tvPickName = null;
    target.tvPickTel = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvAddAddress = null;
    target.tvSelectService = null;
    target.tvPay = null;
    target.ivInvoice = null;
    target.asvAdd = null;

    // Each listener holds target, so detaching it stops the views from keeping the activity
    // reachable; the kept reference is then dropped.
    ivIntegralCheckView.setOnClickListener(null);
    ivIntegralCheckView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llPastalView.setOnClickListener(null);
    llPastalView = null;
    llPickPointView.setOnClickListener(null);
    llPickPointView = null;
    ivPostalBackView.setOnClickListener(null);
    ivPostalBackView = null;
    tvPostalView.setOnClickListener(null);
    tvPostalView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    tvSelectServiceView.setOnClickListener(null);
    tvSelectServiceView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    // The invoice row is reachable only through this field, so this is its only cleanup.
    llInvoiceView.setOnClickListener(null);
    llInvoiceView = null;
  }
}
