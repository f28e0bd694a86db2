/*
 * Binds the views of the service introduction screen to fields of ServerIntroduceActivity by
 * resource id, and wires clicks on three of them to the activity's onViewClicked. The constructor
 * looks up every view under one root view in a fixed order. It casts the views whose fields are
 * TextView, BGABanner or CommonListView to that type. unbind reverses this once: it nulls every
 * field and detaches the three click listeners. The three clickable views are also kept in this
 * object, because unbind needs them after the activity's fields are gone.
 */
package com.evnolio.deerstewardphone.my.server.introduce;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class ServerIntroduceActivity_ViewBinding implements Unbinder {
    private ServerIntroduceActivity target;

    /**
     * Kept only so unbind can remove the click listener after the activity field is nulled;
     * llService and llIntegral are held the same way below.
     */
    private View tvGuaranteeInfoView;
    private View llServiceView;
    private View llIntegralView;

    /**
     * Uses the window's decor view as the lookup root, so the activity must already have set its
     * content view when this runs.
     */
    public ServerIntroduceActivity_ViewBinding(ServerIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws when its id is absent or of the wrong type, and the quoted
     * string names the field in that error. A missing layout view therefore fails here rather than
     * later as a null field.
     */
    public ServerIntroduceActivity_ViewBinding(final ServerIntroduceActivity target, View source) {
        this.target = target;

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
        // Bound as a plain View with no cast, so any view type in the layout satisfies it; the
        // other ll fields below work the same way.
        target.llInvoice = Utils.findRequiredView(source, R.id.ll_invoice, "field 'llInvoice'");
        View view;
        // One lookup serves as both the field and the click target, which is why its description
        // names the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_guaranteeInfo, "field 'tvGuaranteeInfo' and method 'onViewClicked'");
        target.tvGuaranteeInfo = Utils.castView(view, R.id.tv_guaranteeInfo, "field 'tvGuaranteeInfo'", TextView.class);
        tvGuaranteeInfoView = view;
        // The debouncing listener swallows rapid repeat taps, so one burst of taps produces a
        // single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners pass the tapped view through unchanged, so onViewClicked has
                // to tell the guarantee text, service row and integral row apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.llGoodInfo = Utils.findRequiredView(source, R.id.ll_good_info, "field 'llGoodInfo'");
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
        target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
        target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_productInfo, "field 'tvProductInfo'", TextView.class);
        target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
        target.llGuaranteeInfo = Utils.findRequiredView(source, R.id.ll_guaranteeInfo, "field 'llGuaranteeInfo'");
        target.llPayType = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'llPayType'");
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.llBrand = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
        target.llBarCode = Utils.findRequiredView(source, R.id.ll_bar_code, "field 'llBarCode'");
        // Unlike the guarantee text, this row stays an untyped View, so no cast step is needed
        // between the lookup and the field.
        View view2 = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
        target.llService = view2;
        llServiceView= view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llDeduction = Utils.findRequiredView(source, R.id.ll_deduction, "field 'llDeduction'");
        target.tvIntegralDeduction = Utils.findRequiredViewAsType(source, R.id.tv_integral_deduction, "field 'tvIntegralDeduction'", TextView.class);
        target.tvUseScore = Utils.findRequiredViewAsType(source, R.id.tv_use_score, "field 'tvUseScore'", TextView.class);
        target.tvUseY = Utils.findRequiredViewAsType(source, R.id.tv_use_y, "field 'tvUseY'", TextView.class);
        target.tvGiftScore = Utils.findRequiredViewAsType(source, R.id.tv_gift_score, "field 'tvGiftScore'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
        target.llIntegral = view3;
        llIntegralView=view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llIntegralExchange = Utils.findRequiredView(source, R.id.ll_integral_exchange, "field 'llIntegralExchange'");
        target.llExp = Utils.findRequiredView(source, R.id.ll_exp, "field 'llExp'");
        target.llProvider = Utils.findRequiredView(source, R.id.ll_provider, "field 'llProvider'");
        target.tvProvider = Utils.findRequiredViewAsType(source, R.id.tv_provider, "field 'tvProvider'", TextView.class);
        target.tvIntegralExchange = Utils.findRequiredViewAsType(source, R.id.tv_integral_exchange, "field 'tvIntegralExchange'", TextView.class);
        target.tvGoodsIntegral = Utils.findRequiredViewAsType(source, R.id.tv_goods_integral, "field 'tvGoodsIntegral'", TextView.class);
        target.llGiveScore = Utils.findRequiredView(source, R.id.ll_give_score, "field 'llGiveScore'");
    }

    @Override
    public void unbind() {
        ServerIntroduceActivity target = this.target;
        // A second unbind throws here, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above rejects any later call, even if a step
        // below fails.
        this.target = null;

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
        target.llInvoice = null;
        target.tvGuaranteeInfo = null;
        target.llGoodInfo = null;
        target.tvBrand = null;
        target.tvBarCode = null;
        target.tvProductInfo = null;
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
        target.llExp = null;
        target.llProvider = null;
        target.tvProvider = null;
        target.tvIntegralExchange = null;
        target.tvGoodsIntegral = null;
        target.llGiveScore = null;
        // The activity no longer holds these views at this point, so only the private references
        // can reach the listeners to detach them.
        tvGuaranteeInfoView.setOnClickListener(null);
        tvGuaranteeInfoView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        llIntegralView.setOnClickListener(null);
        llIntegralView = null;
    }
}
