/*
 * Runs the confirm-order screen for one product or service package, from the chosen quantity and
 * delivery mode to WeChat payment. The product, express fee and flags arrive as intent extras. The
 * presenter's answers return through SuccessBack, keyed by request type 0 to 7, and each one
 * updates the shared fields and redraws the affected section. selectPostalId (1 delivery, 2
 * pickup, 3 none) decides which address section is shown, what save checks and what getData
 * submits. An order is created, then a pay request is made, then WeChat is launched, and onResume
 * leaves for the order list once isCreate is set. Event-bus messages bring back address-list
 * changes, agreement acceptance and the payment-finished signal.
 */
package com.evnolio.deerstewardphone.goods.order;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.button.AddSubView;
import com.raldadex.commonui.widgets.popup.SelectListCheckPopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.base.bean.goods.ContactBean;
import com.evnolio.base.bean.goods.ContactList;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.goods.GoodsBean;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.bean.order.OrderDetail;
import com.evnolio.base.bean.order.OrderNewInfo;
import com.evnolio.base.bean.order.PickPointInfo;
import com.evnolio.base.bean.order.WXOrderInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.InvoicePopu;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements two PopuClickListen overloads, told apart by signature: the three-argument one
 * answers the delivery-mode popup and the five-argument one answers the invoice popup.
 */
public class GoodsOrderActivity extends BaseActivity<GoodsOrderPresenter> implements GoodsOrderContract.View, SelectListCheckPopu.PopuClickInterface, InvoicePopu.PopuClickInterface {

    @BindView(R.id.clv_list)
    CommonListView clvList;
    private int defaultDelivery = 0; /// 1：物流  2：自取  0：不限制
    /**
     * When this is "1", refresh asks for the guide's nurse info, whose answer can restrict the
     * delivery modes; setDefaultDelivery(0) sets it to "0" so later refreshes skip that lookup.
     */
    private String isDivide; /// 是否家庭结算
    @BindView(R.id.iv_integral_check)
    ImageView ivIntegralCheck;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    private OrderNewInfo.PickPoint lastOrderPickPoint;
    /// 服务包服务对象列表
    private List<FamilyInfo> familyInfoList;
    private OrderNewInfo contactsOrderInfo; /// 最近一个订单使用的收货地址
    private OrderNewInfo.ContactsBean lastOrderContactBean; /// 最近一个订单使用的收货地址

    private OrderNewInfo pickPointOrderInfo; /// 自提点  最近的订单地址

    private PickPointInfo pickPointInfo; /// 自提点

    private boolean isIntegral = false; /// 是否是积分兑换
    /**
     * Starts true and is forced false in setGoodsInfo when the user's score is zero or less. When
     * true, getPrice subtracts expchangePrice and getData sends withIntegral=1.
     */
    private boolean isIntegralCheck = true; /// 积分抵扣
    /**
     * While true, refresh fetches the full product by the id of the partial extra; SuccessBack
     * case 4 clears it once the product has been loaded.
     */
    private boolean isnodata = false; /// 是否需要按ID重新获取商品信息
    /**
     * Delivery options rebuilt by getPostalList from the product tags. Merchant delivery (id "4")
     * is put first and pickup (id "5") is appended, so index 0 is delivery whenever both are
     * present.
     */
    private List<GoodsInfo.TagsBean.TakePointBean> postalList;
    private String guide; /// 推荐者ID
    @BindView(R.id.iv_image)
    ImageView ivImage; /// 商品图片
    @BindView(R.id.tv_Goods_name)
    TextView tvGoodsName; /// 商品名称
    @BindView(R.id.tv_content)
    TextView tvContent; /// 商品规格
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice; /// 商品价格
    @BindView(R.id.tv_invoice)
    TextView tvInvoice; /// 发票
    @BindView(R.id.ll_service)
    View llService; /// 是否显示服务对象
    @BindView(R.id.tv_expressfee)
    TextView tvExpressfee;  /// 运费
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice; /// 总价

    @BindView(R.id.tv_integral_hint)
    TextView tvIntegralHint; /// 当前有XXX积分，使用XXX积分抵扣XXX元

    private Dialog loadDialog;
    private String payOrderId;
    private InvoicePopu invoicePopu;
    /// 当前选择的配送方式在列表中的位置
    private int selectPostal = 0;
    /// 1 专人配送；2：药店自取
    private int selectPostalId = 1;
    private String invoiceNumber;
    private String invoiceTitle;
    private boolean hasInvoice = false; /// 是否有发票功能
    private int invoiceIndex = 0; /// 发票选择的类型
    private ExpressInfo.DataBean expressInfo; /// 运费信息
    private boolean isService = false; /// 是否是服务包
    @BindView(R.id.tv_service_nuber)
    TextView tvServiceNumber;

    /**
     * defautContactBean is the first list entry whose isDefault equals "0". selectContactBean
     * comes only from an address-list bus event of type 12 and takes priority in both display and
     * submission.
     */
    private ContactBean defautContactBean, selectContactBean; /// 默认收货地址
    /**
     * Whether this is null decides whether any address is shown at all (setContact) and whether a
     * delivery order may be saved (save).
     */
    private ContactBean contactBean; /// 收货地址列表中的第一个

    private GoodsInfo goodsInfo; /// 商品信息

    /**
     * Set once the order exists and the pay request has been sent. onResume then jumps to the
     * order list, and the "pay" type 4 bus event sets it back to false.
     */
    private boolean isCreate = false; /// 是否创建订单
    /**
     * Upper bound for the typed quantity; it is parsed from the product with 0 as the fallback.
     */
    private int stock = 1;/// 商品库存

