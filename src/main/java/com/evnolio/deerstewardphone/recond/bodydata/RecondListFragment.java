/*
 * Shows, for one family member, a list of that member's latest blood pressure, blood sugar and
 * temperature readings, and turns taps on each row's buttons into navigation to report, statistics
 * or entry screens. setMembersBean supplies the member, and refresh() asks the presenter to fetch
 * that member's data. SuccessBack turns the reply into exactly three rows, one per category, and
 * uses placeholder rows where a category has no reading. refresh() runs on setup, on resume, when
 * the fragment is shown again and on matching bus events. The write button stores the row type in
 * selectType, and the popup callback PopuClickListen reads it back to pick the entry screen.
 */
package com.evnolio.deerstewardphone.recond.bodydata;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.SelectListWithColPopu;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecondListFragment extends SmartListFragment<RecondListPresenter, RecondListAdapter> implements RecondListContract.View,
        SelectListWithColPopu.PopuClickInterface {

    private boolean isLoad = false;
    private boolean isClose = false;
    /**
     * Type of the row whose write button was tapped last; it is kept here because PopuClickListen
     * only receives the chosen popup position.
     */
    private int selectType = 0;

    /**
     * Rebuilt from scratch on every successful load.
     */
    private List<BloodPersonData.BloodBean> list;
    private MemberDevsBean membersBean;
    private SelectListWithColPopu selectListPopu;
    private ExpressInfo.DataBean dataBean;

    /**
     * This can run before or after initView; setUserId covers both orders because initView calls
     * it again once the adapter exists.
     */
    public void setMembersBean(MemberDevsBean membersBean) {
        this.membersBean = membersBean;
        setUserId();
    }

    /**
     * Does nothing until both the adapter and the member are present.
     */
    private void setUserId() {
        if (adapter != null && membersBean != null) {
            adapter.setUserId(membersBean.getUserId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("1111", "child onCreateView" + (membersBean != null ? membersBean.getName() : "") + "  isClose:" + isClose);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recond_list;
    }

    @Override
    protected void initView(View view) {
        // The adapter is created before setUserId so that a member set earlier reaches the new
        // adapter.
        adapter = new RecondListAdapter();
        setUserId();
        super.initView(view);
        // The list holds at most three rows, so pull-to-refresh and load-more are turned off; new
        // data instead arrives through lifecycle callbacks and bus events.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        Log.e("1111", "child initView" + (membersBean != null ? membersBean.getName() : "") + "  isClose:" + isClose);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }

        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The cast relies on the adapter's data being the BloodBean rows built in
                    // SuccessBack.
                    BloodPersonData.BloodBean bean = (BloodPersonData.BloodBean) adapter.getData().get(position);
                    int type = bean.getType();
                    switch (view.getId()) {
                        case R.id.rb_look:
                            ARouter.getInstance().build("/app/app_recond_report")
                                    .withInt("type", type)
                                    .withSerializable("bean", (Serializable) adapter.getData().get(position))
                                    .navigation();
                            break;
                        case R.id.rb_measure:
                            // active is the row type plus one, so a type 1 row sends active=2;
                            // date is the current time in epoch milliseconds.
                            ARouter.getInstance().build("/app/app_web")
                                    .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", (type + 1) + "", DataHelper.getToken(), membersBean.getUserId(), new Date().getTime()))
                                    .withString("title", "全部测量")
                                    .navigation();
                            break;
                        case R.id.rb_write:
                            selectType = type;
                            // A type 2 row goes straight to the temperature input screen without
                            // opening the popup.
                            if (selectType == 2) {
                                ARouter.getInstance().build("/app/app_recond_input_temp")
                                        .withInt("type", selectType)
                                        .withString("userId", membersBean.getUserId())
                                        .navigation();
                            } else {
                                // If the member has no devices, the first option becomes "绑定设备"
                                // instead. Position 0 still reaches the same case in
                                // PopuClickListen, which checks the devices again.
                                List<String> data = new ArrayList<>(Arrays.asList("设备测量", "手动录入"));
                                if (membersBean == null || membersBean.getDevices() == null || membersBean.getDevices().size() == 0) {
                                    data = new ArrayList<>(Arrays.asList("绑定设备", "手动录入"));
                                }
                                selectListPopu = new SelectListWithColPopu(getActivity(), view, RecondListFragment.this, data, false, false, R.color.btn_color_green, 1);
                            }
                            break;
                    }

                }
            });
        }
        BusManager.getBus().register(this);
    }

    /**
     * Precondition: getDiseaseLevel() must be non-null. A level of "-10" shows a dialog that only
     * informs, since its listener does nothing, and the method then returns true.
     */
    private boolean checkWarning(BloodPersonData.BloodBean bean) {
        if (bean.getDiseaseLevel().equals("-10")) {
            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "当前值异常，建议重新录入一条新的数据", "", "", 1, new com.raldadex.commonui.listener.OnClickListener() {
                @Override
                public void click(View v, int flag) {
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * The presenter is created lazily because refresh can run before initPresenter, for example
     * from onResume or a bus event.
     */
    public void refresh() {
        Log.e("1111", "refresh  " + (membersBean != null ? membersBean.getName() : ""));
        if (mPresenter == null) {
            mPresenter = new RecondListPresenter(this);
        }
        // Without a member or a user id, no request is sent and the current rows stay as they are.
        if (membersBean == null || StringUtils.isEmpty(membersBean.getUserId())) {
            return;
        }
        mPresenter.getPersonData(membersBean.getUserId());
    }

    @Override
    public void setData(int code, Object o, boolean showHint) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // If the view is not built yet, the reply is dropped, and refresh is retried 300 ms later
        // on the main thread until a layout exists.
        if (refreshLayout == null) {
            Observable.just("click delay").delay(300, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(s -> {
                refresh();
            });
            return;
        }
        list = new ArrayList<>();
        // The tag is not checked, and data is assumed to be a BloodPersonData.
        BloodPersonData bloodPersonData = (BloodPersonData) data;
        // If getData() is null, the list stays empty. Otherwise it always gets three rows in the
        // order pressure, sugar, temperature. For example, two pressure readings, an empty sugar
        // list and a null temperature give [pressure[0], placeholder type 1, placeholder type 2].
        if (bloodPersonData.getData() != null) {
            if (bloodPersonData.getData().getBloodPressure() != null
                    && bloodPersonData.getData().getBloodPressure().size() != 0) {
                list.add(bloodPersonData.getData().getBloodPressure().get(0));
            } else {
                list.add(new BloodPersonData.BloodBean().setType(0));
            }
            if (bloodPersonData.getData().getBloodSugar() != null
                    && bloodPersonData.getData().getBloodSugar().size() != 0) {
                list.add(bloodPersonData.getData().getBloodSugar().get(0));
            } else {
                list.add(new BloodPersonData.BloodBean().setType(1));
            }
            if (bloodPersonData.getData().getTemperature() != null
                    && bloodPersonData.getData().getTemperature().size() != 0) {
                list.add(bloodPersonData.getData().getTemperature().get(0));
            } else {
                list.add(new BloodPersonData.BloodBean().setType(2));
            }
        }
        // All rows are passed as page 1, the only page.
        setLoadDataResult(adapter, list, 1, true);

    }

    @Override
    public void FailBack(int tag, String error) {
    }

    @Override
    protected void onReloadClick(View v, int flag) {

    }

    @Override
    public void PopuClickListen(View view, int order, int childOrder) {
        switch (order) {
            case 0://设备测量
                // Devices are checked again here because the same position can mean either device
                // measurement or binding a device.
                if (membersBean == null || membersBean.getDevices() == null || membersBean.getDevices().size() <= 0) {
                    ARouter.getInstance().build("/app/app_equipment_bind").navigation();
                } else {
                    DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "测量前请确认要测量用户是否正确，并且是否已开启了测量设备哦！"
                            , "已确认", "", 1, new com.raldadex.commonui.listener.OnClickListener() {
                                @Override
                                public void click(View v, int flag) {
                                    // selectType is read only when the user confirms, so it still
                                    // holds the type of the row that opened the popup.
                                    ARouter.getInstance().build("/app/app_recond_input_info")
                                            .withInt("type", selectType)
                                            .withString("userId", membersBean.getUserId())
                                            .navigation();
                                }
                            });
                }
                break;
            case 1:
                // 点击了 “手动录入” 按钮
                if (selectType == 0) {
                    ARouter.getInstance().build("/app/app_recond_input_manual")
                            .withInt("type", selectType)
                            .withString("userId", membersBean.getUserId())
                            .navigation();
                } else {
                    ARouter.getInstance().build("/app/app_recond_input_sugar")
                            .withString("userId", membersBean.getUserId())
                            .navigation();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up readings entered on the screens this fragment opens once the user returns.
        refresh();
        Log.e("1111", "child onResume" + (membersBean != null ? membersBean.getName() : ""));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("1111", "child onPause" + (membersBean != null ? membersBean.getName() : ""));
    }


    @Override
    public void onStop() {
        super.onStop();
        Log.e("1111", "child onStop" + (membersBean != null ? membersBean.getName() : ""));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
        Log.e("1111", "child onDestroy" + (membersBean != null ? membersBean.getName() : ""));
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null) {
            if (event instanceof ActivityEvent) {
                ActivityEvent activityEvent = (ActivityEvent) event;
                // Precondition: getRouterValue() must be non-null.
                if (activityEvent.getRouterValue().equals("/app/app_recond_input_manual") || activityEvent.getRouterValue().equals("/app/app_recond_send")) {
                    // Several of these fragments can be alive for different members, and each
                    // reloads only for type 1 events whose id equals its own member's user id.
                    if (activityEvent.getType() == 1
                            && membersBean != null && !StringUtils.isEmpty(membersBean.getUserId())
                            && membersBean.getUserId().equals(activityEvent.getId())) {
                        refresh();
                    }
                }
            }
        }
    }


    /**
     * Returns this so the setters can be chained after construction.
     */
    public RecondListFragment setLoad(boolean load) {
        isLoad = load;
        return this;
    }

    public RecondListFragment setClose(boolean close) {
        isClose = close;
        return this;
    }
}
