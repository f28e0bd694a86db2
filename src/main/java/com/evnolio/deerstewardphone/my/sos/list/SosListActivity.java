/*
 * Runs the emergency-help screen: a banner image, real-name status hints, a location-sharing
 * switch and a pull-to-refresh list of emergency contacts. refresh() asks SosListPresenter for the
 * contacts and the banner, and uploads the location when the switch is on. Responses come back
 * through SuccessBack, keyed by the request tag: 0 rebuilds the list, 1 (a delete) triggers
 * another refresh, and 2 sets the banner. Tapping a row offers copy or dial, edit, or delete,
 * always acting on the row tapped last. The activity registers on the event bus in initListener
 * and unregisters in onDestroy, and refreshes when an ActivityEvent of type 5 names this screen's
 * route.
 */
package com.evnolio.deerstewardphone.my.sos.list;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.BottomSelectPopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.evnolio.base.bean.contacts.ContactsInfo;
import com.evnolio.base.bean.contacts.ContactsList;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.jpush.CallReceiver;
import com.evnolio.deerstewardphone.utils.GDLocationUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 紧急救助列表
 */
public class SosListActivity extends BaseActivity<SosListPresenter> implements SosListContract.View {

    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_isauth)
    TextView tv_isauth;
    @BindView(R.id.tv_noauth)
    TextView tv_noauth;
    @BindView(R.id.sb_ios)
    SwitchButton sb_ios;
    @BindView(R.id.clv_list)
    CommonListView clv_list;
    @BindView(R.id.tv_add_contacts)
    TextView tv_add_contacts;
    @BindView(R.id.ll_call)
    View ll_call;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Contacts from the latest tag-0 response; null until the first one arrives, and replaced
     * wholesale on every refresh.
     */
    private List<ContactsInfo> list;
    private BottomSelectPopu popu;
    /**
     * Set on every child click and read later by the popup and delete-dialog callbacks, so those
     * callbacks act on whichever row was tapped last.
     */
    private ContactsInfo selectContact;
    private CallReceiver callReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "紧急救助");
        // The two hints are mutually exclusive: the unauthenticated hint shows when
        // DataHelper.isAuth() is false, and the tappable tv_isauth shows when it is true.
        tv_noauth.setVisibility(DataHelper.isAuth()? View.GONE :View.VISIBLE);
        tv_isauth.setVisibility(DataHelper.isAuth()? View.VISIBLE :View.GONE);
        // The switch starts on, so refresh() uploads the location unless the user turns it off.
        sb_ios.setChecked(true);
    }

    @Override
    protected void initListener() {
        sb_ios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stores the switch state app-wide under "hasLocation", where code outside this
                // screen can read it.
                BaseApplication.getmInstance().appMap.put("hasLocation", isChecked);

                ToastImgUtil.showShort("操作成功");

                // Only switching on triggers an immediate upload; switching off just records the
                // flag.
                if (isChecked) {
                    new GDLocationUtil().getLocationWithUpload();
                }
            }
        });
        // Load-more is disabled, and onLoadMore below only closes the footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                // The spinner closes as soon as the requests are fired, without waiting for their
                // responses.
                refreshLayout.finishRefresh();
            }
        });
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // The first load goes through refresh(), which also creates the presenter if the base
        // class has not.
        refresh();
    }

    /**
     * Fires the contact and banner requests; their results arrive asynchronously in SuccessBack
     * with tags 0 and 2, not in this method.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new SosListPresenter(this);
        }
        mPresenter.findContacts();
        mPresenter.getBanner();
        if (sb_ios.isChecked()) {
            new GDLocationUtil().getLocationWithUpload();
        }
    }

    /**
     * 初始化listView数据
     */
    private void initListView() {
        // Called on each contact response, so the adapter is rebound to the new list and the
        // child-click listener is attached again each time.
        clv_list.setData(0, R.layout.item_sos_list, list, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder helper, Object item) {
                ContactsInfo info = (ContactsInfo) item;
                String str = info.getName();
                // Names longer than 15 characters are cut, so a 20-character name shows only its
                // first 15.
                helper.setText(R.id.tv_name, str.length()> 15? str.substring(0,15) :str);
                helper.setText(R.id.tv_phone, info.getPhone());
                // Only these four child views report clicks to the listener below.
                helper.addOnClickListener(R.id.ll_main, R.id.tv_eidt, R.id.tv_edit, R.id.tv_del);
            }
        });

        clv_list.getAdapter().setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The contact is looked up by the adapter position of the clicked row.
                selectContact = (ContactsInfo) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.ll_main:  //复制或拨打电话
                        String[] actions = {"复制电话","拨打电话"};
                        popu = new BottomSelectPopu(SosListActivity.this, clv_list, new BottomSelectPopu.PopuClickInterface() {
                            @Override
                            public void PopuClickListen(View popuView, int selectIndex, int sign) {
                                // selectIndex is the index into actions: 0 copies the phone, 1 dials it.
                                // Dialing also reports an emergency relief with the contact's id.
                                if(selectIndex == 0){
                                    ClipBoardUtil.push("text", selectContact.getPhone()); //复制电话
                                    ToastUtils.showShort("电话复制成功");
                                }else if(selectIndex == 1){
                                    CallUtil.call(SosListActivity.this,selectContact.getPhone());
                                    new GDLocationUtil().emergencyRelief(selectContact.getId());
                                }
                            }
                        }, Arrays.asList(actions),1);
                        // The popup's title shows the number that will be copied or dialed.
                        popu.setTitle(selectContact.getPhone());
                        break;
                    // Both edit ids open the add page in mode 1 with the tapped contact, so either
                    // button edits that contact.
                    case R.id.tv_eidt:  //直接修改
                        ARouter.getInstance().build("/app/app_sos_add")
                                .withInt("type", 1)
                                .withSerializable("contactsInfo", selectContact)
                                .navigation();
                        break;
                    case R.id.tv_edit:  //修改
                        ARouter.getInstance().build("/app/app_sos_add")
                                .withInt("type", 1)
                                .withSerializable("contactsInfo", selectContact)
                                .navigation();
                        break;
                    case R.id.tv_del:  //删除
                        DialogUtil.getInstance().showTopImageDlg(SosListActivity.this, -1, "提示", "确认要删除当前联系人？", "", "", 2, new OnClickListener() {
                            @Override
                            public void click(View view, int position) {
                                // Only a button position below 1 deletes; any other position
                                // closes the dialog without action.
                                if(position<1){
                                    if(selectContact!=null){
                                        // When the delete succeeds, the tag-1 response makes
                                        // SuccessBack reload the list.
                                        mPresenter.delPersonTel(selectContact.getId());
                                    }
                                }
                            }
                        });
                        break;
                }
            }
        });


    }

    @Override
    public void FailBack(int TYPE, String data) {

    }

    @Override
    public void SuccessBack(int TYPE, Object data) {
        // TYPE is the tag that SosListPresenter set on the request.
        switch (TYPE){
            case 0:
                ContactsList contactsList =(ContactsList) data;
                // The list is replaced before initListView so the adapter binds the new data.
                list = contactsList.getData();
                initListView();
                break;
            case 1:
                refresh();
                break;
            case 2:
                BannerBean bannerBean = (BannerBean) data;
                // Only the first banner entry is used, and only when its image URL is non-empty;
                // otherwise iv_image keeps whatever it showed.
                if (bannerBean.getData() != null && bannerBean.getData().size() > 0 && bannerBean.getData().get(0) != null && !StringUtils.isEmpty(bannerBean.getData().get(0).getImgUrl())){
                    GlideHelper.setDefaultImage(bannerBean.getData().get(0).getImgUrl(), iv_image);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.tv_isauth,R.id.tv_add_contacts,R.id.ll_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_isauth:
                ARouter.getInstance().build("/app/app_my_real_name")
                        .withInt("type",0)
                        .navigation();
                break;
            case R.id.tv_add_contacts:
                ARouter.getInstance().build("/app/app_sos_add").navigation();
                break;
            case R.id.ll_call:
                // This also reports an emergency relief, with "-1" in place of a contact id
                // because no contact is involved.
                CallUtil.call(this,"120");
                new GDLocationUtil().emergencyRelief("-1");
                break;
        }
        // The base handler runs after this screen's own cases.
        super.onViewClicked(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initListener, so the bus stops delivering events to a
        // destroyed activity.
        BusManager.getBus().unregister(this);
        if(callReceiver!=null){
            callReceiver.stop();
        }
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof ActivityEvent){
            ActivityEvent myEvent = (ActivityEvent)event;
            // Events for other routes are ignored; for this route, only type 5 does anything,
            // reloading the data.
            if (myEvent.getRouterValue().equals("/app/app_sos_list")) {
                switch (myEvent.getType()) {
                    case 5:
                        refresh();
                        break;
                }
            }
        }
    }
}
