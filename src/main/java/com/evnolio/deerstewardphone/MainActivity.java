/*
 * Runs the app's four-tab main screen and its app-wide reactions to bus events. initView builds a
 * non-swiping pager of four fragments with a matching bottom tab bar and starts step counting.
 * initListener registers on the event bus, requests runtime permissions and takes a location fix
 * into shared static coordinates. Events for "/app/app_main" switch tabs, refresh a page, fetch
 * the user's service state once, or show reminder and measurement dialogs. A measurement alert may
 * first need the overlay permission; the settings screen for it returns through onActivityResult,
 * which then shows the parked alert. The step listener follows onResume and onPause, and onDestroy
 * releases the bus and location client.
 */
package com.evnolio.deerstewardphone;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.raldadex.commonui.bean.TabEntity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.viewpager.MyNoScrollViewPage;
import com.raldadex.rxhttp.http.ViseHttp;
import com.luck.picture.lib.permissions.RxPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.service.ServiceState;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.base.widgets.popu.BottomMainTipPopu;
import com.evnolio.deerstewardphone.goods.list.GoodsListFragment;
import com.evnolio.deerstewardphone.home.ConsultationListFragment;
import com.evnolio.deerstewardphone.my.MyFragment;
import com.evnolio.deerstewardphone.recond.RecondTabFragment;
import com.evnolio.deerstewardphone.utils.GDLocationUtil;
import com.evnolio.deerstewardphone.utils.ServiceUtil;
import com.evnolio.deerstewardphone.utils.StepUtil;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;
import com.evnolio.deerstewardphone.widgets.dialog.BottomTipDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Also acts as the click callback for the bottom tip popup: PopuClickListen handles its buttons,
 * and the success and failure callbacks do nothing.
 */
public class MainActivity extends BaseActivity implements BottomMainTipPopu.PopuClickInterface {

    /**
     * These four view fields are assigned from the layout ids by MainActivity_ViewBinding and
     * cleared again by its unbind.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.vp_page)
    MyNoScrollViewPage vpPage;
    @BindView(R.id.tl_tab)
    CommonTabLayout tlTab;
    @BindView(R.id.ll_call)
    LinearLayout llCall;

    private BasePageAdapter adapter;
    /**
     * Titles and both icon arrays are parallel by index and must stay the same length, because
     * initView walks mTitles.length and reads both icon arrays at each index; their order must
     * also match mFragments.
     */
    private String[] mTitles = {"首页", "商城", "资讯", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.ic_main_home, R.mipmap.ic_main_shop,
            R.mipmap.ic_main_data, R.mipmap.ic_main_mine};
    private int[] mIconSelectIds = {
            R.mipmap.ic_main_home_selected, R.mipmap.ic_main_shop_selected,
            R.mipmap.ic_main_data_selected, R.mipmap.ic_main_mine_selected};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages in tab order: 0 recondTabFragment, 1 goodsListFragment, 2 consultationListFragment, 3
     * myFragment, the positions that toRefresh and onBusEvent switch on.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RecondTabFragment recondTabFragment;
    private ConsultationListFragment consultationListFragment;
    private GoodsListFragment goodsListFragment;
    private MyFragment myFragment;
    private GDLocationUtil gdLocationUtil;
    /**
     * afterPageIndex keeps the tab shown before the latest user tab selection and nowPageIndex the
     * one just selected; onResume compares the pager against afterPageIndex.
     */
    private int afterPageIndex;
    private int nowPageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        recondTabFragment = new RecondTabFragment();
        consultationListFragment = new ConsultationListFragment();
        goodsListFragment = new GoodsListFragment();

        myFragment = new MyFragment();

        mFragments.add(recondTabFragment);
        mFragments.add(goodsListFragment);
        mFragments.add(consultationListFragment);
        mFragments.add(myFragment);

        // The adapter takes the fragment list and the titles together, so both must already be in
        // matching order here.
        adapter = new BasePageAdapter(getSupportFragmentManager(), mFragments, mTitles);

        vpPage.setAdapter(adapter);

