package com.evnolio.deerstewardphone.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.CallUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.msg.NoticeList;
import com.evnolio.base.bean.my.BannerBean;
import com.evnolio.base.bean.my.MyScoreBean;
import com.evnolio.base.bean.my.PersonBean;
import com.evnolio.base.bean.my.PersonInfo;
import com.evnolio.base.bean.service.ServiceInfo;
import com.evnolio.base.bean.service.ServiceState;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.base.widgets.popu.IntegralPopu;
import com.evnolio.base.widgets.popu.ServicePopu;
import com.evnolio.deerstewardphone.DSPApplication;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 个人中心界面
 */
public class MyFragment extends BaseFragment<MyPresenter> implements MyContract.View, ServicePopu.PopuClickInterface, BGABanner.Adapter<View, String>, BGABanner.Delegate<View, String> {

    @BindView(R.id.ll_real_name)
    View llRealName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_interal)
    TextView tvInteral;
    @BindView(R.id.riv_photo)
    RadiusImageView rivPhoto;
    @BindView(R.id.riv_set)
    RadiusImageView rivSet;
    @BindView(R.id.rb_login)
    RoundButton rbLogin;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_equipment)
    TextView tvEquipment;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_signed)
    TextView tvSigned;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_recond)
    TextView tvRecond;
    @BindView(R.id.tv_sos)
    TextView tvSos;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.v_doctor_red)
    View vDoctorRed;
    @BindView(R.id.ll_qr_code)
    View ll_qr_code;
    @BindView(R.id.tv_chronic_disease_survey)
    TextView tv_chronic_disease_survey;
    @BindView(R.id.tv_high_risk_screening)
    TextView tv_high_risk_screening;
    @BindView(R.id.ll_my_lab)
    LinearLayout llMyLab;
    @BindView(R.id.iv_my_lab)
    ImageView ivMyLab;
    //服务列表
    private List<ServiceInfo> serviceInfoList;
    /**
     * Each entry's position matches the image at the same banner position, so clicks can index
     * this list directly.
     */
    private List<BannerBean.DataBean> bannerList;
    private UnactionDialog unactionDialog = new UnactionDialog();
    private ServicePopu servicePopu;
    private IntegralPopu integralPopu;
    private PersonBean personBean;
    /**
     * Unread total shown on the badge: notice unreads plus chat unreads.
     */
    private long msgCount = 0;


    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view) {
        toolBarHelper.setTitleBarType(3, "个人中心");
        toolBarHelper.setAppBarBackImage(R.color.btn_color_green);
        rbLogin.setVisibility(View.GONE);
        llState.setVisibility(View.GONE);
    }

    /**
     * initPresenter leaves mPresenter unset, so the first refresh creates it and later calls reuse
     * it. Results come back through SuccessBack by type code.
     */
    public void refresh() {
        if (mPresenter == null) mPresenter = new MyPresenter(this);
        mPresenter.getPersonDetail();
        mPresenter.getBanner();
        mPresenter.getPersonServState(DataHelper.getUserId());
        mPresenter.msgHome();
        mPresenter.getPersonIntegral();
    }

    //初始化数据
    private void setData() {
        // Integral and the lab icon change only once personBean has loaded; before that they keep
        // their previous state.
        if (DataHelper.isLogin()) {
            if (StringUtils.isEmpty(DataHelper.getHeadImg()))
                rivPhoto.setImageResource(R.mipmap.ic_user_photo);
            else
                GlideHelper.setDefaultImage(DataHelper.getHeadImg(), rivPhoto, R.mipmap.ic_user_photo, true);
            tvName.setText("您好,  " + DataHelper.getNickName());
            rbLogin.setVisibility(View.GONE);
            llState.setVisibility(View.VISIBLE);
            if (null != personBean) {
                tvInteral.setText(personBean.getIntegral());
                // Lab entry appears only when the flag is exactly "1".
                ivMyLab.setVisibility("1".equals(personBean.getIsJKDR()) ? View.VISIBLE : View.GONE);
            }
        } else {
            rivPhoto.setImageResource(R.mipmap.ic_user_photo);
            tvName.setText("未登录");
            rbLogin.setVisibility(View.VISIBLE);
            llState.setVisibility(View.GONE);
        }
    }

    @Override
    public void SuccessBack(int type, Object obj) {
        // Dispatches by type code; each case casts obj to the payload class it expects.
        switch (type) {
            case 0:
                PersonInfo personInfo = (PersonInfo) obj;
                // Null data leaves every view unchanged.
                if (null != personInfo.getData()) {
                    personBean = personInfo.getData().getPerson();
                    DataHelper.setPersonInfo(personInfo, true);
                    // Read after setPersonInfo so the check uses the freshly stored ID card; the
                    // real-name prompt shows only while it is empty.
                    llRealName.setVisibility(StringUtils.isEmpty(DataHelper.getIdCard()) ? View.VISIBLE : View.GONE);
                    setData();
                }
                break;
            case 1:
                BannerBean bannerBean = (BannerBean) obj;
                bannerList = bannerBean.getData();
                initBanner();
                break;
            case 2:
                ServiceState info = (ServiceState) obj;
                serviceInfoList = info.getData();
                DataHelper.setServiceState(info);
                break;
            case 3:
                //消息未读数
                if (null != obj) {
                    NoticeList noticeList = (NoticeList) obj;
                    // msgCount is replaced only when notice data is present; the chat count is
                    // then added to whatever value it holds.
                    if (noticeList.getData() != null)
                        msgCount = getAllCount(noticeList.getData());
                }
                msgCount += IMHelper.getInstance().getAllChatCount(DataHelper.getChatList());
                showMsgCount(msgCount);

                break;
            // Triggers a reload of the service state.
            case 4:
                mPresenter.getPersonServState(DataHelper.getUserId());
                break;
            case 5:
                integralPopu = new IntegralPopu(getActivity(), tvSign);
                BaseModel baseModel = (BaseModel) obj;
                // Rounds the returned score, e.g. 15.6 becomes "16". With no data it falls back to
                // "20" for JKDR users, otherwise "10".
                integralPopu.setScore(baseModel.getData() == null ? (DataHelper.isJKDR() ? "20" : "10") : ("" + Math.round((Double) baseModel.getData())));
                integralPopu.setJKDR(DataHelper.isJKDR());
                // Reloads the integral so the total includes the clock-in just made.
                mPresenter.getPersonIntegral();
                signed();
                break;
            case 6:
                //积分明细
                MyScoreBean myScoreBean = (MyScoreBean) obj;
                MyScoreBean.DataBean scoreInfoBean = myScoreBean.getData();
                if (scoreInfoBean != null) {
                    tvInteral.setText(scoreInfoBean.getIntegral());

                    // Clock-in state "1" offers signing, "2" shows it as done, and any other value
                    // hides both actions.
                    if ("1".equals(scoreInfoBean.getIsClockIn())) {
                        tvSign.setVisibility(View.VISIBLE);
                        tvSign.setText("每日签到");
                    } else if ("2".equals(scoreInfoBean.getIsClockIn())) {
                        signed();
                    } else {
                        tvSign.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    private int getAllCount(List<NoticeList.DataBean> data) {
        int count = 0;
        if (data != null && data.size() > 0) {
            for (NoticeList.DataBean bean : data) {
                // Values that fail to parse count as 0, e.g. "3", "x", "2" gives 5.
                count += ConvertUtils.string2int(bean.getUnreadCount(), 0);
            }
        }
        return count;
    }

    //展示消息数
    private void showMsgCount(long msgCount) {
        // Hidden at zero; above 99 the text is capped, e.g. 150 shows "99+".
        tvMsgCount.setVisibility(msgCount > 0 ? View.VISIBLE : View.GONE);
        tvMsgCount.setText(msgCount > 99 ? "99+" : ("" + msgCount));

    }

    //签到成功
    private void signed() {
        tvSign.setVisibility(View.GONE);
        tvSigned.setVisibility(View.VISIBLE);
    }

    //初始化banner
    private void initBanner() {
        // A null or empty list hides the banner entirely.
        if (bannerList == null || bannerList.size() <= 0) {
            banner.setVisibility(View.GONE);
            return;
        }
        List<String> images = new ArrayList<>();
        for (BannerBean.DataBean dataBean : bannerList) {
            images.add(dataBean.getImgUrl());
        }
        // Adapter and delegate are set before setData so items fill and click through this
        // fragment.
        banner.setAdapter(this);
        banner.setDelegate(this);
        banner.setCurrentItem(0);
        banner.setData(R.layout.item_my_banner, images, null);
        // A single image has auto-play turned off; two or more keep it.
        if (images.size() > 1)
            banner.showPlaceholder();
        else
            banner.setAutoPlayAble(false);
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        // Pulling up is disabled, so onLoadMore only matters if load-more is re-enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
                // Finishes at once rather than waiting for the requests started by refresh.
                refreshLayout.finishRefresh();
            }
        });
        // Paired with unregister in onDestroy.
        BusManager.getBus().register(this);
    }

    @OnClick({R.id.tv_service, R.id.tv_call, R.id.tv_doctor, R.id.tv_equipment, R.id.tv_family,
            R.id.tv_order, R.id.rb_login, R.id.tv_address, R.id.riv_photo, R.id.riv_set, R.id.tv_sign, R.id.tv_measure, R.id.tv_msg,
            R.id.tv_recond, R.id.tv_sos, R.id.tv_name, R.id.ll_score, R.id.tv_real_name, R.id.ll_qr_code, R.id.tv_chronic_disease_survey, R.id.tv_high_risk_screening})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sos://SOS求助列表
                ARouter.getInstance().build("/app/app_sos_list").navigation();
                break;
            case R.id.tv_measure:
                //全部测量
                ARouter.getInstance().build("/app/app_web").withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?token=%s&personId=%s&date=%s", DataHelper.getToken(), DataHelper.getUserId(), new Date().getTime())).withString("title", "全部测量").navigation();
                break;
            case R.id.tv_sign:
                mPresenter.clockIn();
                break;
            case R.id.riv_set:
                //个人设置
                ARouter.getInstance().build("/app/app_my_set").navigation();
                break;
            case R.id.riv_photo:
            case R.id.tv_name://修改信息
                ARouter.getInstance().build("/app/app_my_info").navigation();
                break;
            case R.id.tv_recond:
                //健康档案
                JumpUtil.toHealthH5(DataHelper.getUserId(), DataHelper.getNickName());
                break;
            case R.id.rb_login://登录
                ((DSPApplication) DSPApplication.getmInstance()).goLogin(1);
                break;
            case R.id.tv_call://客服
                // The first click only constructs the popup; later clicks reuse it and call show.
                if (servicePopu == null)
                    servicePopu = new ServicePopu(getActivity(), view, this);
                else
                    servicePopu.show();
                break;
            case R.id.tv_doctor://医生列表
                ARouter.getInstance().build("/app/app_doctor_list").navigation();
                break;
            case R.id.tv_service://服务信息
                // Passes null if the service state has not loaded yet.
                ARouter.getInstance().build("/app/app_service_info").withSerializable("serviceInfoList", (Serializable) serviceInfoList).navigation();
                break;
            case R.id.tv_equipment://设备列表
                ARouter.getInstance().build("/app/app_equipment_list").navigation();
                break;
            case R.id.tv_family://亲情列表
                ARouter.getInstance().build("/app/app_family_list").navigation();
                break;
            case R.id.tv_order://健康订单
                ARouter.getInstance().build("/app/app_order_tab").navigation();
                break;
            case R.id.tv_msg://消息
                ARouter.getInstance().build("/app/msg_tab").navigation();
                break;
            case R.id.tv_address://收货地址
                ARouter.getInstance().build("/app/app_my_address_list").withInt("type", 1).navigation();
                break;
            case R.id.ll_score://积分
                ARouter.getInstance().build("/app/app_integral_activity").navigation();
                break;
            case R.id.tv_real_name://实名认证
                ARouter.getInstance().build("/app/app_my_real_name").withInt("type", 0).navigation();
                break;
            case R.id.ll_qr_code:
                ARouter.getInstance().build("/app/app_my_qr").navigation();
                break;
            case R.id.tv_chronic_disease_survey://慢病调查问卷
                // Ignored until person details have loaded.
                if (personBean != null) {
                    if (DataHelper.isAuth()) {
                        JumpUtil.toChronicDiseaseSurvey(personBean.getUserId());
                    } else {
                        // Unauthenticated users go to real-name verification with type 1, carrying
                        // the survey URL.
                        ARouter.getInstance().build("/app/app_my_real_name")
                                .withInt("type", 1)
                                .withString("url", JumpUtil.gethronicDiseaseSurveyUrl(personBean.getUserId())).navigation();
                    }
                }
                break;

            case R.id.tv_high_risk_screening:
                if (personBean != null) {
                    JumpUtil.toHighRiskScreening(personBean.getUserId());
                }
                break;
        }
        // Runs after every case, including ids not handled here.
        super.onViewClicked(view);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground reloads all sections.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again.
        if (!hidden) refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only ActivityEvent is handled; the router value and type together pick the action.
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            if (activityEvent.getRouterValue().equals("/app/app_my_info")) {
                // Type 2 reloads person details and type 5 reloads the service state.
                if (activityEvent.getType() == 2)
                    mPresenter.getPersonDetail();
                else if (activityEvent.getType() == 5)
                    mPresenter.getPersonServState(DataHelper.getUserId());
            } else if (activityEvent.getRouterValue().equals("/app/app_my_main")) {
                if (activityEvent.getType() == 5)
                    refresh();
            } else if (activityEvent.getRouterValue().equals("IMChat") && vDoctorRed != null) {
                if (activityEvent.getType() == 1) {
                    vDoctorRed.setVisibility(View.VISIBLE);
                } else if (activityEvent.getType() == 4) {
                    vDoctorRed.setVisibility(View.GONE);
                }
            } else if (activityEvent.getRouterValue().equals("action") && activityEvent.getType() == 5 && unactionDialog != null) {
                unactionDialog.closeDialog();
            }

        }
    }

    @Override
    public void PopuClickListen(View view) {
        // Dials the customer-service number when the popup is clicked.
        CallUtil.call(getActivity(), "4000000000");//调用客服方法
    }

    /**
     * Failures are ignored; views keep their last values.
     */
    @Override
    public void FailBack(int type, String msg) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, View itemView, String model, int position) {
        ImageView ivBack = itemView.findViewById(R.id.iv_banner_back);
        ImageView ivBanner = itemView.findViewById(R.id.iv_banner);
        // A non-empty URL loads into the back image and hides the front one. An empty URL shows
        // the default image and leaves the front image as it is.
        if (!StringUtils.isEmpty(model)) {
            GlideHelper.setDefaultImage(model, ivBack, 5);
            ivBanner.setVisibility(View.GONE);
        } else {
            ivBack.setImageResource(R.mipmap.ic_my_servicelist_banner);
        }
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, String model, int position) {
        // Bounds check against bannerList, since the position comes from the banner's own data.
        if (bannerList != null && bannerList.size() > position) {
            String url = bannerList.get(position).getAppUrl();
            JumpUtil.bannerJumpTo(url);
        }
    }
}
