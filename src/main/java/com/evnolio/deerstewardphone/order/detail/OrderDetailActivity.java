/*
 * Shows the detail of one order, identified by the "orderId" intent extra, and drives the actions
 * the order's state allows. initPresenter asks OrderDetailPresenter for the order, and every
 * result comes back through SuccessBack under an integer type code. Type 0 stores the order in
 * info and runs setData, which fills the views and may start two more requests: the pick-up
 * voucher (type 6) and the payment countdown (type 5). Button clicks confirm through dialogs and
 * call the presenter, and cancel or sign-off results trigger refresh. The activity registers on
 * the event bus in initListener and unregisters in onDestroy.
 */
package com.evnolio.deerstewardphone.order.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.listener.GoBackListener;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.commonui.widgets.ruler.StepStateView;
import com.evnolio.base.bean.order.OrderDetail;
import com.evnolio.base.bean.order.OrderNewInfo;
import com.evnolio.base.bean.order.PickPointBean;
import com.evnolio.base.bean.order.WXOrderInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.helper.ViewHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.order.OrderUtil;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.tv_wl_info)
    TextView tvWlInfo;
    @BindView(R.id.tv_wl_detail)
    TextView tvWlDetail;
    @BindView(R.id.ll_wl)
    View llWl;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.step_view)
    StepStateView stepView;
    @BindView(R.id.ll_state)
    View llState;
    @BindView(R.id.ll_step)
    View llStep;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_way)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_order_send_way)
    TextView tvOrderSendWay;
    @BindView(R.id.tv_order_customer_name)
    TextView tvOrderCustomerName;
    @BindView(R.id.tv_order_customer_address)
    TextView tvOrderCustomerAddress;
    @BindView(R.id.tv_pick_number)
    TextView tvPickNumber;
    @BindView(R.id.ll_pick_number)
    View llPickNumber;
    @BindView(R.id.tv_order_goods_price)
    TextView tvOrderGoodsPrice;
    @BindView(R.id.ll_integral_price)
    View llIntegralPrice;
    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.ll_order_pay)
    View llOrderPay;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.ll_address)
    View llAddress;
    @BindView(R.id.tv_time_less)
    TextView tvTimeLess;
    @BindView(R.id.ll_pick_point)
    View llPickPoint;
    @BindView(R.id.tv_pick_point)
    TextView tvPickPoint;
    @BindView(R.id.tv_pick_name)
    TextView tvPickName;
    @BindView(R.id.tv_pick_tel)
    TextView tvPickTel;
    @BindView(R.id.tv_get_integral)
    TextView tvGetIntegral;
    @BindView(R.id.ll_gift_integral)
    View llGigtIntegral;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_btn)
    View llBtn;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.ll_pay_way)
    View llPayWay;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_order_pay_title)
    TextView tvOrderPayTitle;


    /**
     * Loading dialog with the paying message. It is created in initListener, hidden by detail
     * success, FailBack and onPause, and shown again before a payment request.
     */
    private Dialog loadDialog;

    private String orderId;

    /**
     * Parsed from the order: 10, 20, 30 and 50 to 52 select a branch in setData. Unparsable text
     * gives 0, and setData also forces 0 for closed orders.
     */
    private int orderState; //状态
    private int closeState; //是否关闭 1关闭

    /**
     * True only when the first service entry exists with a non-empty id. It zeroes the displayed
     * freight.
     */
    private boolean isService = false;
    /**
     * True whenever the order carries a pick point. It switches the delivery text, the freight and
     * the state messages.
     */
    private boolean isPickPoint = false;

    private OrderNewInfo info; //订单实体类
    /**
     * Set from the countdown helper and disposed in onDestroy so the ticking stops with the
     * screen.
     */
    private Disposable disposable; //订单定时器

    /**
     * Voucher returned by the type 6 result. Its code fills tv_pick_number.
     */
    private PickPointBean.DataBean pickPointBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initParam() {
        // initPresenter and refresh read this id, so it must be set before the first fetch.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "订单详情");
    }

    /**
     * 初始化列表数据
     */
    private void initListView() {

        // The list holds the whole order as its single item, and convert shows only the order's
        // first product.
        List<OrderNewInfo> orderNewInfos = new ArrayList<>();

        orderNewInfos.add(info);

        clvList.setData(0, R.layout.item_goods_detail, orderNewInfos, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {

                OrderNewInfo maintainInfo = (OrderNewInfo) item;

                // Defaults for an order without products: count 1 and empty text, so the row still
                // binds.
                int productCount = 1;
                String mainUrl = "";
                String productName = "";
                String productStandard = "";
                String productunit = "";
                String price = "";

                if (maintainInfo.getProducts() != null && maintainInfo.getProducts().size() > 0) {
                    // A count that cannot be parsed falls back to 1.
                    productCount = ConvertUtils.string2int(maintainInfo.getProducts().get(0).getProductCount(),1);

                    mainUrl = maintainInfo.getProducts().get(0).getProductPic();
                    productName = maintainInfo.getProducts().get(0).getProductName();
                    productStandard = maintainInfo.getProducts().get(0).getSpecifications();
                    productunit = maintainInfo.getProducts().get(0).getUnit();
                    price = ConvertUtils.getPrice(maintainInfo.getProducts().get(0).getProductPrice());
                }

                // An empty picture URL shows the no-data placeholder instead of a Glide load.
                if (StringUtils.isEmpty(mainUrl)) {
                    helper.setImageResource(R.id.iv_image, R.mipmap.ic_image_nodata);
                } else {
                    GlideHelper.setDefaultImage(mainUrl, (ImageView) helper.getView(R.id.iv_image));
                }

                helper.setText(R.id.tv_name, productName);
                helper.setText(R.id.tv_price, "¥" + price);
                // Specification and unit are joined by a slash, e.g. "500g" and "bag" give
                // "500g/bag"; an empty unit leaves "500g".
                helper.setText(R.id.tv_content, productStandard + (StringUtils.isEmpty(productunit) ? "" : "/" + productunit));
                helper.setText(R.id.tv_count, "×" + productCount);

            }
        });


    }

    /**
     * 初始化步骤视图
     */
    private void initStepView() {
        // Only open orders (closeState 0) get the step bar. Each step lights when orderState
        // reaches its threshold: 30 lights the first three steps, and 50, 51 or 52 light all four.
        if (closeState == 0) {
            llStep.setVisibility(View.VISIBLE);
            List<StepStateView.StepBean> beanList = new ArrayList<>();

            StepStateView.StepBean bean1 = new StepStateView.StepBean("提交订单",
                    orderState >= 10
            );
            StepStateView.StepBean bean2 = new StepStateView.StepBean("正在出库",
                    orderState >= 20
            );
            StepStateView.StepBean bean3 = new StepStateView.StepBean("等待签收",
                    orderState >= 30
            );
            StepStateView.StepBean bean4 = new StepStateView.StepBean("已完成",
                    orderState >= 50
            );

            beanList.add(bean1);
            beanList.add(bean2);
            beanList.add(bean3);
            beanList.add(bean4);
            stepView.setList(beanList);
        } else {
            llStep.setVisibility(View.GONE);
        }

    }


    @Override
    protected void initListener() {
        // The dialog object is kept so later steps can hide or reshow it rather than build a new
        // one.
        loadDialog = DialogUtil.getInstance().showLoadDlg(this,"支付中,请稍候...",false);
        // Registration lets onBusEvent receive events; onDestroy unregisters to balance it.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // The presenter is created lazily, and the fetch's result arrives as SuccessBack type 0.
        if (mPresenter == null) {
            mPresenter = new OrderDetailPresenter(this);
        }
        mPresenter.getOrderList(orderId);
    }

    /**
     * 刷新订单详情数据
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new OrderDetailPresenter(this);
        }
        // An empty id skips the request, so the views keep their last data.
        if (!StringUtils.isEmpty(orderId)) {
            mPresenter.getOrderList(orderId);
        }
    }

    /**
     * 根据订单状态赋值，增加点击事件
     */
    private void setData() {

        // Views are reset to their defaults first, because refresh runs setData again after a
        // state change and a branch below may not touch every view.
        tvOrderPayTitle.setText("实款:");
        llPayWay.setVisibility(View.VISIBLE);
        llStep.setVisibility(View.GONE);
        llPickNumber.setVisibility(View.GONE);
        tvSure.setBackgroundResource(R.color.btn_color_green);
        tvCall.setVisibility(View.GONE);

        if (info != null) {
            // Missing or non-numeric values become 0 for both state and close flag.
            orderState = ConvertUtils.string2int(info.getOrderState(),0);
            closeState = ConvertUtils.string2int(info.getCloseStatus(),0);

            isService = info.getServiceLists() != null && info.getServiceLists().size() > 0
                    && !StringUtils.isEmpty(info.getServiceLists().get(0).getId());
            isPickPoint = info.getPickPoint() != null;

            // The voucher is requested only for open pick-point orders past the unpaid state. Its
            // result, type 6, shows the code and rewrites the status text.
            if (isPickPoint && closeState == 0 && orderState > 10) {
                mPresenter.getPickPoint(orderId);
            }

            // A closed order wins over any state value, so the switch below is skipped entirely.
            if (closeState == 1) {
                llBtn.setVisibility(View.VISIBLE);
                llWl.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvSure.setText("删除订单");

                tvOrderPayTitle.setText("应付:");
                tvWlInfo.setText("该订单已关闭。\n如有疑问请拨打: 400-555-0100");
                tvCall.setVisibility(View.VISIBLE);
                tvWlDetail.setVisibility(View.GONE);
                // Zeroing the state turns the header gray below and keeps tv_sure's state switch
                // from matching any case.
                orderState = 0;

            } else
                switch (orderState) {
                    case 10:
                        llBtn.setVisibility(View.VISIBLE);
                        llWl.setVisibility(View.VISIBLE);
                        tvCancel.setVisibility(View.VISIBLE);
                        tvCancel.setText("取消订单");
                        tvSure.setVisibility(View.VISIBLE);
                        tvSure.setText("去支付");
                        tvSure.setBackgroundResource(R.color.text_color_price_red);

                        tvWlInfo.setText("您的订单未支付，请先支付");
                        tvWlDetail.setVisibility(View.GONE);

                        tvOrderPayTitle.setText("需付款:");
                        llPickNumber.setVisibility(View.GONE);

                        break;
                    case 20:

                        llBtn.setVisibility(View.GONE);
                        llWl.setVisibility(View.VISIBLE);

                        tvWlInfo.setText("您的订单仓库正在安排出库，请耐心等待。\n如有疑问请拨打: 400-555-0100");
                        tvCall.setVisibility(View.VISIBLE);
                        tvWlDetail.setVisibility(View.GONE);

                        break;
                    case 30:

                        llBtn.setVisibility(View.VISIBLE);
                        llWl.setVisibility(View.VISIBLE);

                        tvCancel.setVisibility(View.GONE);
                        tvSure.setVisibility(View.VISIBLE);
                        tvSure.setText("确认收货");

                        tvWlDetail.setVisibility(View.GONE);
                        if (isPickPoint) {
                            tvWlInfo.setText("您的订单已自提出库。如有疑问请拨打: 400-555-0100");
                        } else {
                            tvWlInfo.setText("您的订单已发货，正在配送途中~");
                            tvWlDetail.setVisibility(View.VISIBLE);
                        }

                        break;
                    case 50:
                    case 51:
                    case 52:

                        llAddress.setVisibility(View.GONE);
                        llBtn.setVisibility(View.GONE);
                        llWl.setVisibility(View.VISIBLE);
                        tvWlInfo.setText("您的订单已完成。");
                        tvWlDetail.setVisibility(View.GONE);
                        tvCall.setVisibility(View.VISIBLE);
                        break;
                }
            llState.setBackground(orderState == 0 ?
                    AppUtil.gradientGrayDrawable : AppUtil.gradientGreenDrawable);
            // The raw close flag is passed again alongside the possibly zeroed state to pick the
            // label.
            tvOrderState.setText(OrderUtil.getNameByState(orderState,ConvertUtils.string2int(info.getCloseStatus(),0)));
            tvOrderPrice.setText("需付款：¥" + ConvertUtils.getPrice(info.getPrice()));

            // Only an open unpaid order asks for the remaining payment time, which comes back as
            // type 5. Every other order hides the price and timer.
            if (orderState == 10 && closeState == 0)
                mPresenter.getOrderTimer(orderId);
            else {
                tvOrderPrice.setVisibility(View.GONE);
                tvTimeLess.setVisibility(View.GONE);
            }

            tvOrderId.setText(info.getOrderNo());
            tvOrderTime.setText(info.getCreateTime());
            tvOrderPayWay.setText("在线支付");

            tvOrderPayTime.setText(info.getPayTime());
            llOrderPay.setVisibility(StringUtils.isEmpty(info.getPayTime()) ? View.GONE : View.VISIBLE);
            tvOrderSendWay.setText(isPickPoint ? "客户自提" : "快递配送");

            if (info.getContacts() != null) {
                tvOrderCustomerName.setText(
                        info.getContacts().getName() + "　" + info.getContacts().getPhone()
                );
                // Drops the first three characters and the last one, and turns commas into spaces:
                // "ABCx,y,zD" (length 9) gives "x y z". Names of three characters or fewer add
                // nothing.
                String merName = info.getContacts().getAreaInfo() != null ? info.getContacts().getAreaInfo().getMerName() : "";
                tvOrderCustomerAddress.setText((merName.length() > 3 ?
                        merName.substring(3, merName.length() - 1).replace(",", " ") : "") + " " + info.getContacts().getAddress());
            }
            llAddress.setVisibility(info.getContacts() != null ? View.VISIBLE : View.GONE);
            llPickPoint.setVisibility(info.getPickPoint() != null ? View.VISIBLE : View.GONE);

            // isPickPoint guarantees getPickPoint is non-null here, and the tag name falls back to
            // empty.
            if (isPickPoint) {
                tvPickPoint.setText(info.getPickPoint().getProductTags() != null ? info.getPickPoint().getProductTags().getName() : "");
                tvPickName.setText(info.getPickPoint().getName());
                tvPickTel.setText(info.getPickPoint().getPhone());
            }

            tvOrderGoodsPrice.setText("¥" + ConvertUtils.getPrice(info.getRealPrice()));
            // The deduction row appears only for an amount above zero; unparsable text counts as
            // 0.
            if (ConvertUtils.string2float(info.getDeduction(), 0) > 0) {
                llIntegralPrice.setVisibility(View.VISIBLE);
                tvIntegralPrice.setText("-¥" + ConvertUtils.getPrice(info.getDeduction()));
            } else {
                llIntegralPrice.setVisibility(View.GONE);
            }
            // Service and pick-point orders show zero freight whatever the express fee says.
            tvOrderFreight.setText("¥" + ((isService || isPickPoint) ? "0.00" : ConvertUtils.getPrice(info.getExpressFee())));
            tvOrderTotalPrice.setText("¥" + ConvertUtils.getPrice(info.getPrice()));
            int integral = ConvertUtils.string2int(info.getAddIntegral(),0);
            llGigtIntegral.setVisibility(integral > 0 ? View.VISIBLE : View.GONE);
            tvGetIntegral.setText("订单完成后，预估得" + integral + "积分");

            // Both views run last because they depend on the closeState and info values set above.
            initStepView();
            initListView();
        }
    }

    @Override
    public void SuccessBack(int type, Object bean) {
        // Type codes: 0 detail, 1 deleted, 2 payment data, 3 cancelled, 4 signed, 5 remaining
        // time, 6 pick-up voucher.
        switch (type) {
            case 0://获取订单详情
                info = ((OrderDetail) bean).getData();
                setData();
                if (loadDialog != null) {
                    loadDialog.hide();
                }
                break;
            case 1://条目删除
                // Posts type 5 to the order tab route so the list there can update, then closes
                // this screen because the order is gone.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_order_tab").setType(5));
                finish();
                break;
            case 3://条目取消
            case 4://签收成功

                // Cancel and sign-off change the state, so the detail is fetched again and the tab
                // is notified as well.
                refresh();

                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_order_tab").setType(5));
                break;
            case 2://订单支付
                WXOrderInfo.DataBean wxBean = ((WXOrderInfo) bean).getData();
                if (wxBean != null) {
                    // Stores the paying order in the application map before the payment call
                    // starts.
                    BaseApplication.getmInstance().appMap.put("payPage",1);
                    BaseApplication.getmInstance().appMap.put("payOrderId",orderId);
                    // These locals shadow the fields. isService here depends on
                    // AppUtil.checkService for the first service's bag code, not on the id test in
                    // setData.
                    boolean isService = false;
                    boolean isSelfService = false;
                    if (info != null && info.getServiceLists() != null && info.getServiceLists().size() > 0){
                        isService = AppUtil.checkService(info.getServiceLists().get(0).getServiceBagCode());

                        for (OrderNewInfo.ServiceInfo service : info.getServiceLists()) {
                            // Stops at the first service whose person id matches the current user
                            // id.
                            if (DataHelper.getUserId().equals(service.getPersonId())) {
                                isSelfService = true;
                                break;
                            }
                        }
                    }

                    // Stored as "1" only when the service check and the user match both hold,
                    // otherwise "0".
                    BaseApplication.getmInstance().appMap.put("payIsServiceByMe", isService && isSelfService ? "1" : "0");

                    WXUtil.wechatPay(wxBean);
                }

                break;
            case 5://待支付倒计时
                try {
                    // The remaining time is read as a Double. Any exception, such as a non-Double
                    // value, is swallowed and leaves the timer hidden.
                    Double leftTime = (Double)((BaseModel) bean).getData();
                    // The state is checked again because a refresh may have changed it while the
                    // request was pending.
                    if (orderState == 10 && closeState == 0) {
                        tvOrderPrice.setVisibility(View.VISIBLE);
                        tvTimeLess.setVisibility(View.VISIBLE);
                        // Milliseconds become whole seconds plus one; 90000.0 gives 91. The
                        // callback's SuccessBack refetches the order once the countdown ends.
                        disposable = ViewHelper.viewTimeChange(this, tvTimeLess, Math.round(leftTime / 1000.0) + 1, 0, new GoBackListener() {
                            @Override
                            public void SuccessBack(int type, Object obj) {
                                refresh();
                            }

                            @Override
                            public void ProgressBack(int type, Object obj) {
                                // The tick value is treated as seconds and split into minutes and
                                // seconds, so 125 shows "02:05".
                                tvTimeLess.setText(String.format("剩 %02d:%02d 交易关闭", (Long) obj / 60, (Long) obj % 60));
                            }

                            @Override
                            public void FailBack(int type, Object obj) {

                            }
                        });
                    }
                }catch (Exception e){
                }

                break;

            case 6://取货凭证
                // Without voucher data, the pick number row stays hidden as setData left it.
                pickPointBean = ((PickPointBean) bean).getData();

                if (pickPointBean != null) {
                    tvPickNumber.setText(pickPointBean.getCode());
                    llPickNumber.setVisibility(View.VISIBLE);
                    tvWlInfo.setText("您的订单已完成，请尽快到" +
                            (pickPointBean.getProductTags() != null ? pickPointBean.getProductTags().getName() : "") + "提取您的商品。如有疑问请拨打: 400-555-0100");
                }
                break;
        }
    }

    @Override
    public void FailBack(int type, String obj) {
        // Any failure type only hides the loading dialog; the views keep their previous content.
        if (loadDialog != null) {
            loadDialog.hide();

        }
    }

    @OnClick({R.id.tv_sure, R.id.tv_call, R.id.tv_wl_detail, R.id.tv_cancel, R.id.tv_copy})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call://电话
                CallUtil.call(this, "4005550100");
                break;
            case R.id.tv_cancel:
                DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "确认取消订单？", "", "", 2, new OnClickListener() {
                    @Override
                    public void click(View view, int postion) {
                        // Only a dialog position below 1 triggers the cancel request, whose result
                        // arrives as type 3.
                        if (postion < 1) {
                            mPresenter.cancelOrder(orderId);
                        }
                    }
                });
                break;
            case R.id.tv_copy:
                ClipBoardUtil.push("text", tvOrderId.getText().toString());
                ToastUtils.showShort("订单号复制成功");
                break;
            case R.id.tv_sure:
                // A closed order's confirm button means delete. The return skips both the state
                // switch and super.onViewClicked.
                if (closeState == 1) {
                    DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "确认删除订单？", "", "", 2, new OnClickListener() {
                        @Override
                        public void click(View view, int postion) {
                            if (postion < 1) {
                                mPresenter.delOrder(orderId);
                            }
                        }
                    });
                    return;
                }
                switch (orderState){

                    case 10://支付
                        // The order is stored for the payment flow. The dialog is rebuilt if
                        // missing, and the payment data arrives as type 2.
                        BaseApplication.getmInstance().appMap.put("payGoodsBean",info);
                        if (loadDialog == null) {
                            loadDialog = DialogUtil.getInstance().showLoadDlg(this,"支付中,请稍候...",false);
                        } else {
                            loadDialog.show();
                        }
                        mPresenter.wxPay(orderId);
                        break;

                    // States 20 and 30 both lead to the receipt confirmation, whose result arrives
                    // as type 4.
                    case 20: //确认收货
                    case 30:
                        DialogUtil.getInstance().showTopImageDlg(this, -1, "提示", "确认已收到货物。如有疑问请咨询: 400-555-0100", "", "", 2, new OnClickListener() {
                            @Override
                            public void click(View view, int postion) {
                                if (postion < 1) {
                                    mPresenter.personSuccess(orderId);
                                }
                            }
                        });
                        break;

                }


                break;
            case R.id.tv_wl_detail:
                // Logistics detail opens only when the order has a postal number.
                if (info != null && !StringUtils.isEmpty(info.getPostalNum())) {
                    ARouter.getInstance().build("/app/app_logistics_detail").withString("postalNum",info.getPostalNum()).navigation();
                }
                break;

        }
        // Every click except the delete path also reaches the base class handler.
        super.onViewClicked(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hiding rather than dismissing lets the same dialog be shown again after the screen
        // resumes.
        if (loadDialog != null) {
            loadDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops countdown callbacks from touching views after destruction; the dialog is
        // dismissed and the bus unregistered in the same pass.
        if (disposable != null) {
            disposable.dispose();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) return;
        if (event instanceof ActivityEvent) {
            ActivityEvent ae = (ActivityEvent) event;

            // A "pay" routed event of type 4 closes this screen.
            if (ae.getRouterValue().equals("pay") && ae.getType() == 4) {
                finish();
            }
        }
    }
}
