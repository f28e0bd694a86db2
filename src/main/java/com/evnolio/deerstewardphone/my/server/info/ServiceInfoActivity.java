/*
 * Shows a service-bag screen with up to three list sections and an optional banner: the current
 * user's service bags, family members with their service status, and purchasable goods. The
 * presenter's results come back through SuccessBack, keyed by a type code. Type 0 is the family
 * list, 1 the service bags, 4 the banner info and 5 the goods; type 2 triggers a reload. Each
 * stored result rebuilds the matching CommonListView. initPresenter requests families, service
 * bags and goods, and every onResume requests families and service bags again so those sections
 * reflect changes made on other screens. Row taps navigate by ARouter path, and an event-bus
 * subscription, registered in initListener and removed in onDestroy, lets other screens close this
 * one or its dialog.
 */
package com.evnolio.deerstewardphone.my.server.info;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.noober.background.drawable.DrawableCreator;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundDrawable;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.base.bean.family.FamilyList;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.base.bean.service.ServiceNew;
import com.evnolio.base.bean.service.ServiceNewBean;
import com.evnolio.base.bean.service.ServiceResInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.ServicePopu;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.utils.ServiceUtil;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoActivity extends BaseActivity<ServiceInfoPresenter> implements ServiceInfoContract.View, ServicePopu.PopuClickInterface {
    /**
     * True when the launching intent carries a serviceInfoList extra; only its presence is
     * checked, not its value.
     */
    private boolean hasServiceInfo = false;
    @BindView(R.id.ll_my)
    View llMy;
    @BindView(R.id.ll_goods)
    View llGoods;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_my_more)
    TextView tvMyMore;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.clv_member_list)
    CommonListView clvMemberList;
    @BindView(R.id.tv_server_more)
    TextView tvServerMore;
    @BindView(R.id.clv_server_list)
    CommonListView clvServerList;
    /**
     * Id of the service bag the user last chose to activate, taken from a pending row's action
     * button or from jumpByState.
     */
    private String selectServiceId;
    /**
     * Raw family list from the last type 0 result; it may be null if the response had no data.
     */
    private List<FamilyInfo> allList = new ArrayList<>();
    /**
     * Members whose isFlag() is true, rebuilt as a new list on every type 0 result.
     */
    private List<FamilyInfo> bindList = new ArrayList<>();
    /**
     * Members whose isFlag() is false, rebuilt alongside bindList.
     */
    private List<FamilyInfo> unbindList = new ArrayList<>();
    /**
     * Bound members followed by unbound ones. It is cleared and refilled in place because the
     * member row binder reads its size to hide the last divider.
     */
    private List<FamilyInfo> familyList = new ArrayList<>();
    /**
     * Null until the first type 5 result arrives.
     */
    private List<GoodsInfo> goodsInfoList;
    /**
     * Null until the first type 1 result arrives, so the first initListView call from initView
     * hides the section.
     */
    private List<ServiceNew> serviceInfoList;

    private ServiceResInfo.DataBean serviceResInfo;
    private UnactionDialog unactionDialog = new UnactionDialog();
    private ServicePopu servicePopu;

    @Override
    protected void initParam() {
        hasServiceInfo = getIntent().hasExtra("serviceInfoList");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_info;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "服务包");
        // Runs before any service-bag data has arrived, so the section starts hidden; SuccessBack
        // type 1 calls initListView again with data.
        initListView();
    }

    private void initListView() {

        // One gradient badge background per state group, built once per list rebuild and shared by
        // every row in the closures below.
        Drawable yDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#FBB567"), Color.parseColor("#FE880E"))
                .build();
        Drawable bDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#32D9FC"), Color.parseColor("#5B92FA"))
                .build();
        Drawable gDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#CFD1D1"), Color.parseColor("#888888"))
                .build();
        // The more link appears only above three bags, for example five bags show three rows plus
        // the link, which onViewClicked turns into the full list screen.
        tvMyMore.setVisibility(serviceInfoList != null && serviceInfoList.size() > 3 ?
                View.VISIBLE : View.GONE);

        if (serviceInfoList != null && serviceInfoList.size() > 0) {
            llMy.setVisibility(View.VISIBLE);
            // subList(0, 3) is a view over the first three items, not a copy.
            clvList.setData(0, R.layout.item_my_server_head,
                    serviceInfoList.size() > 3 ? serviceInfoList.subList(0, 3) : serviceInfoList, new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder holder, Object item) {
                            final ServiceNew bean = (ServiceNew) item;
                            // Default badge background; the switch below overwrites it for every
                            // state, so a recycled row never keeps an earlier row's colour.
                            holder.getView(R.id.tv_server_state).setBackground(yDrawable);
                            holder.setText(R.id.tv_name, bean.getServiceListName());
                            // Specification and unit are joined with a slash, for example 30 and 天
                            // give "30/天"; a null specification leaves the text empty even if a
                            // unit exists.
                            holder.setText(R.id.tv_count_day, bean.getSpecifications() != null ? bean.getSpecifications() + "/" + bean.getUnit() : "");
                            holder.setText(R.id.tv_doctor, bean.getServiceProvider());

                            // Only mark "1" shows the introduction link and its divider line.
                            holder.getView(R.id.tv_server_info).setVisibility("1".equals(bean.getMark()) ? View.VISIBLE : View.GONE);
                            holder.getView(R.id.v_line).setVisibility("1".equals(bean.getMark()) ? View.VISIBLE : View.GONE);
                            // A missing or non-numeric state parses to 0, which falls into the
                            // default branch and is shown as completed.
                            int state = com.raldadex.common.utils.ConvertUtils.string2int(bean.getState(), 0);
                            //状态：201/202待激活 301/302服务中 其余已完成
                            switch (state) {
                                case 201:
                                case 202:
                                    holder.getView(R.id.tv_server_state).setBackground(yDrawable);
                                    holder.setText(R.id.tv_server_state, "待激活");
                                    holder.setText(R.id.tv_server_action, "立即激活");
                                    break;
                                case 301:
                                case 302:
                                    holder.getView(R.id.tv_server_state).setBackground(bDrawable);
                                    holder.setText(R.id.tv_server_state, "服务中");
                                    holder.setText(R.id.tv_server_action, "服务进度");
                                    break;
                                default:
                                    holder.getView(R.id.tv_server_state).setBackground(gDrawable);
                                    holder.setText(R.id.tv_server_state, "已完成");
                                    holder.setText(R.id.tv_server_action, "查看服务");
                                    break;
                            }
                            holder.getView(R.id.tv_server_info).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The same mark check guards navigation, so a click never
                                    // opens the introduction page for a row whose link should be
                                    // hidden.
                                    if ("1".equals(bean.getMark())) {
                                        ARouter.getInstance().build("/app/app_server_introduce")
                                                .withString("orderNo", bean.getOrderNo())
                                                .navigation();
                                    }
                                }
                            });
                            holder.getView(R.id.tv_server_action).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // state is the value parsed for this row in convert, captured
                                    // by the listener.
                                    int status = state;
                                    // Any non-pending state opens the detail page, with null id or
                                    // code passed as empty strings. Pending states 201 and 202
                                    // open the agreement page with type 0 so the user can activate
                                    // the bag.
                                    if (status != 201 && status != 202) {
                                        ARouter.getInstance()
                                                .build("/app/app_service_detail")
                                                .withString("personId", bean.getPersonId())
                                                .withString("name", bean.getPersonName())
                                                .withString("serviceId", bean.getId() != null ? bean.getId() : "")
                                                .withString("serviceBagCode", bean.getCode() != null ? bean.getCode() : "")
                                                .navigation();
                                    } else {
                                        // Records which bag is being activated before leaving the
                                        // screen.
                                        selectServiceId = bean.getId();
                                        String url = URLS.BASE_WEB_URL;
                                        ARouter.getInstance().build("/app/app_server_agreement")
                                                .withString("url", bean.getUrl())
                                                .withString("title", "服务包协议")
                                                .withString("serviceId", bean.getId())
                                                .withInt("type", 0)
                                                .navigation();
                                    }
                                }
                            });

                        }
                    });
        } else {
            llMy.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the dialog for service bags that are not yet activated, if ServiceUtil reports any.
     */
    private void showUnAcitonDialog() {

        if (unactionDialog != null) {
            // The open dialog is closed first, so a repeat call never stacks a second one.
            unactionDialog.closeDialog();
        }
        int unActionServiceCount = ServiceUtil.getUnActionServiceCount();
        if (unActionServiceCount > 0) {
            // The countdown text is passed only when exactly one bag is pending; for example, a
            // count of 3 passes an empty string.
            unactionDialog.getUnActionDialog(this, unActionServiceCount, unActionServiceCount == 1 ? "" + ServiceUtil.getCountDownTime() : "");
        }

    }

    private void initMemberListView() {
        RoundDrawable blueDrawable = new RoundDrawable();
        blueDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_color_gren)));
        RoundDrawable redDrawable = new RoundDrawable();
        redDrawable.setBgData(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.text_color_remind_info)));
        // familyList is passed as the adapter data, so SuccessBack type 0 must finish refilling it
        // before this runs.
        clvMemberList.setData(0, R.layout.item_service_member_list,
                familyList, new BaseAdapterListener() {
                    @Override
                    public void convert(int position, BaseViewHolder holder, Object item) {
                        final FamilyInfo bean = (FamilyInfo) item;
                        // An empty head image URL falls back to the bundled avatar; otherwise
                        // Glide loads a rounded image.
                        if (StringUtils.isEmpty(bean.getHeadImg())) {
                            holder.setImageResource(R.id.iv_image, R.mipmap.ic_service_ava);
                        } else {
                            GlideHelper.setRoundImage(bean.getHeadImg(), (ImageView) holder.getView(R.id.iv_image));
                        }
                        // The shown name comes from DataHelper.getNickName over name, nickname and
                        // phone. "(本人)" is appended when the member's userId equals the logged-in
                        // user's id.
                        holder.setText(R.id.tv_name, DataHelper.getNickName(bean.getName(), bean.getNickName(), bean.getPhone()) + (DataHelper.getUserId().equals(bean.getUserId()) ? "(本人)" : ""));
                        // The divider is hidden on the last row; this compares against familyList,
                        // so it relies on that list being the adapter's data.
                        holder.getView(R.id.v_line).setVisibility(holder.getLayoutPosition() == familyList.size() - 1 ? View.GONE : View.VISIBLE);
                        holder.getView(R.id.tv_buy_hint).setVisibility(View.GONE);
                        // A member with no services gets the buy button on the red background; a
                        // member with services gets the link to their own service list instead.
                        if (bean.getServiceList() == null || bean.getServiceList().size() == 0) {
                            holder.getView(R.id.rb_btn).setVisibility(View.VISIBLE);
                            holder.setText(R.id.rb_btn, "点击购买");
                            ((RoundButton) holder.getView(R.id.rb_btn)).setBackground(redDrawable);
                            holder.getView(R.id.tv_service).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.rb_btn).setVisibility(View.GONE);
                            holder.getView(R.id.tv_service).setVisibility(View.VISIBLE);
                        }
                        // Both listeners are set on every row whatever their visibility; a hidden
                        // view receives no clicks.
                        holder.getView(R.id.rb_btn).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ARouter.getInstance().build("/app/app_goods_list")
                                        .withString("navigationTags", "5")
                                        .navigation();
                            }
                        });
                        holder.getView(R.id.tv_service).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //我的服务
                                ARouter.getInstance()
                                        .build("/app/app_my_server")
                                        .withString("userId", bean.getUserId())
                                        .withString("name", bean.getName())
                                        .navigation();
                            }
                        });
                    }
                });
    }

    /**
     * Routes by status: 0 opens the goods list with navigation tag "5", 1 records the id as the
     * selection only for the logged-in user, and 2 opens the service detail. Any other status does
     * nothing. In case 1, personId must be non-null.
     */
    private void jumpByState(int status, String personId, String selectId) {
        switch (status) {
            case 0:
                ARouter.getInstance().build("/app/app_goods_list")
                        .withString("navigationTags", "5")
                        .navigation();
                break;
            case 1:
                if (personId.equals(DataHelper.getUserId())) {
                    selectServiceId = selectId;
                } else {
                    // For another member's bag, case 1 shows a one-button hint dialog whose click
                    // does nothing.
                    DialogUtil.getInstance().showTopImageDlg(this, -1, "提示",
                            "只能为当前账号激活服务包!", "", "", 1, new OnClickListener() {
                                @Override
                                public void click(View view, int which) {

                                }
                            });
                }
                break;
            case 2:
                ARouter.getInstance()
                        .build("/app/app_service_detail")
                        .withString("personId", personId)
                        .withString("serviceId", selectId)
                        .navigation();
                break;
        }
    }

    private void initServiceResView() {
        // The banner is shown only when a non-empty URL arrived; otherwise ivHead keeps its layout
        // visibility.
        if (serviceResInfo != null && !StringUtils.isEmpty(serviceResInfo.getBanner())) {
            ivHead.setVisibility(View.VISIBLE);
            GlideHelper.setDefaultImage(serviceResInfo.getBanner(), ivHead);
        }
    }

    private void initServerListView() {
        // More than six goods show the more link, and only the first six are listed.
        tvServerMore.setVisibility(goodsInfoList != null && goodsInfoList.size() > 6 ?
                View.VISIBLE : View.GONE);
        if (goodsInfoList != null && goodsInfoList.size() > 0) {
            llGoods.setVisibility(View.VISIBLE);
            tvServerMore.setVisibility(goodsInfoList.size() > 6 ?
                    View.VISIBLE : View.GONE);

            // The first six goods, or fewer, fill a list that the more link extends through the
            // goods list screen with virtual and integral filters.
            clvServerList.setData(2,
                    R.layout.item_server_detail, 2, goodsInfoList.size() > 6 ? goodsInfoList.subList(0, 6) : goodsInfoList,
                    new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder holder, Object item) {
                            final GoodsInfo bean = (GoodsInfo) item;
                            // An empty picture URL shows the bundled no-data image.
                            if (StringUtils.isEmpty(bean.getProductPic())) {
                                ((ImageView) holder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_image_nodata);
                            } else {
                                GlideHelper.setDefaultImage(bean.getProductPic(),
                                        (ImageView) holder.getView(R.id.iv_image));
                            }
                            // The brand and a space come before the product name only when a brand
                            // is set, for example "X " plus "Kit" gives "X Kit".
                            holder.setText(R.id.tv_name, (StringUtils.isEmpty(bean.getBrand()) ? "" : bean.getBrand() + " ") + bean.getProductName());
                            // The unit is appended after a slash only when non-empty.
                            // Specifications is concatenated as is, so a null one prints as
                            // "null".
                            holder.setText(R.id.tv_count_day, bean.getSpecifications() + (StringUtils.isEmpty(bean.getUnit()) ? "" : ("/" + bean.getUnit())));
                            holder.setText(R.id.tv_price, "¥ " + com.raldadex.common.utils.ConvertUtils.getPrice(bean.getOriginalPrice()));
                            // A missing or non-numeric stock counts as 0, which marks the item as
                            // not yet on sale.
                            int state = com.raldadex.common.utils.ConvertUtils.string2int(bean.getStock(), 0);
                            // The button is first reset to the enabled green "buy now" look
                            // because row holders are recycled; the stock check below then
                            // overrides it for zero stock.
                            holder.getView(R.id.rb_pay).setBackground(
                                    AppUtil.getRoundDrawable(ServiceInfoActivity.this,
                                            ContextCompat.getColor(ServiceInfoActivity.this, R.color.btn_color_green),
                                            ContextCompat.getColor(ServiceInfoActivity.this, R.color.btn_color_green)));
                            holder.getView(R.id.rb_pay).setEnabled(true);
                            holder.setText(R.id.rb_pay, "立即购买");
                            if (state == 0) {
                                holder.setText(R.id.tv_warning_info, "暂未开售");
                                holder.setText(R.id.rb_pay, "暂未开售");
                                holder.getView(R.id.rb_pay).setBackground(
                                        AppUtil.getRoundDrawable(ServiceInfoActivity.this,
                                                ContextCompat.getColor(ServiceInfoActivity.this, R.color.text_color_hint),
                                                ContextCompat.getColor(ServiceInfoActivity.this, R.color.text_color_hint)));
                                holder.getView(R.id.rb_pay).setEnabled(false);
                            }
                            // The warning line is visible only for zero stock, matching the
                            // disabled button.
                            holder.getView(R.id.tv_warning_info).setVisibility(state == 0 ? View.VISIBLE : View.GONE);
                            holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    ARouter.getInstance().build("/app/app_goods_detail")
                                            .withString("productId", bean.getId())
                                            .navigation();
                                }
                            });
                            // Buy now opens the order page with the whole goods bean as a
                            // Serializable extra and isnodata set to true.
                            holder.getView(R.id.rb_pay).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //立即购买
                                    ARouter.getInstance()
                                            .build("/app/app_goods_order")
                                            .withBoolean("isnodata", true)
                                            .withSerializable("bean", bean)
                                            .navigation();
                                }
                            });
                        }
                    });
        } else {
            llGoods.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Registration is paired with unregister in onDestroy; onBusEvent only receives events
        // while registered.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // The presenter is created lazily here and in refresh, whichever runs first.
        if (mPresenter == null) {
            mPresenter = new ServiceInfoPresenter(this);
        }
        // The three requests' results arrive through SuccessBack under their type codes.
        mPresenter.getFamilies();
        //服务列表
        mPresenter.getPersonSerBagList(DataHelper.getUserId());
        //商品
        mPresenter.getProducts();
    }

    /**
     * Reloads only families and service bags; the goods list is loaded once, from initPresenter.
     */
    private void refresh() {
        if (mPresenter == null) {
            mPresenter = new ServiceInfoPresenter(this);
        }
        mPresenter.getFamilies();
        //服务列表
        mPresenter.getPersonSerBagList(DataHelper.getUserId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one.
        refresh();
    }

    @Override
    public void SuccessBack(int type, Object data) {
        switch (type) {
            case 0:
                allList = ((FamilyList) data).getData();
                bindList = new ArrayList<>();
                unbindList = new ArrayList<>();
                // A null or empty list leaves both sublists empty, so the member list is rebuilt
                // empty.
                if (allList != null && allList.size() > 0) {
                    for (int i = 0; i < allList.size(); i++) {
                        if (allList.get(i).isFlag()) {
                            bindList.add(allList.get(i));
                        } else {
                            unbindList.add(allList.get(i));
                        }
                    }
                }
                // Bound members come first, each group keeping server order; for example, A
                // unflagged, B flagged and C unflagged become B, A, C.
                familyList.clear();
                familyList.addAll(bindList);
                familyList.addAll(unbindList);
                initMemberListView();
                break;
            case 1:
                serviceInfoList = ((ServiceNewBean) data).getData();
                initListView();
                break;
            case 2:
                // Type 2 reloads families and service bags.
                refresh();
                break;
            case 4:
                serviceResInfo = ((ServiceResInfo) data).getData();
                initServiceResView();
                break;
            case 5:
                goodsInfoList = ((GoodsList) data).getData();
                initServerListView();
                break;
        }
    }

    @Override
    public void FailBack(int type, String msg) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only ActivityEvent instances are handled; type 4 closes this screen before the router
        // value is examined.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            if (activityEvent.getType() == 4) {
                // The router value must be non-null in this branch, because equals is called on
                // it.
                finish();
            } else if (activityEvent.getRouterValue().equals("action") && activityEvent.getType() == 5) {
                //关闭未激活弹窗
                if (unactionDialog != null) {
                    unactionDialog.closeDialog();
                }
            }
        }
    }

    @Override
    public void PopuClickListen(View v) {
        // Any click in the service popup dials the fixed service number through CallUtil.
        CallUtil.call(ServiceInfoActivity.this, "4001234567");
    }

    @Override
    @OnClick({R.id.tv_my_more, R.id.tv_server_more})
    public void onViewClicked(View view) {
        // The my-services link opens the logged-in user's full service list, and the goods link
        // opens the goods list with the virtual and integral filters.
        switch (view.getId()) {
            case R.id.tv_my_more:
                ARouter.getInstance().build("/app/app_my_server")
                        .withString("userId", DataHelper.getUserId())
                        .withString("name", DataHelper.getName())
                        .navigation();
                break;
            case R.id.tv_server_more:
                ARouter.getInstance().build("/app/app_goods_list")
                        .withString("isVirtual", "1")
                        .withString("isIntegral", "2")
                        .navigation();
                break;
        }
        // The base class handling runs after this screen's own navigation.
        super.onViewClicked(view);
    }
}
