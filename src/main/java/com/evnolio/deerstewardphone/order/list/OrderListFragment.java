/*
 * Shows one tab of orders and runs the actions taken on them. Each resume, and each bus event with
 * type 5, reloads the list through the presenter using this tab's type; type 0 also requests the
 * third-party order banner. Row button taps confirm in a dialog, then ask the presenter to delete,
 * confirm receipt, cancel or pay. Replies return through SuccessBack, keyed by tag: 1 banner, 2
 * pay parameters, 3 and 4 order changes, 5 order detail, 6 token. Paying can take two requests:
 * service-package orders first load the detail (tag 5) to set checkServiceMe, then request pay
 * (tag 2). payOrderId and the flags carry state between those replies.
 */
package com.evnolio.deerstewardphone.order.list;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.evnolio.base.bean.order.HWOrderInfo;
import com.evnolio.base.bean.order.OrderDetail;
import com.evnolio.base.bean.order.OrderNewInfo;
import com.evnolio.base.bean.order.OrderNewList;
import com.evnolio.base.bean.order.WXOrderInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.wxapi.WXUtil;

public class OrderListFragment extends SmartListFragment<OrderListPresenter,OrderListAdapter> implements OrderListContract.View{

    /**
     * Status filter for this tab, set through setType before the fragment is shown. 0 means all
     * orders.
     */
    private int type;
    @BindView(R.id.ll_top)View ll_top;

    /**
     * Saved from the tag 1 reply and read later by the ll_top click and the tag 6 handler, which
     * needs its app URL.
     */
    private HWOrderInfo.DataBean hwOrderInfo;

    /**
     * Held from the pay tap until the tag 5 and tag 2 replies, which run after the tap's handler
     * has returned.
     */
    private String payOrderId;
    /**
     * checkService comes from the price prefix test. checkServiceMe is set by the tag 5 reply or
     * reset to false for ordinary orders, and is read when the pay parameters arrive.
     */
    private boolean checkService=false,checkServiceMe=false;
    private Dialog loadDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(View view) {
        // Assigned before super.initView, so the adapter is already non-null during the base class
        // setup.
        adapter = new OrderListAdapter();
        super.initView(view);
    }

    /**
     * Left empty because refresh creates the presenter on first use.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void onReloadClick(View view, int position) {

    }

    @Override
    protected void initListener() {

        if(refreshLayout!=null){
            // Pull-to-refresh reloads only the list. The type 0 banner request is made only from
            // refresh().
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                mPresenter.refresh();
            });
            // The base presenter decides whether another page exists; the fetch runs only then.
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }

        if(adapter!=null){
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderNewInfo info = (OrderNewInfo)adapter.getData().get(position);
                    String orderId = info.getId();
                    switch (view.getId()){
                        case R.id.rb_action:
                            // Close status 1 means the order is closed, and the action then
                            // deletes it. Here the state defaults to 0, which matches neither case
                            // below, so an unparseable state does nothing.
                            int closeStatus = ConvertUtils.string2int(((OrderNewInfo)adapter.getData().get(position)).getCloseStatus(), 0);
                            int orderState = ConvertUtils.string2int(((OrderNewInfo)adapter.getData().get(position)).getOrderState(), 0);
                            if(closeStatus==1){
                                DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示",  "确认删除订单？", "", "",2, new OnClickListener() {
                                    @Override
                                    public void click(android.view.View dlgView, int which) {
                                        // The request runs only when the dialog reports which
                                        // below 1; the other choice just closes it.
                                        if (which < 1) {
                                            mPresenter.delOrder(orderId);
                                        }
                                    }
                                });
                            }else{
                                switch (orderState){
                                    case 30://待收货

                                        DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示",  "确认已收到货物。如有疑问请咨询: 400-000-0000", "", "",2, new OnClickListener() {
                                            @Override
                                            public void click(android.view.View dlgView, int which) {
                                                if (which < 1) {
                                                    mPresenter.personSuccess(orderId);
                                                }
                                            }
                                        });

                                        break;
                                    case 10://待付款
                                        // Kept in a field because the tag 5 and tag 2 replies need
                                        // this id after this handler returns.
                                        payOrderId = orderId;
                                        // prices starting with 299 or 799 are service packages and need the order detail first
                                        checkService = info.getProducts()!=null&&info.getProducts().size()>0
                                                &&info.getProducts().get(0).getProductPrice().length()>3&&(info.getProducts().get(0).getProductPrice().substring(0, 3).equals("299")
                                                ||info.getProducts().get(0).getProductPrice().substring(0, 3).equals("799"));

                                        // Example: price "299.00" has the prefix "299", so the
                                        // detail is requested first and its reply calls wxPay.
                                        // Price "29.90" has the prefix "29.", so it pays directly.
                                        // Prices of three or fewer characters never count as
                                        // service packages.
                                        if(checkService) mPresenter.getOrderDetail(orderId);
                                        else {
                                            checkServiceMe = false;
                                            // Stores the tapped order app-wide under
                                            // "payGoodsBean" and shows the host activity's pay
                                            // loading dialog before the request. FailBack hides
                                            // that dialog again. The cast assumes this fragment is
                                            // hosted by OrderTabActivity.
                                            BaseApplication.getmInstance().appMap.put("payGoodsBean", info);

                                            ((OrderTabActivity) getActivity()).showPayLoadDialog();
                                            mPresenter.wxPay(orderId);
                                        }
                                        break;
                                }
                            }
                            break;
                        case R.id.rb_cancel:
                            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示",  "确认取消订单？", "", "",2, new OnClickListener() {
                                @Override
                                public void click(android.view.View dlgView, int which) {
                                    if (which < 1) {
                                        mPresenter.cancelOrder(orderId);
                                    }
                                }
                            });
                            break;

                        default:
                            // Covers ll_main and ll_goods, opening the order detail route with
                            // this order's id.
                            ARouter.getInstance().build("/app/app_order_detail").withString("orderId",((OrderNewInfo)adapter.getData().get(position)).getId()).navigation();
                            break;
                    }
                }
            });
        }

        // Registered here and unregistered in onDestroy.
        BusManager.getBus().register(this);

    }

    /**
     * Creates the presenter on the first call, because initPresenter does not. The current type is
     * pushed before every refresh.
     */
    public void refresh(){
        if(mPresenter==null) mPresenter = new OrderListPresenter(this);
        mPresenter.setType(type).refresh();

        // Only the all-orders tab asks for the third-party banner.
        if(type==0)mPresenter.getThirdPartyOrder();
    }