        //加载控件
        //插入图标切换
        for (int i = 0; i < mTitles.length; i++) {
            // Each TabEntity gets the title, then the selected icon, then the unselected icon.
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tlTab.setTabData(mTabEntities);
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpPage.setCurrentItem(position);
                // Shift the previous selection into afterPageIndex before recording the new one;
                // going from tab 0 to tab 2 leaves after=0 and now=2.
                afterPageIndex = nowPageIndex;
                nowPageIndex = position;
                if (position == 0) {
                    // Selecting the first tab reloads its unread state every time.
                    recondTabFragment.refreshUnRead();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Start on the first tab with both indices at 0, so the first onResume finds the pager on
        // afterPageIndex and refreshes the unread state.
        tlTab.setCurrentTab(0);
        nowPageIndex = 0;
        afterPageIndex = 0;
        vpPage.setCurrentItem(0);
        //注册步数获取
        stepUtil = new StepUtil(this);
        stepUtil.initStep();
    }

    @Override
    protected void initListener() {
        // Paired with the unregister in onDestroy; posts arrive in onBusEvent.
        BusManager.getBus().register(this);
        getPermissions();
        //全局处理刷新
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
                refreshLayout.finishRefresh();
            }
        });
        //默认定位
        gdLocationUtil = new GDLocationUtil();
        gdLocationUtil.getLocation(new GDLocationUtil.LocationInterface() {
            @Override
            public void LocationListener(AMapLocation aMapLocation) {
                // Only a fix with error code 0 stops the client and writes longitude and latitude
                // into ComDataHelper's static fields; on any other code the client keeps running
                // and earlier values stay until onDestroy stops it.
                if (aMapLocation.getErrorCode() == 0) {
                    gdLocationUtil.mLocationClient.stopLocation();
                    ComDataHelper.currentLng = aMapLocation.getLongitude();
                    ComDataHelper.currentLat = aMapLocation.getLatitude();
                }
            }
        }, false, null);
    }

    /**
     * Posts a type-5 ActivityEvent to the route chosen by the pager's current page, so the page
     * listening on that route reloads; a page index outside 0..3 posts nothing.
     */
    private void toRefresh() {
        switch (vpPage.getCurrentItem()) {
            case 0:
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_recond_main").setType(5));
                break;
            case 1:
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_doctor_list").setType(5));
                break;
            case 2:
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_home").setType(5));
                break;
            case 3:
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_main").setType(5));
                break;
        }
    }

    /**
     * Time in ms of the last back press that showed the toast; it starts at 0, so the first press
     * always shows it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on ACTION_DOWN is always consumed: a press more than 2000 ms after the last toast
        // shows it again and resets exitTime, and a press inside that window sends the task to the
        // background instead of finishing. With presses at 10000 and 11500 ms, the first shows the
        // toast and the second moves to back, since 1500 <= 2000.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次程序退到后台", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                moveTaskToBack(true);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Message for showSystemDialog; when it is empty a fixed default text is shown instead.
     */
    private String alertContent = "";
    /**
     * The one alert waiting for the overlay permission result; a second request before that result
     * arrives replaces it.
     */
    private ActivityEvent pendingAlertEvent;

    /**
     * Shows the measurement alert, but on API 23 and up without overlay permission it first opens
     * the overlay settings for this package with request code 10 and parks the event, which
     * onActivityResult then shows or drops. Any exception, including one from building the dialog,
     * is swallowed and the alert is lost.
     */
    private void getSystemAlert(ActivityEvent activityEvent) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(this)) {
                    //启动Activity让用户授权
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    pendingAlertEvent = activityEvent;
                    startActivityForResult(intent, 10);
                } else {
                    //执行6.0以上绘制代码
                    showSystemDialogByType(activityEvent);
                }
            } else {
                //执行6.0以下绘制代码
                showSystemDialogByType(activityEvent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a measurement alert from the event target, read through StringUtil.getParam as named
     * values: content, dataVal, diseaseLevel, measureDate and, for variant 2, measurePerson. A
     * target containing "bloodPressure" gives unit type 0 and any other gives 1; the target must
     * be non-null because contains is called on it.
     */
    private void showSystemDialogByType(ActivityEvent event) {
        String sosInfo = event.getTarget();
        int type = sosInfo.contains("bloodPressure") ? 0 : 1;
        String msgData = StringUtil.getParam(sosInfo, "dataVal");
        // diseaseLevel is converted with 1 passed as the fallback value.
        int diseaseLevel = ConvertUtils.string2int(StringUtil.getParam(sosInfo, "diseaseLevel"), 1);
        // Keep only the first space-separated token, so "130/85 mmHg" becomes "130/85"; an empty
        // value or one without a space passes unchanged.
        if (!StringUtils.isEmpty(msgData) && msgData.contains(" "))
            msgData = msgData.split(" ")[0];
        // alertSystemDialog picks the variant: 0 passes mode 0, a fixed "待分配" person label and a
        // time marked as the latest; 2 passes mode 1 and shows measurePerson, falling back to that
        // same label when it is empty. Any other value shows nothing.
        switch (alertSystemDialog) {
            case 0:
                BottomTipDialog bottomTipDialog = new BottomTipDialog();
                bottomTipDialog.showSosDlg(MainActivity.this, StringUtil.getParam(sosInfo, "content"), 0,
                        R.mipmap.ic_sos_top, diseaseLevel, msgData, BaseHealthInfo.getUnit(type)
                        , "待分配", "测量时间: " + StringUtil.getParam(sosInfo, "measureDate")+"(最近一次)", new BottomTipDialog.PopuClickInterface() {
                            @Override
                            public void PopuClickListen(View view, int index, int pos, int tag) {
                                // Button 1 opens the SOS list; button 2 opens the all-measurements
                                // web page, whose URL carries active=0, the stored token, an empty
                                // personId and the current time in ms as date.
                                switch (pos) {
                                    case 1:
                                        ARouter.getInstance().build("/app/app_sos_list").navigation();
                                        break;
                                    case 2:
                                        ARouter.getInstance()
                                                .build("/app/app_web")
                                                .withString("url", URLS.BASE_WEB_URL +
                                                        String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "0", DataHelper.getToken(), "", new Date().getTime()))
                                                .withString("title", "全部测量").navigation();
                                        break;
                                }
                            }
                        });
                break;
            case 2:
                BottomTipDialog bottomTipDialog2 = new BottomTipDialog();
                bottomTipDialog2.showSosDlg(MainActivity.this, StringUtil.getParam(sosInfo, "content"), 1,
                        R.mipmap.ic_sos_top, diseaseLevel, msgData, BaseHealthInfo.getUnit(type),
                        StringUtils.isEmpty(StringUtil.getParam(sosInfo, "measurePerson")) ?
                                "待分配" : StringUtil.getParam(sosInfo, "measurePerson"),"测量时间: " + StringUtil.getParam(sosInfo, "measureDate"), new BottomTipDialog.PopuClickInterface() {
                            @Override
                            public void PopuClickListen(View view, int index, int pos, int tag) {
                                // Same button handling as the variant-0 dialog above.
                                switch (pos) {
                                    case 1:
                                        ARouter.getInstance().build("/app/app_sos_list").navigation();
                                        break;
                                    case 2:
                                        ARouter.getInstance()
                                                .build("/app/app_web")
                                                .withString("url", URLS.BASE_WEB_URL +
                                                        String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "0", DataHelper.getToken(), "", new Date().getTime()))
                                                .withString("title", "全部测量").navigation();
                                        break;
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Dialog variant for showSystemDialogByType; it starts at 0, and the type-1, state-1 bus event
     * sets it to 2 just before calling getSystemAlert.
     */
    private int alertSystemDialog = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10 is started only from the API 23+ branch of getSystemAlert, so canDrawOverlays
        // is available on this path.
        if (requestCode == 10) {
            // If overlay permission is now granted, the pending alert is shown; otherwise it is
            // dropped.
            ActivityEvent pending = pendingAlertEvent;
            // Clear the parked event before showing it, so a later result for request 10 cannot
            // replay it.
            pendingAlertEvent = null;
            if (Settings.canDrawOverlays(this) && pending != null) {
                try {
                    showSystemDialogByType(pending);
                } catch (Exception e) {
                }
            }
        } else if (requestCode != 996 && (resultCode == 997 || requestCode == 997) && data != null) {
            // Reached when the request code is not 996, either code is 997 and data is non-null;
            // the "result_data" string extra is handed to JumpUtil.scanJump.
            JumpUtil.scanJump(data.getStringExtra("result_data"));
        }
    }

    /**
     * Requests storage, camera, microphone, location, call and phone-state permissions together
     * after a 10 ms timer. The Boolean emitted on the main thread, true only if all are granted,
     * is not acted on, so setup continues whatever the user answers.
     */
    public void getPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .compose(rxPermissions.ensure(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean b) throws Exception {
                    }
                });
    }

    /**
     * On the UI thread, shows a top-image dialog with the application context, using alertContent
     * or, when that is empty, a fixed busy-doctor hint; both click handlers do nothing.
     */
    private void showSystemDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.isEmpty(alertContent))
                    DialogUtil.getInstance().showTopImageDlg(getApplicationContext(), -1,
                            "提示", "`医生繁忙，建议转“在线联系”描述您的问题？"
                            , "我知道了", "", 1, 2003, new OnClickListener() {
                                @Override
                                public void click(View view, int id) {
                                }
                            });
                else
                    DialogUtil.getInstance().showTopImageDlg(getApplicationContext(), -1,
                            "提示", alertContent, "确定", "", 1, 2003, new OnClickListener() {
                                @Override
                                public void click(View view, int id) {
                                }
                            });
            }
        });
    }

    private StepUtil stepUtil;
    /**
     * Lets the type-13 event fetch the service state at most once per activity instance; it is set
     * before the request and never reset, even when the request fails.
     */
    private boolean isGetPersonServState = false;
    //获取用户服务状态
    private void getPersonServState() {
        // Fetches the service state for the stored user id on the RxSchedulers schedulers; errors
        // and unsuccessful responses are ignored.
        ViseHttp.RETROFIT().create(AppApi.class).getPersonServState(DataHelper.getUserId())
                .compose(RxSchedulers.<ServiceState>applySchedulers())
                .subscribe(new Consumer<ServiceState>() {
                    @Override
                    public void accept(ServiceState serviceState) throws Exception {
                        if (serviceState != null && serviceState.isSuccess()) {
                            // On the first successful state, store it and post a type-2 event to
                            // the doctor-list route; later results only overwrite the stored
                            // state. In both cases the pending-service dialog is then rebuilt.
                            if (DataHelper.getServiceState() == null) {
                                DataHelper.setServiceState(serviceState);
                                BusManager.getBus().post(new ActivityEvent().
                                        setRouterValue("/app/app_doctor_list").setType(2));
                            }
                            DataHelper.setServiceState(serviceState);
                            showUnAcitonDialog();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private UnactionDialog unactionDialog = new UnactionDialog();

    /**
     * Closes any open pending-service dialog and reopens it only when ServiceUtil counts one or
     * more. For exactly one service the countdown time is passed as text, otherwise an empty
     * string: a count of 3 shows the dialog with "", and a count of 0 leaves it closed.
     */
    private void showUnAcitonDialog() {
        if (unactionDialog != null)
            unactionDialog.closeDialog();
        int count = ServiceUtil.getUnActionServiceCount();
        if (count > 0) {
            unactionDialog.getUnActionDialog(this, count,
                    count == 1 ? (ServiceUtil.getCountDownTime() + "") : "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh unread only when the pager is on afterPageIndex. At start both are 0, so it
        // refreshes; after going from tab 0 to tab 2 the pager is on 2 while after is 0, so it
        // does not.
        if (vpPage.getCurrentItem() == afterPageIndex) {
            recondTabFragment.refreshUnRead();
        }
        // The step listener is active only while resumed, paired with the unregister in onPause.
        stepUtil.registerListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stepUtil.unRegisterListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
        // Stops a location client still running, for example when no fix with error code 0 ever
        // arrived.
        if (gdLocationUtil != null && gdLocationUtil.mLocationClient != null) {
            gdLocationUtil.mLocationClient.stopLocation();
        }
    }

    /**
     * Only ActivityEvent is handled, and its router value must be non-null, because equals is
     * called on it.
     */
    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            if (activityEvent.getRouterValue().equals("/app/app_main")) {
                if (activityEvent.getType() == 5) {
                    // Type 5 reloads only myFragment, whatever page is showing.
                    myFragment.refresh();
                } else if (activityEvent.getType() == 6) {
                    // The result must be an Integer or the cast throws; an index outside the tab
                    // count is ignored, and otherwise the tab bar and the pager are moved
                    // together.
                    int index = (int) activityEvent.getResult();
                    if (index > -1 && index < tlTab.getTabCount()) {
                        tlTab.setCurrentTab(index);
                        vpPage.setCurrentItem(index);
                        if (!StringUtils.isEmpty(activityEvent.getTarget())) {
                            // For the goods tab, a target such as "isVirtual:1" hands the text
                            // after the first colon, here "1", to goodsListFragment; the target
                            // needs that colon, or index 1 is out of range.
                            if (index == 1) {
                                if (activityEvent.getTarget().contains("isVirtual")) {
                                    goodsListFragment.setIsVirtual(activityEvent.getTarget().split(":")[1]);
                                }
                                if (activityEvent.getTarget().contains("isVirtual")) {
                                    goodsListFragment.setIsVirtual(activityEvent.getTarget().split(":")[1]);
                                }
                            }
                        }
                    }
                } else if (activityEvent.getType() == 13) {
                    // Type 13 starts the service-state fetch only the first time it arrives.
                    if (!isGetPersonServState) {
                        isGetPersonServState = true;
                        getPersonServState();
                    }
                } else if (activityEvent.getType() == 14) {
                    showUnAcitonDialog();
                } else if (activityEvent.getType() == 1) {
                    // Type 1 chooses by state: 0 shows a two-button reminder, 1 shows the
                    // variant-2 measurement alert through the overlay check, and other states show
                    // nothing.
                    int type = activityEvent.getState();
                    switch (type) {
                        case 0:
                            DialogUtil.getInstance().showTopImageDlg(ActivityUtils.getTopActivity(), -1, "提醒", "您有新上传的测量数据待分配，请尽快处理～",
                                    "立即分配", "下次再说", 2, new OnClickListener() {
                                        @Override
                                        public void click(View view, int id) {
                                            // An id below 1 counts as the first button, which
                                            // opens the all-measurements page with this event's id
                                            // as personId.
                                            if (id < 1) {
                                                ARouter.getInstance()
                                                        .build("/app/app_web")
                                                        .withString("url", URLS.BASE_WEB_URL +
                                                                String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "0", DataHelper.getToken(), activityEvent.getId(), new Date().getTime()))
                                                        .withString("title", "全部测量").navigation();
                                            }
                                        }
                                    });
                            break;
                        case 1:
                            // Must be set before getSystemAlert, so both the immediate path and
                            // the one resumed after the permission screen use variant 2.
                            alertSystemDialog = 2;
                            getSystemAlert(activityEvent);
                            break;
                    }

                }else if(activityEvent.getType() == 15){
                    ((DSPApplication)DSPApplication.getmInstance()).goLogin(1);
                }
            } else {
                // Outside the main route, only type 5 on the "action" route is handled, and it
                // closes the pending-service dialog.
                if (activityEvent.getRouterValue().equals("action")) {
                    if (activityEvent.getType() == 5) {
                        if (unactionDialog != null)
                            unactionDialog.closeDialog();
                    }
                }
            }
        }
    }

    @Override
    public void PopuClickListen(View view, int index, int pos, int tag) {
        switch (pos) {
            case 2:
                //全部测量
                ARouter.getInstance()
                        .build("/app/app_web")
                        .withString("url", URLS.BASE_WEB_URL +
                                String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "0", DataHelper.getToken(), "", new Date().getTime()))
                        .withString("title", "全部测量").navigation();
                break;
            case 3:
                CallUtil.call(MainActivity.this, "120");
                break;
        }
    }

    @Override
    public void SuccessBack(int index, Object object) {
    }

    @Override
    public void FailBack(int index, String msg) {
    }
}