    private SelectListCheckPopu selectListCheckPopu;

    /**
     * Amount in yuan taken off by points: the usable score divided by 100, capped at maxDeduction.
     * A score of 800 with maxDeduction "5" gives 5.0.
     */
    private float expchangePrice = 0;

    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_pastal)
    LinearLayout llPastal;
    @BindView(R.id.ll_pick_point)
    View llPickPoint;

    @BindView(R.id.iv_postal_back)
    ImageView ivPostalBack;
    @BindView(R.id.tv_pick_area)
    TextView tvPickArea;
    @BindView(R.id.tv_pick_address)
    TextView tvPickAddress;
    @BindView(R.id.tv_postal)
    TextView tvPostal;
    @BindView(R.id.tv_pick_name)
    TextView tvPickName;
    @BindView(R.id.tv_pick_tel)
    TextView tvPickTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_add_address)
     TextView tvAddAddress;
    @BindView(R.id.tv_select_service)
    TextView tvSelectService;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.asv_add)
    AddSubView asvAdd;

    @Override
    protected void initParam() {
        // goodsInfo may only carry an id when isnodata is true; refresh then loads the rest.
        isnodata = getIntent().getBooleanExtra("isnodata", false);
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("bean");
        expressInfo = (ExpressInfo.DataBean) getIntent().getSerializableExtra("expressInfo");
        isIntegral = getIntent().getBooleanExtra("isIntegral", false);
        guide = getIntent().getStringExtra("guide");
        isDivide = getIntent().getStringExtra("isDivide");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "确认订单");
        // Created here if absent because setGoodsInfo reaches getPostalList and setService, and
        // both call the presenter.
        if (mPresenter == null) {
            mPresenter = new GoodsOrderPresenter(this);
        }
        setGoodsInfo(); /// 设置商品信息（服务包或者商品）
        setAddressView();

    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy; onBusEvent receives the events.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Reloads the contact list (answered in case 0), the product when isnodata (case 4) and the
     * nurse info when isDivide is "1" (case 7). It runs on start and again after address changes
     * made on the address page.
     */
    public void refresh(){
        if (mPresenter == null) {
            mPresenter = new GoodsOrderPresenter(this);
        }
        mPresenter.getContacts();
        if (isnodata) {
            // Relies on the goodsInfo extra being non-null whenever isnodata is set.
            mPresenter.getProductInfo(goodsInfo.getId());
        }
        if ("1".equals(isDivide)) {
            mPresenter.getNurseInfo(guide);
        }
    }

    /**
     * Total in integral mode is the express fee plus a fixed 0.1, whatever the quantity. Otherwise
     * it is unit price × count + fee, less expchangePrice when deduction is on. With price "20",
     * count 2, fee "6" and expchangePrice 3, that is 40 + 6 − 3 = 43. A count of 0 shows ¥0
     * regardless.
     */
    private void getPrice() {
        float price = 0;
        // A missing expressInfo or an unparsable fee string counts as zero, which also makes the
        // fee label read as free shipping.
        float expreeExpressPrice = expressInfo == null ? 0 : ConvertUtils.string2float(expressInfo.getFieldStrValue(), 0);
        if (isIntegral) {
            price = expreeExpressPrice + 0.1f;
            tvTotalPrice.setText("¥" + ConvertUtils.getBigDecimal(price));
        } else {
            if (asvAdd.getCount() == 0) {
                price = 0;
                tvTotalPrice.setText("¥0");
            } else {
                if (isIntegralCheck) {
                    price = ConvertUtils.string2float(goodsInfo.getOriginalPrice(), 0)
                            * asvAdd.getCount() + expreeExpressPrice - expchangePrice;
                    tvTotalPrice.setText("¥" + ConvertUtils.getBigDecimal(price));
                } else {
                    price = ConvertUtils.string2float(goodsInfo.getOriginalPrice(), 0)
                            * asvAdd.getCount() + expreeExpressPrice;
                    tvTotalPrice.setText("¥" + ConvertUtils.getBigDecimal(price));
                }
            }
        }
        // Service packages always show free shipping; other goods show it only when the parsed fee
        // is exactly 0.
        tvExpressfee.setText(isService ? "免运费" : expreeExpressPrice == 0 ? "免运费" : "+ ¥ " + ConvertUtils.getBigDecimal(expreeExpressPrice));

    }

    /**
     * Sets the section layout for the current mode, after which setContact or setPickPoint refines
     * the visibility from the data held. Mode 3 hides everything, and any other value leaves the
     * views untouched.
     */
    private void setAddressView() {
        switch (selectPostalId) {
            case 1: /// 专人配送
                tvPostal.setText("商家配送");
                tvAddAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.VISIBLE);
                llPickPoint.setVisibility(View.GONE);
                tvAddAddress.setText("请选择收货地址");
                setContact();
                break;
            case 2:
                tvPostal.setText("客户自提");
                tvAddAddress.setVisibility(View.VISIBLE);
                llAddress.setVisibility(View.GONE);
                llPickPoint.setVisibility(View.VISIBLE);
                tvAddAddress.setText("选择自提点");
                setPickPoint();
                break;
            case 3:
                tvAddAddress.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
                llPickPoint.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Any non-null pickPointInfo counts as chosen for display. This includes the one built from
     * the last order in case 6 with only a name and phone; save applies stricter checks before
     * ordering.
     */
    private void setPickPoint() {
        if (pickPointInfo != null) {
            tvAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.GONE);
            llPickPoint.setVisibility(View.VISIBLE);
            tvPickArea.setText(pickPointInfo.getAreaName());
            tvPickAddress.setText(pickPointInfo.getPickName());
            tvPickName.setText(pickPointInfo.getName());
            tvPickTel.setText(pickPointInfo.getTel());

        } else {
            tvAddAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            llPickPoint.setVisibility(View.GONE);
            tvAddAddress.setText("选择自提点");
        }
    }

    /**
     * Shows one address in this precedence: selected, then default, then the last order's
     * contacts, then the first in the list. Nothing is shown unless contactBean is non-null. The
     * region string loses its "中国," prefix and its commas become spaces, so "中国,X,Y" plus street S
     * displays as "X Y S".
     */
    private void setContact() {
        if (contactBean != null) {
            tvAddAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            if (selectContactBean != null) {
                tvName.setText(selectContactBean.getName());
                tvPhone.setText(selectContactBean.getPhone());
                tvAddress.setText(selectContactBean.getMerName().replace("中国,", "").replace(",", " ")
                        + " " + selectContactBean.getAddress());
            } else if (defautContactBean != null) {
                tvName.setText(defautContactBean.getName());
                tvPhone.setText(defautContactBean.getPhone());
                tvAddress.setText(defautContactBean.getMerName().replace("中国,", "").replace(",", " ")
                        + " " + defautContactBean.getAddress());
            } else if (lastOrderContactBean != null) {
                tvName.setText(lastOrderContactBean.getName());
                tvPhone.setText(lastOrderContactBean.getPhone());
                // The last order's address keeps its region in a nested area object, which may be
                // absent; then only a leading space and the street are shown.
                tvAddress.setText((lastOrderContactBean.getAreaInfo() != null ?
                        lastOrderContactBean.getAreaInfo().getMerName().replace("中国,", "").replace(",", " ")
                        : "") + " " + lastOrderContactBean.getAddress());
            } else {
                tvName.setText(contactBean.getName());
                tvPhone.setText(contactBean.getPhone());
                tvAddress.setText(contactBean.getMerName().replace("中国,", "").replace(",", " ")
                        + " " + contactBean.getAddress());
            }
        } else {
            // No addresses exist, so the add-address prompt is shown instead.
            tvAddAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 设置商品订单信息
     */
    private void setGoodsInfo() {
        // Runs from initView and again when the full product arrives in case 4, rebuilding every
        // product-dependent view from goodsInfo.
        if (goodsInfo != null) {
            // Must run before setPostal below, which reads postalList. It also starts the
            // last-order address lookups.
            getPostalList(); /// 投递
            if (StringUtils.isEmpty(goodsInfo.getProductPic())) {
                ivImage.setImageResource(R.mipmap.ic_ava);
            } else {
                GlideHelper.setDefaultImage(goodsInfo.getProductPic(), ivImage);
            }
            asvAdd.setCurrentCount(1);
            asvAdd.setIndex(1);
            stock = ConvertUtils.string2int(goodsInfo.getStock(), 0);
            asvAdd.getEt_content().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A typed value above stock is replaced with stock, which fires this watcher
                    // again with the clamped text. Unparsable text counts as 1. With stock "5",
                    // typing 8 shows 5 and reprices for 5.
                    if (ConvertUtils.string2int(s.toString(), 1) > stock) {
                        asvAdd.setContent(stock + "");
                    }
                    changeCount(asvAdd.getCount());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // A non-empty service-bag code marks a service package; setService and changeCount
            // read this flag, so it must be set before they run.
            isService = !StringUtils.isEmpty(goodsInfo.getServiceBagCode());
            /// 初始化服务对象
            setService();
            changeCount(asvAdd.getCount());
            tvGoodsName.setText((StringUtils.isEmpty(goodsInfo.getBrand()) ? "" : goodsInfo.getBrand() + " ") + goodsInfo.getProductName());
            tvContent.setText(goodsInfo.getSpecifications()
                    + (StringUtils.isEmpty(goodsInfo.getUnit()) ? "" : "/" + goodsInfo.getUnit()));
            tvGoodsPrice.setText("¥" + ConvertUtils.getPrice(goodsInfo.getOriginalPrice()));
            getPrice();
            // Preselects the first option. The arrow hint appears only when there is more than one
            // option to choose from.
            if (postalList != null && postalList.size() > 0) {
                tvPostal.setText(postalList.get(0).getName());
                ivPostalBack.setVisibility(postalList.size() > 1 ? View.VISIBLE : View.GONE);
                setPostal(0);
            } else {
                selectPostalId = 3; /// 无需配送（如服务包）
            }
            // The invoice entry is enabled only when the first invoice tag has id "7". When the
            // product has no invoice tags, hasInvoice keeps its previous value.
            if (goodsInfo.getTags() != null && goodsInfo.getTags().getInvoice() != null
                    && goodsInfo.getTags().getInvoice().size() > 0) {
                if ("7".equals(goodsInfo.getTags().getInvoice().get(0).getId())) {
                    hasInvoice = true;
                    ivInvoice.setVisibility(View.VISIBLE);
                } else {
                    hasInvoice = false;
                    ivInvoice.setVisibility(View.GONE);
                }
            }

            boolean scoreValid = true;
            // In integral mode the hint and the minus line show the product's required points at
            // 100 points per yuan, so "500" shows ¥5.
            if (isIntegral) {
                tvIntegralHint.setText(String.format("当前有%s积分,使用%s积分，抵扣¥%s元", DataHelper.getScore(),
                        goodsInfo.getIntegral(),
                        ConvertUtils.getPrice("" + ConvertUtils.string2float(goodsInfo.getIntegral(), 0) / 100f)));
                tvIntegralPrice.setText("-¥"
                        + ConvertUtils.getPrice("" + ConvertUtils.string2float(goodsInfo.getIntegral(), 0) / 100f));
            } else {
                // The usable score is the user's score capped at maxDeduction × 100. A score of
                // zero or less disables deduction, and the hint then reports the points as
                // unusable.
                int score = ConvertUtils.string2int(DataHelper.getScore(), 0);
                if (score <= 0) {
                    isIntegralCheck = false;
                    scoreValid = false;
                }
                if (score > ConvertUtils.string2float(goodsInfo.getMaxDeduction(), 0) * 100) {
                    score = (int) (ConvertUtils.string2float(goodsInfo.getMaxDeduction(), 0) * 100);
                }
                expchangePrice = score / 100f;
                if (!scoreValid) {
                    tvIntegralHint.setText(String.format("当前有%s积分，积分不可用", score + ""));
                } else {
                    tvIntegralHint.setText(String.format("当前有%s积分,使用%s积分，抵扣¥%s元", DataHelper.getScore(), score + "",
                            ConvertUtils.getPrice(expchangePrice + "")));
                }
            }
            // The deduction checkbox shows only for ordinary purchases with a positive score; the
            // fixed minus line shows only in integral mode.
            ivIntegralCheck.setVisibility(!isIntegral && scoreValid ? View.VISIBLE : View.GONE);
            tvIntegralPrice.setVisibility(isIntegral ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * When the item is not a service package and no fee was passed in, the express fee is
     * requested (answered in case 3). A service package also gets the no-invoice text and the
     * person list.
     */
    private void setService() {
        if (isService || expressInfo != null) {
        } else {
            if (mPresenter == null) {
                mPresenter = new GoodsOrderPresenter(this);
            }
            if (expressInfo == null) {
                mPresenter.getOneByCode();
            }
        }
        if (isService) {
            tvInvoice.setText("暂不支持开发票");
        }
        llService.setVisibility(isService ? View.VISIBLE : View.GONE);
        clvList.setVisibility(isService ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the chosen persons to the list. Each row's image works as a delete button that removes
     * that person by its current layout position and refreshes the adapter.
     */
    private void initServiceListView() {
        if (familyInfoList != null && familyInfoList.size() > 0) {
            clvList.setVisibility(View.VISIBLE);
            clvList.setData(0, R.layout.item_pic_txt_v_3, familyInfoList, new BaseAdapterListener() {
                @Override
                public void convert(final int position, final BaseViewHolder helper, Object item) {
                    FamilyInfo bean = (FamilyInfo) item;
                    ImageView ivPic = helper.getView(R.id.iv_image);
                    ivPic.setImageResource(R.mipmap.ic_user_del);
                    helper.setText(R.id.tv_name,
                            DataHelper.getNickName(bean.getName(), bean.getNickName(), bean.getPhone()));
                    helper.setText(R.id.tv_idcard, "身份证 " + bean.getIdCard());
                    helper.setText(R.id.tv_phone, "");
                    helper.getView(R.id.tv_phone).setVisibility(View.GONE);
                    helper.getView(R.id.iv_image).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            familyInfoList.remove(helper.getLayoutPosition());
                            clvList.getAdapter().notifyDataSetChanged();
                        }
                    });
                }
            });
        } else {
            clvList.setVisibility(View.GONE);
        }
    }

    /**
     * For service packages the quantity is the number of persons and is shown with the "位" suffix;
     * the total is always recomputed.
     */
    private void changeCount(int num) {
        if (isService) {
            tvServiceNumber.setText(num + "位");
        }
        getPrice();
    }

    /**
     * Presenter results arrive here keyed by requestType, and each case updates the shared fields
     * and redraws the affected section.
     */
    @Override
    public void SuccessBack(int requestType, Object obj) {
        switch (requestType) {
            case 0: /// 获取收货地址
                ContactList contactList = (ContactList) obj;
                // contactBean becomes the first entry, and defautContactBean the first entry whose
                // isDefault is "0". An empty list clears only contactBean, and setContact then
                // shows none of the other held addresses.
                if (contactList.getData() != null && contactList.getData().size() > 0) {
                    List<ContactBean> list = contactList.getData();
                    if (list != null && list.size() > 0) {
                        contactBean = list.get(0);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        if ("0".equals(list.get(i).getIsDefault())) {
                            defautContactBean = list.get(i);
                            setAddressView();
                            break;
                        }
                    }
                } else {
                    contactBean = null;
                }
                setAddressView();
                break;
            case 1: /// 创建订单
                // Once the order exists, its id and detail are kept, the loading dialog is shown
                // and the WeChat pay parameters are requested (case 2). isCreate makes onResume
                // leave for the order list when the user comes back.
                OrderDetail orderDetail = (OrderDetail) obj;
                if (orderDetail.getData() != null) {
                    payOrderId = orderDetail.getData().getId();
                    // Stored in the application-wide map, so the order detail outlives this
                    // screen.
                    BaseApplication.getmInstance().appMap.put("payGoodsBean", orderDetail.getData());
                    if (loadDialog == null) {
                        loadDialog = DialogUtil.getInstance().showLoadDlg(this, "支付中,请稍候...", false);
                    } else {
                        loadDialog.show();
                    }
                    mPresenter.wxPay(payOrderId);
                    isCreate = true;

                }
                break;
            case 2: /// 调起微信支付
                // Leaves the page marker and order id in the application-wide map before handing
                // the parameters to WeChat. A null data object stops the flow here, leaving the
                // loading dialog open.
                WXOrderInfo wxOrderInfo = (WXOrderInfo) obj;
                WXOrderInfo.DataBean orderBean = wxOrderInfo.getData();
                if (orderBean != null) {
                    BaseApplication.getmInstance().appMap.put("payPage", 2);
                    BaseApplication.getmInstance().appMap.put("payOrderId", payOrderId);
                    if (isService) {
                        if (familyInfoList != null && familyInfoList.size() > 0) {
                            String personIds = "";
                            for (FamilyInfo fb : familyInfoList) {
                                personIds += ((!StringUtils.isEmpty(personIds)) ? "," : "")
                                        + fb.getUserId();
                            }
                            // The ids are joined with commas. "1" is stored only when the current
                            // user's id is one of those ids and checkService accepts the package
                            // code. When the list is empty nothing is stored for this key.
                            BaseApplication.getmInstance().appMap.put("payIsServiceByMe",
                                    ("," + personIds + ",").contains("," + DataHelper.getUserId() + ",") &&
                                            AppUtil.checkService(goodsInfo.getServiceBagCode()) ? "1" : "0");
                        }
                    } else {
                        BaseApplication.getmInstance().appMap.put("payIsServiceByMe", "0");/// 非主动购买
                    }

                    WXUtil.wechatPay(orderBean);
                }
                break;
            case 3: /// 运费信息
                // The express fee arrives after getOneByCode; only the total and fee label depend
                // on it.
                ExpressInfo info = (ExpressInfo) obj;
                expressInfo = info.getData();
                getPrice();
                break;
            case 4:  /// 获取商品信息
                // The full product replaces the partial extra. isnodata is cleared so a later
                // refresh does not fetch it again, and setGoodsInfo rebuilds the product views.
                GoodsBean bean = (GoodsBean) obj;
                if (bean.getData() != null) {
                    goodsInfo = bean.getData();
                    isnodata = false;
                    setGoodsInfo();
                }
                break;
            case 5:  /// 查询上一个订单的收货地址
                // The last order's contacts become the third fallback in setContact; the view is
                // redrawn only while delivery mode is shown.
                OrderNewInfo orderOld = ((OrderDetail) obj).getData();
                contactsOrderInfo = orderOld;
                if (contactsOrderInfo != null) {
                    lastOrderContactBean = contactsOrderInfo.getContacts();
                    if (selectPostalId == 1) {/// 如果是选择投送
                        setAddressView();
                    }
                }
                break;
            case 6:  /// 查询上一个订单的地址  自提点
                // Only the pickup person's name and phone are copied from the last order, into a
                // new or existing pickPointInfo. save still requires a pick name, so a pickup
                // point must be chosen as well.
                OrderNewInfo order = ((OrderDetail) obj).getData();
                pickPointOrderInfo = order;
                if (pickPointOrderInfo != null) {
                    lastOrderPickPoint = pickPointOrderInfo.getPickPoint();
                    if (lastOrderPickPoint != null) {
                        if (pickPointInfo == null) pickPointInfo = new PickPointInfo();
                        pickPointInfo.setName(lastOrderPickPoint.getName()).setTel(lastOrderPickPoint.getPhone());
                    }
                    if (selectPostalId == 2) {/// 如果是选择自提
                        setAddressView();
                    }
                }
                break;
            case 7: /// 获取用户指定配送方式
                // When the guide divides orders, their default delivery restricts the modes, with
                // 2 as the fallback for an unparsable value; otherwise modes are unrestricted (0).
                NurseInfo.DataBean nurBean = ((NurseInfo) obj).getData();
                if (nurBean != null) {
                    if ("1".equals(nurBean.getDivide())) {
                        setDefaultDelivery(ConvertUtils.string2int(nurBean.getDefaultDelivery(), 2));
                    } else { /// 否则不限制
                        setDefaultDelivery(0);
                    }
                }
                break;
        }
    }

    @Override
    public void FailBack(int requestType, String code) {
        // Every failed request, whatever its type, only hides the loading dialog; no message is
        // shown and no state is reset.
        if (loadDialog != null)
            loadDialog.hide();
    }


    /**
     * Rebuilds the options from the product's postal tags. Id "4" goes to the front and triggers
     * the last delivery-address lookup (case 5); id "5" is appended and triggers the last
     * pickup-point lookup (case 6); other ids are ignored. Tags [5, 4] give [4, 5].
     */
    private void getPostalList() {
        if (postalList == null) {
            postalList = new ArrayList<>();
        }
        postalList.clear();
        if (goodsInfo != null && goodsInfo.getTags() != null && goodsInfo.getTags().getPostal() != null && goodsInfo.getTags().getPostal().size() > 0) {//获取自提点，提货点
            for (GoodsInfo.TagsBean.TakePointBean b : goodsInfo.getTags().getPostal()) {
                if ("4".equals(b.getId())) {//商家配送
                    postalList.add(0, b);
                    mPresenter.getLastOrder("1"); /// 获取最近的订单，如果没有地址，显示最新的地址
                }
                if ("5".equals(b.getId())) {
                    postalList.add(b);
                    mPresenter.getLastOrderPickPoint("2");
                }
            }
            for (GoodsInfo.TagsBean.TakePointBean bean : postalList) {
                // Renames the tag beans in place, so any name containing the pickup label becomes
                // exactly that label.
                bean.setName(bean.getName().contains("客户自提") ? "客户自提" : bean.getName());
            }
        }
    }

    /**
     * Maps the option at index to a mode: id "4" gives 1, id "5" gives 2, and anything else or an
     * out-of-range index gives 1. selectPostal takes the index in every case.
     */
    private void setPostal(int index) {
        selectPostal = index;
        if (postalList != null && postalList.size() > index) {
            selectPostalId = "4".equals(postalList.get(index).getId()) ? 1
                    : ("5".equals(postalList.get(index).getId())) ? 2 : 1;
        } else {
            selectPostalId = 1;
        }
    }

    /**
     * 设置配送方式
     *
     * @param defaultDelivery
     */
    private void setDefaultDelivery(int defaultDelivery) {
        // A value of 0 keeps only merchant delivery and selects it. Otherwise it switches to
        // pickup for 2 and delivery for any other value, unless that mode is already selected.
        this.defaultDelivery = defaultDelivery;
        if (defaultDelivery == 0) {/// 不限制
            isDivide = "0";
            if (postalList != null && postalList.size() > 0) {
                // Stepping i back after a removal re-examines the element that shifted into slot
                // i; for [5, 4, 5] this leaves [4].
                for (int i = 0; i < postalList.size(); i++) {
                    if (!"4".equals(postalList.get(i).getId())) {
                        postalList.remove(i);
                        i--;
                    }
                }
                // If no delivery option remains, setPostal(0) still yields mode 1, so an address
                // becomes required.
                setPostal(0);
                setAddressView();
                ivPostalBack.setVisibility(View.GONE);
            }
        } else {
            if (defaultDelivery == selectPostalId) {/// 如果是相同的，不用刷新
                return;
            }
            String id = "4";
            if (defaultDelivery == 2) {
                id = "5";
            }
            if (postalList != null && postalList.size() > 0) {
                for (GoodsInfo.TagsBean.TakePointBean b : postalList) {
                    if (id.equals(b.getId())) {
                        break;
                    }
                }
                // Only selectPostalId and the address section change here; selectPostal and the
                // delivery label keep their earlier values.
                selectPostalId = defaultDelivery == 2 ? 2 : 1;
                setAddressView();
            }

        }
    }

    /**
     * 获取提交的参数
     *
     * @return
     */
    private Map<String, String> getData() {
        // The double-brace map is filled at construction from the fields current at that moment.
        // It always carries count, mode, product id and source "2", then adds the fields that
        // depend on the mode, invoice and service.
        Map<String, String> data = new HashMap<String, String>() {
            {
                put("productCount", asvAdd.getCount() + "");
                put("postal", selectPostalId + "");
                put("productId", goodsInfo.getId());
                put("source", "2");
                if (!StringUtils.isEmpty(guide)) {
                    put("guide", guide);
                }
                if (isIntegralCheck) {
                    put("withIntegral", "1");
                }
                switch (selectPostalId) {
                    // Mode 3 adds neither an address nor pickup fields.
                    case 1:
                        // Sends the address shown, in setContact's precedence. save() has already
                        // rejected a null contactBean for this mode.
                        put("contactId", selectContactBean != null ? selectContactBean.getId() : defautContactBean != null ? defautContactBean.getId()
                                : lastOrderContactBean != null ? lastOrderContactBean.getId() : contactBean.getId() + "");
                        break;
                    case 2:
                        // Pickup fields are sent only when a pickup point is held; save has
                        // already rejected a missing one for this mode.
                        if (pickPointInfo != null) {
                            put("pickPoint", pickPointInfo.getPickId());
                            put("pickUserName", pickPointInfo.getName());
                            put("pickUserPhone", pickPointInfo.getTel());
                        }
                        break;
                }
                // Invoice title and tax number are sent only for index 1, the ordinary invoice;
                // index 0 means no invoice.
                if (hasInvoice && invoiceIndex == 1) {/// 开发票
                    put("invoice", invoiceTitle);
                    put("invoiceCode", invoiceNumber);
                }
                if (isService) {
                    if (familyInfoList != null && familyInfoList.size() > 0) {
                        // Person user ids are comma-joined with no leading comma, so users 11 and
                        // 12 give "11,12".
                        String s = "";
                        for (FamilyInfo fb : familyInfoList) {
                            s += ((!StringUtils.isEmpty(s)) ? "," : "") + fb.getUserId();
                        }
                        put("personIds", s);
                    }
                }
            }
        };
        return data;
    }


    /**
     * 保存
     */
    private void save() {
        // Checks run in order, and the first failure shows a toast and stops: enough points
        // (integral mode only), an address or pickup point for the mode, a quantity of at least 1,
        // then exactly one person per unit for service packages. A score of 300 against a
        // requirement of "500" stops at the first check.
        KeyboardUtils.hideSoftInput(this);
        // Compares the points with the number of points the product requires.
        if (isIntegral && ConvertUtils.string2int(DataHelper.getScore(), 0) < ConvertUtils.string2float(goodsInfo.getIntegral(), 0)) {
            ToastUtils.showShort("您的积分不够兑换");
            return;
        }
        if (selectPostalId == 1 && contactBean == null) {
            ToastUtils.showShort("请选择地址");
            return;
        } else if (selectPostalId == 2 && (pickPointInfo == null || StringUtils.isEmpty(pickPointInfo.getName())
                || StringUtils.isEmpty(pickPointInfo.getPickName()) || StringUtils.isEmpty(pickPointInfo.getPickName()))) {
            ToastUtils.showShort("请选择自提点");
            return;
        }
        if (asvAdd.getCount() < 1) {
            ToastUtils.showShort("请选择购买数量");
            return;
        }
        if (isService) {
            // Quantity 3 with 2 chosen persons is refused, as is a null list.
            if (familyInfoList == null || familyInfoList.size() != asvAdd.getCount()) {
                ToastUtils.showShort("请选择对应数量的服务对象");
                return;
            }
        }
        /// 服务包生效时间为0，提示需要同意协议之类的
        if (goodsInfo.getServiceBagConf() != null && "0".equals(goodsInfo.getServiceBagConf().getActivationDay())) {/// 生效时间为0时，需要显示服务包协议了
            // An activation day of "0" with an agreement id opens the agreement page instead of
            // ordering. The order is then created from onBusEvent when the "server_action" type 5
            // event arrives. Without an agreement id the order is created at once.
            if (!(goodsInfo.getServiceBagConf() != null
                    && goodsInfo.getServiceBagConf().getAgreement() != null
                    && !StringUtils.isEmpty(goodsInfo.getServiceBagConf().getAgreement().getId()))) {
                /// 无协议
                mPresenter.createOrder(getData());
            } else {
                // Both the url and the title pick their fixed fallback by whether the agreement
                // url is empty.
                String url = StringUtils.isEmpty(goodsInfo.getServiceBagConf().getAgreement().getUrl()) ?
                        URLS.BASE_WEB_URL + "h5/treaty/servTreaty.html" : goodsInfo.getServiceBagConf().getAgreement().getUrl();
                String title = StringUtils.isEmpty(goodsInfo.getServiceBagConf().getAgreement().getUrl())
                        ? "服务包协议" : goodsInfo.getServiceBagConf().getAgreement().getName();
                ARouter.getInstance().build("/app/app_server_agreement")
                        .withString("url", url).withString("title", title)
                        .withString("serviceId", goodsInfo.getServiceBagConf().getId())
                        .withInt("type", 1).navigation();

            }
        } else {
            mPresenter.createOrder(getData());
        }
    }

    @Override
    @OnClick({R.id.iv_integral_check,/// 积分抵扣
            R.id.iv_postal_back, R.id.ll_pastal, R.id.tv_postal, R.id.ll_address, R.id.ll_pick_point,
            R.id.tv_add_address, R.id.tv_address, R.id.tv_name, R.id.tv_phone,
            R.id.tv_pay,/// 支付
            R.id.tv_select_service, /// 选择服务对象
            R.id.ll_invoice})
    public void onViewClicked(View view) {
        // super.onViewClicked runs after every branch, including taps that did nothing here.
        switch (view.getId()) {
            case R.id.iv_integral_check:///  积分抵扣
                // Flipping deduction updates the icon and total immediately; getData reads the
                // same flag when the order is submitted.
                isIntegralCheck = !isIntegralCheck;
                ivIntegralCheck.setImageResource(isIntegralCheck ?
                        R.mipmap.ic_gou : R.mipmap.common_form_normal);
                getPrice();
                break;
            case R.id.iv_postal_back:///  选择配送方式
            case R.id.ll_pastal:
            case R.id.tv_postal:
                // The chooser exists only with more than one option. It is built on the first tap
                // with the names captured at that moment, and later taps only call show().
                if (postalList != null && postalList.size() > 1) {
                    if (selectListCheckPopu == null) {
                        List<String> list = new ArrayList<>();
                        for (GoodsInfo.TagsBean.TakePointBean bean : postalList) {
                            list.add(bean.getName());
                        }
                        selectListCheckPopu = new SelectListCheckPopu(this, view, this, list, selectPostal, true, false, 0);
                        selectListCheckPopu.setTitle("选择配送方式");
                        selectListCheckPopu.setTitleShow(true);
                    } else {
                        selectListCheckPopu.show();
                    }
                }
                break;
            case R.id.ll_address: ///地址
            case R.id.ll_pick_point:///  自提点
            case R.id.tv_add_address://  添加地址
            case R.id.tv_address:// 地址
            case R.id.tv_name: // 名字
            case R.id.tv_phone: // 电话
                // Delivery mode opens the address list with the selected id, else the first id;
                // its answers come back as bus events, not activity results. Pickup mode opens the
                // pickup page for result 100.
                if (selectPostalId == 1) {/// 选择地址
                    String id = null;
                    if (selectContactBean != null) {
                        id = selectContactBean.getId();
                    } else if (contactBean != null) {
                        id = contactBean.getId();
                    }
                    ARouter.getInstance().build("/app/app_my_address_list")
                            .withString("id", id).navigation();
                } else if (selectPostalId == 2) {/// 选择自提点
                    if (goodsInfo != null && goodsInfo.getTags() != null) {
                        ARouter.getInstance().build("/app/app_pick_point_add")
                                .withSerializable("takePoint", (Serializable) goodsInfo.getTags().getTakePoint())
                                .withSerializable("pickPointInfo", pickPointInfo)
                                .navigation(this, 100);
                    }
                }
                break;
            case R.id.tv_pay: /// 支付
                save();
                break;
            case R.id.tv_select_service: /// 选择服务对象
                // The family picker gets the current quantity and list, with checking turned off
                // only for service code "B001"; the picked people return as result 101.
                ARouter.getInstance().build("/app/app_family_service_list")
                        .withBoolean("check", !"B001".equals(goodsInfo.getServiceBagCode()))
                        .withInt("count", asvAdd.getCount())
                        .withSerializable("familyInfoList", (Serializable) familyInfoList)
                        .navigation(this, 101);
                break;
            case R.id.ll_invoice: /// 开发票
                // The invoice popup is built on first use and reused afterwards; nothing happens
                // when the product has no invoice option.
                if (hasInvoice) {///  需要获取是否有发票功能
                    if (invoicePopu == null) {
                        invoicePopu = new InvoicePopu(this, view, this, null, 0);
                        invoicePopu.setTitle("发票");
                    } else {
                        invoicePopu.show();
                    }
                }
                break;
        }
        super.onViewClicked(view);
    }

    @Override
    public void PopuClickListen(View view, int position, int type) {
        // Type 0 comes from the delivery chooser. The mode, label and address section follow the
        // picked index, and the label is normalised like the names in getPostalList.
        if (type == 0) {
            if (postalList != null && postalList.size() > position) {
                setPostal(position);
                tvPostal.setText(postalList.get(position).getName().contains("客户自提") ? "客户自提" : postalList.get(position).getName());
                setAddressView();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled by request code alone; resultCode is not checked.
        switch (requestCode) {
            case 100: //  获取自提点
                if (data != null) {
                    // Replaces the held point; a result without the extra leaves it null, and the
                    // prompt is shown again.
                    pickPointInfo = (PickPointInfo) data.getSerializableExtra("pickPointInfo");
                    setPickPoint();
                }
                break;
            case 101: /// 获取选择的服务对象
                if (data != null) {
                    List<FamilyInfo> infoList = (List<FamilyInfo>) data.getSerializableExtra("info");
                    if (familyInfoList == null) {
                        familyInfoList = new ArrayList<>();
                    }
                    // The id string starts with "," and each id adds a further ",", so 11 and 12
                    // give ",,11,12"; wrapping a candidate as ",12," still matches. New persons
                    // are only added, and duplicates by user id are skipped.
                    String idList = ",";
                    for (FamilyInfo fb : familyInfoList) {
                        idList += (idList.length() > 0 ? "," : "") + fb.getUserId();
                    }
                    if (infoList != null && infoList.size() > 0) {
                        for (FamilyInfo bean : infoList) {
                            if (!(idList + ",").contains("," + bean.getUserId() + ",")) {
                                familyInfoList.add(bean);
                            }
                        }
                    }
                    initServiceListView();
                }
                break;
        }
    }

    /**
     * 订单创建后回到页面时跳转到订单列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // After the order was created, returning here opens the order list and posts the pay/4
        // event, which onBusEvent in this class answers by clearing isCreate and finishing.
        if (isCreate) {
            ARouter.getInstance().build("/app/app_order_tab").navigation();
            BusManager.getBus().post(new ActivityEvent().setRouterValue("pay").setType(4));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 处理Loading对话框
        if (loadDialog != null) {
            // Hidden rather than dismissed so the same dialog can be shown again; onDestroy
            // dismisses it.
            loadDialog.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        if (iEvent == null) {
            return;
        }
        if (iEvent instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) iEvent;
            // Events from the address page: type 5 reloads everything, type 12 carries a chosen
            // address, and type 3 carries the id of a deleted one.
            if (event.getRouterValue().equals("/app/app_my_address_list")) {///如果是收货地址页面传递来的事件
                if (event.getType() == 5) { //设置默认地址以后
                    refresh();
                } else if (event.getType() == 12) { ///添加或者选择
                    if (event.getResult() != null) {
                        // Filling contactBean when it is empty lets setContact show the choice and
                        // lets save accept delivery mode.
                        selectContactBean = (ContactBean) event.getResult();
                        if (contactBean == null) contactBean = selectContactBean;
                    }
                    setAddressView();
                } else if (event.getType() == 3) { ///删除
                    String id = (String) event.getResult();
                    // Drops the deleted address wherever it is held, and reloads when it is the
                    // one held in contactBean.
                    if (!StringUtils.isEmpty(id) && selectContactBean != null && id.equals(selectContactBean.getId())) selectContactBean = null;
                    if (!StringUtils.isEmpty(id) && defautContactBean != null && id.equals(defautContactBean.getId())) defautContactBean = null;
                    if (!StringUtils.isEmpty(id) && lastOrderContactBean != null && id.equals(lastOrderContactBean.getId())) lastOrderContactBean = null;
                    if (!StringUtils.isEmpty(id) && contactBean != null && id.equals(contactBean.getId() + "")) {
                        refresh();
                    }
                    setAddressView();
                }
            } else if (event.getRouterValue().equals("pay")) {
                if (event.getType() == 4) {
                    isCreate = false;
                    finish();
                }
            } else if (event.getRouterValue().equals("server_action")) {
                if (event.getType() == 5) {
                    // Sent after the service agreement is accepted; it completes the order
                    // creation that save deferred.
                    mPresenter.createOrder(getData());
                }
            }
        }
    }

    @Override
    public void PopuClickListen(View view, int index, String tax, String taxNo, int type) {
        // Only indexes 0 (no invoice) and 1 (ordinary invoice) are accepted; the title and tax
        // number are kept for getData.
        if (type == 0) {
            if (index > -1 && index < 2) {
                invoiceIndex = index;
                invoiceTitle = tax;
                invoiceNumber = taxNo;
                tvInvoice.setText(invoiceIndex == 0 ? "不开发票" : "普通发票");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_order;
    }
}