    @Override
    public void setData(int requestTag, Object data, boolean isRefresh) {
        // A null reply or missing data passes null rows to the base loader.
        setLoadDataResult(adapter,data==null||((OrderNewList)data).getData()==null?null:((OrderNewList)data).getData().getRows(),requestTag,isRefresh);
    }

    @Override
    public void SuccessBack(int requestTag, Object data) {
        switch (requestTag){
            case 1:
                // The top bar is shown only when banner data exists and isShow is true.
                hwOrderInfo = ((HWOrderInfo)data).getData();
                if(hwOrderInfo!=null&&hwOrderInfo.isShow()) ll_top.setVisibility(View.VISIBLE);
                else ll_top.setVisibility(View.GONE);
                break;

            case 2:
                WXOrderInfo.DataBean mData = ((WXOrderInfo) data).getData();
                if (mData != null) {
                    // Stores the payment context app-wide (page 0, the order id, and "1" or "0"
                    // for the service flag), then starts WXUtil.wechatPay. A null data body starts
                    // nothing.
                    BaseApplication.getmInstance().appMap.put("payPage", 0);
                    BaseApplication.getmInstance().appMap.put("payOrderId", payOrderId);
                    BaseApplication.getmInstance().appMap.put("payIsServiceByMe", checkServiceMe?"1":"0");
                    WXUtil.wechatPay(mData);
                }
                break;

            case 3:
            case 4:
                // After a delete, receipt or cancel succeeds, this event reaches onBusEvent below.
                // Every registered OrderListFragment then refreshes, so all tabs update.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_order_tab").setType(5));
                break;

            case 5:
                OrderNewInfo info = ((OrderDetail)data).getData();

                boolean service = false;
                boolean me = false;
                if(info!=null&&info.getServiceLists()!=null&&info.getServiceLists().size()>0){
                    // checkServiceMe becomes true only when the first service's bag code passes
                    // AppUtil.checkService and some service's personId equals the current user id.
                    service = AppUtil.checkService(info.getServiceLists().get(0).getServiceBagCode());
                    for (OrderNewInfo.ServiceInfo s:info.getServiceLists()) {
                        if(DataHelper.getUserId().equals(s.getPersonId())){
                            me = true;
                            break;
                        }
                    }
                }
                checkServiceMe = service&&me;

                // Uses the order id saved at the pay tap.
                mPresenter.wxPay(payOrderId);
                break;

            case 6:
                try{
                    // The token reply is turned into a string and passed with the saved app URL.
                    // Any exception here is caught and ignored, so the click then has no effect.
                    String value = String.valueOf(((BaseModel)data).getData());
                    JumpUtil.toHWShopWeb(hwOrderInfo.getAppUrl(),value);
                }catch (Exception e){

                }

                break;
        }
    }

    @OnClick(R.id.ll_top)
    @Override
    public void onViewClicked(android.view.View v) {

        switch(v.getId()){
            case R.id.ll_top:
                // The token is requested only when the banner info is loaded and
                // JumpUtil.checkPhone passes; its reply arrives as tag 6.
                if(hwOrderInfo!=null&& JumpUtil.checkPhone(getContext())){
                    mPresenter.getHWToken();
                }
                break;
        }

        super.onViewClicked(v);
    }


    /**
     * Every failed request hides the pay loading dialog, whatever its tag.
     */
    @Override
    public void FailBack(int requestTag, String msg) {
        ((OrderTabActivity)getActivity()).hidePayLoadDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so the list is fresh when the user returns from the detail or
        // payment screens.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) return;
        if (event instanceof ActivityEvent) {
            ActivityEvent e = (ActivityEvent) event;
            // Reacts to the event posted after tags 3 and 4.
            if (e.getRouterValue().equals("/app/app_order_tab") && e.getType() == 5) {
                refresh();
            }
        }
    }


    /**
     * Returns this so the activity can create and set up a fragment in one expression.
     */
    public OrderListFragment setType(int type) {
        this.type = type;
        return this;
    }
}
