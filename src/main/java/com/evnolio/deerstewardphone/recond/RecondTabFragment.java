/*
 * Home tab screen for a family's health records. Family data loaded through the presenter becomes
 * one tab per member, and the member whose tab is selected is shown in the data view. A toolbar
 * bubble menu offers scanning, adding family and, only when the current user has no device,
 * binding a device. The screen also shows a count of readings waiting to be assigned (with a
 * one-time dialog) and assessment banners. Presenter results arrive in SuccessBack keyed by
 * infoType (0 family, 1 readings, 3 banners) and share the members, index and banner state. The
 * event bus, registered in initListener and unregistered in onDestroy, triggers reloads.
 */
package com.evnolio.deerstewardphone.recond;

import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daasuu.bl.ArrowDirection;
import com.daasuu.bl.BubbleLayout;
import com.daasuu.bl.BubblePopupHelper;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.activity.CustomScanActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.fragment.EmptyFragment;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.ToolbarRightOnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.my.FamilyInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.bean.recond.BannerInfo;
import com.evnolio.base.bean.recond.BaseHealthInfo;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.recond.bodydata.RecondDataView;
import com.evnolio.deerstewardphone.widgets.dialog.BottomTipDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 首页
 */
public class RecondTabFragment extends BaseFragment<RecondTabPresenter> implements RecondTabContract.View {
    /**
     * Bound to vpPage in initViewPager; it gets one tab per family member, titled with the
     * member's display name.
     */
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    /**
     * Shows the member at members.get(index), updated when pages are rebuilt and when a tab is
     * selected.
     */
    @BindView(R.id.rdv_view)
    RecondDataView rdv_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Replaced with a new adapter every time family data with members arrives.
     */
    private BasePageAdapter adapter;
    /**
     * One EmptyFragment per member, recreated in initViewPager so the page count always matches
     * the titles array.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.tv_info_count)
    TextView tvInfoCount;
    /**
     * Kept hidden when no readings wait for assignment; SuccessBack checks it for null and returns
     * early when views are not bound.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_info_link)
    TextView tvInfoLink;
    /**
     * Container for the banner list, visible only when bannerInfoList is non-empty.
     */
    @BindView(R.id.ll_assessment)
    View llAssessment;
    @BindView(R.id.tv_look_assessment)
    TextView tvLookAssessment;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created only when banners are non-empty, so a later empty result leaves the previous adapter
     * in place.
     */
    private RecondTabAdapter recondTabAdapter;

    /**
     * Members from the last family load that had any; their order gives the tab order.
     */
    private List<MemberDevsBean> members;
    /**
     * Selected tab, set by tab and page selection; initViewPager resets it to 0 when out of range,
     * e.g. index 3 with 2 members.
     */
    private int index = 0;
    private String[] titles;
    /**
     * Comma-bracketed display names built by setPersonIds, e.g. ",A,B,", so inPersonIds can match
     * whole names.
     */
    private String personNames = "";
    private String userId;
    /**
     * Last family data received, also handed to DataHelper; it supplies the masterId for the
     * add-family screen.
     */
    private FamilyInfo.DataBean familyInfo;
    /**
     * Created once in initMenuPopup and shown from the toolbar's right icon.
     */
    private PopupWindow popupWindow;
    private BubbleLayout bubbleLayout;
    private XUISimplePopup menuPopup;
    private List<BannerInfo.DataBean> bannerInfoList;
    /**
     * True when the current user's own member entry has at least one device; it decides whether
     * the menu offers "添加设备".
     */
    private boolean myHasDevice = false;

    public RecondTabFragment() {
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recond_tab;
    }

    /**
     * Builds the popup at the end; the click handler only runs later, so the popup already exists
     * when it is used.
     */
    @Override
    protected void initView(View rootView) {
        toolBarHelper.setTitleBarType(3, "首页");
        toolBarHelper.setToolbarRightImage(R.mipmap.ic_add_white, new ToolbarRightOnClickListener() {
            @Override
            public void rightClickAction() {
                // The popup is placed 200 px left of the icon's left edge and 10 px below its
                // bottom. For example, an icon at (900, 50) that is 100 tall gives (700, 160); the
                // arrow offset 207 lines the arrow up with that shift.
                int[] location = new int[2];
                //获得位置
                toolBarHelper.getMrightIV().getLocationInWindow(location);
                bubbleLayout.setArrowDirection(ArrowDirection.TOP).setArrowPosition(207);
                popupWindow.showAtLocation(toolBarHelper.getMrightIV(), Gravity.NO_GRAVITY, location[0] - 200, location[1] + toolBarHelper.getMrightIV().getHeight() + 10);
            }
        });
        Log.e("1111", "main initView");
        initMenuPopup();
    }

    /**
     * Returns at once while the view is unbound, and uses a one-column grid so each banner group
     * takes a full row.
     */
    private void initAssessmentList() {
        if (llAssessment == null) {
            return;
        }
        if (bannerInfoList != null && bannerInfoList.size() > 0) {
            llAssessment.setVisibility(View.VISIBLE);
            recondTabAdapter = new RecondTabAdapter(bannerInfoList);
            GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            rvList.setLayoutManager(manager);
            rvList.setAdapter(recondTabAdapter);
            recondTabAdapter.setNewData(bannerInfoList);
        } else {
            llAssessment.setVisibility(View.GONE);
        }
        // With no banners and no adapter yet, there is nothing to attach a click listener to.
        if (recondTabAdapter == null) {
            return;
        }
        // Picks an entry from the tapped group's list by which image was hit: left and left-top
        // take 0, left-bottom and right-top take 1, right-bottom takes 2.
        recondTabAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BannerInfo.ListBean bannerInfo = null;
                List<BannerInfo.ListBean> list = ((BannerInfo.DataBean) adapter.getData().get(position)).getList();
                switch (view.getId()) {
                    case R.id.iv_left:
                        bannerInfo = list.get(0);
                        break;
                    case R.id.iv_right:
                        // The right image takes the third entry when there are more than two, else
                        // the second; a two-entry list gives get(1).
                        bannerInfo = list.size() > 2 ? list.get(2) : list.get(1);
                        break;
                    case R.id.iv_left_top:
                        bannerInfo = list.get(0);
                        break;
                    case R.id.iv_left_bottom:
                        bannerInfo = list.get(1);
                        break;
                    case R.id.iv_right_top:
                        bannerInfo = list.get(1);
                        break;
                    case R.id.iv_right_bottom:
                        bannerInfo = list.get(2);
                        break;
                }
                if (bannerInfo != null) {
                    // State "1" means the assessment is open. Start state "-1" with a non-empty
                    // create message only shows that message instead of jumping.
                    if ("1".equals(bannerInfo.getState())) {
                        if ("-1".equals(bannerInfo.getStartState()) && !StringUtils.isEmpty(bannerInfo.getCreateMsg())) {
                            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", bannerInfo.getCreateMsg(), "", "", 1, null);
                        } else {
                            // The jump gets the raw appUrl, the H5 address rebuilt by getAppUrl
                            // and the title parameter read from appUrl.
                            JumpUtil.bannerJumpTo(bannerInfo.getAppUrl(), getAppUrl(bannerInfo.getAppUrl()), StringUtil.getParam(bannerInfo.getAppUrl(), "title"));
                        }
                    } else {
                        DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "当前评估暂未开放。", "", "", 1, null);
                    }
                }
            }
        });
    }

    /**
     * Splits at "&url=". The text before it supplies title and share parameters, and the text
     * after it is the base address. Token and user id are appended to that address. Anything after
     * a second "&url=" is dropped. Empty input or input without the marker gives "".
     */
    private String getAppUrl(String appUrl) {
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(appUrl) && appUrl.contains("&url=")) {
            String title = appUrl.split("&url=")[0];
            String url = appUrl.split("&url=")[1];
            url = url + String.format("&title=%s&shareTitle=%s&shareDes=%s&shareImg=%s&personId=%s&token=%s",
                    StringUtil.getParam(title, "title"), StringUtil.getParam(title, "shareTitle"), StringUtil.getParam(title, "shareDes"), StringUtil.getParam(title, "shareImg"), DataHelper.getUserId(), DataHelper.getToken());
            return url;
        }
        return "";
    }

    /**
     * Runs when the menu is built and again after each family load, so the item count follows
     * myHasDevice. The local titles hides the field of the same name.
     */
    private void initListView(CommonListView clvList) {
        String[] myNames = new String[]{"扫一扫", "添加家人", "添加设备"};
        List<String> titles = Arrays.asList(myNames);
        if (myHasDevice) {
            titles = Arrays.asList(new String[]{"扫一扫", "添加家人"});
        }
        // Three icons indexed by layout position, enough for both the two-item and three-item
        // lists.
        int[] pics = new int[]{R.mipmap.ic_scan_white, R.mipmap.ic_add_family_white, R.mipmap.ic_drive_white};
        clvList.setData(0, R.layout.item_pic_txt, titles, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {
                helper.setImageResource(R.id.iv_image, pics[helper.getLayoutPosition()]);
                helper.setText(R.id.tv_name, (String) item);
            }
        });
        clvList.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 2 exists only in the three-item list, so device binding is reachable
                // only when myHasDevice is false. The popup is dismissed after any item.
                switch (position) {
                    case 0:
                        // The scan screen is started with request code 997.
                        CustomScanActivity.startScanActivity(getContext(), Integer.parseInt("997"));
                        break;
                    case 1:
                        // Before the family has loaded the screen opens without masterId.
                        ARouter.getInstance().build("/app/app_family_add")
                                .withString("masterId", familyInfo != null ? familyInfo.getFamily().getMasterId() : null).navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/app/app_equipment_bind").navigation();
                        break;
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Inflates with no parent; bubbleLayout is kept so SuccessBack can find clv_list again and
     * refill it.
     */
    private void initMenuPopup() {
        bubbleLayout = (BubbleLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.popu_list_menu, null);
        CommonListView clvList = bubbleLayout.findViewById(R.id.clv_list);
        initListView(clvList);
        popupWindow = BubblePopupHelper.create(getContext(), bubbleLayout);
    }

    /**
     * Sets the flag true and stops at the first member whose userId equals the current user's and
     * who has a non-empty device list; otherwise sets it false. It must run before initListView.
     */
    private void getMyHasDevice() {
        if (members != null && members.size() > 0) {
            for (MemberDevsBean member : members) {
                // Calls equals on the member's userId, so each member needs a non-null userId.
                if (member.getUserId().equals(DataHelper.getUserId())
                        && member.getDevices() != null && member.getDevices().size() > 0) {
                    myHasDevice = true;
                    return;
                }
            }
        }
        myHasDevice = false;
    }

    /**
     * Does nothing without members, so old tabs stay. Otherwise it clamps index, shows that
     * member, and rebuilds titles, pages and adapter.
     */
    private void initViewPager() {
        Log.e("1111", "main initViewPager");
        if (members != null && members.size() > 0) {
            if (index >= members.size()) {
                index = 0;
            }
            rdv_view.setData(getContext(), members.get(index));
            titles = new String[members.size()];
            fragments = new ArrayList<>();
            for (int i = 0; i < members.size(); i++) {
                titles[i] = DataHelper.getNickName(members.get(i).getName(),
                        members.get(i).getNickName(), members.get(i).getPhone());
                fragments.add(new EmptyFragment());
            }
            adapter = new BasePageAdapter(getChildFragmentManager(), fragments, titles);
            vpPage.setAdapter(adapter);
            // The tab strip is linked after the adapter is set so it reads the new titles. The
            // saved index is then restored on both the pager and the strip.
            stlTab.setViewPager(vpPage);
            vpPage.setCurrentItem(index);
            stlTab.setCurrentTab(index);
        }
    }

    /**
     * Members A and B give ",A,B,". The commas at both ends let each name be matched as ",name,".
     */
    private void setPersonIds() {
        personNames = "";
        for (MemberDevsBean member : members) {
            personNames = personNames + (personNames.length() > 0 ? "," : "")
                    + DataHelper.getNickName(member.getName(), member.getNickName(), member.getPhone());
        }
        personNames = "," + personNames + ",";
    }

    /**
     * For ",A,B," split gives ["", "A", "B"] because trailing empties are dropped; 3 - 1 = 2 must
     * equal the member count. Each name is then matched with commas on both sides so "A" does not
     * match "AB". An empty string gives false.
     */
    private boolean inPersonIds() {
        if (personNames.length() == 0 || personNames.split(",").length - 1 != members.size()) {
            return false;
        }
        for (MemberDevsBean member : members) {
            if (!personNames.contains("," + DataHelper.getNickName(member.getName(), member.getNickName(), member.getPhone()) + ",")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only records the index; the tab listener refreshes rdv_view itself after calling this.
     */
    private void changeTabView(int position) {
        index = position;
    }

    @Override
    protected void initListener() {
        // Load-more is off, so only pull-to-refresh fires. The indicator is finished right after
        // toRefresh returns, not when results arrive in SuccessBack.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                toRefresh();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                toRefresh();
                refreshLayout.finishLoadMore();
            }
        });
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                changeTabView(position);
                stlTab.setCurrentTab(position);
                // members is set whenever tabs exist, because tabs are only built from a non-empty
                // member list.
                rdv_view.setData(getContext(), members.get(index));
            }

            @Override
            public void onTabReselect(int position) {
                stlTab.setCurrentTab(position);
            }
        });
        vpPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                changeTabView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Paired with the unregister in onDestroy.
        BusManager.getBus().register(this);
    }

    /**
     * Reloads family info (infoType 0) and banners (infoType 3).
     */
    private void toRefresh() {
        isRefresh = true;
        refresh();
        mPresenter.getMainBanner();
    }

    /**
     * The first load requests only family info; banners and readings come through toRefresh or
     * refreshUnRead.
     */
    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * Once the readings dialog has been shown, unMeasure stays true, so the dialog appears at most
     * once while this fragment lives.
     */
    private boolean unMeasure = false;
    private boolean isRefresh = false;

    /**
     * Creates the presenter if none exists yet; the result comes back to SuccessBack as infoType
     * 0.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new RecondTabPresenter(this);
        }
        mPresenter.getFamilyInfo();
    }

    /**
     * Requests the current user's readings waiting for assignment (infoType 1) and the banners
     * (infoType 3).
     */
    public void refreshUnRead() {
        if (mPresenter == null) {
            mPresenter = new RecondTabPresenter(this);
        }
        mPresenter.getUserUntreatedBloodData(DataHelper.getUserId());
        mPresenter.getMainBanner();
    }

    @Override
    public void SuccessBack(int infoType, Object data) {
        switch (infoType) {
            case 0:
                // Stored and handed to DataHelper even when null or memberless; tabs and menu are
                // then left as they were.
                familyInfo = ((FamilyInfo) data).getData();
                DataHelper.setFamilyInfo(familyInfo);
                if (familyInfo != null && familyInfo.getMembers() != null && familyInfo.getMembers().size() > 0) {
                    members = familyInfo.getMembers();
                    getMyHasDevice();
                    // Refills the menu after getMyHasDevice so the device item matches the new
                    // flag.
                    initListView((CommonListView) bubbleLayout.findViewById(R.id.clv_list));
                    initViewPager();
                    userId = members.get(0).getUserId();
                }
                break;
            case 1:
                // The early return for unbound views also skips the type-13 event posted at the
                // end of this case.
                int count = 0;
                if (llInfo == null) {
                    return;
                }
                llInfo.setVisibility(View.GONE);
                BloodData mBloodData = (BloodData) data;
                // Sums pressure and sugar readings, counting a null list as 0; 2 pressure and 1
                // sugar readings give 3.
                count = (mBloodData.getData().getBloodPressureList() != null ?
                        mBloodData.getData().getBloodPressureList().size() : 0)
                        + (mBloodData.getData().getBloodSugarList() != null ?
                        mBloodData.getData().getBloodSugarList().size() : 0);
                // Keeps the data in the application map under "unMeasureBloodData".
                BaseApplication.getmInstance().appMap.put("unMeasureBloodData", mBloodData.getData());
                llInfo.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                tvInfoCount.setText(Html.fromHtml("您有<font color='#FF0000'>【" + count + "条】</font>测量记录等待分配！"));
                // The dialog shows only on the first result that has pending readings.
                if (!unMeasure && count > 0) {
                    BloodData.BloodListBean bloodData = null;
                    if (mBloodData != null && mBloodData.getData() != null) {
                        // Takes the first pressure reading, then replaces it with the first sugar
                        // reading when that one's saveTime is larger. Times that fail to parse
                        // count as 0, so a pressure reading at 1000 and a sugar reading at 2000
                        // pick the sugar one.
                        if (mBloodData.getData().getBloodPressureList() != null && mBloodData.getData().getBloodPressureList().size() > 0) {
                            bloodData = mBloodData.getData().getBloodPressureList().get(0);
                        }
                        if (mBloodData.getData().getBloodSugarList() != null && mBloodData.getData().getBloodSugarList().size() > 0) {
                            if (bloodData == null || ConvertUtils.string2long(bloodData.getSaveTime(), 0) < ConvertUtils.string2long(mBloodData.getData().getBloodSugarList().get(0).getSaveTime(), 0)) {
                                bloodData = mBloodData.getData().getBloodSugarList().get(0);
                            }
                        }
                        // An empty high pressure marks a sugar reading, shown with unit type 1.
                        // Otherwise "high/low", e.g. "120/80", is shown with unit type 0.
                        boolean mTag = StringUtils.isEmpty(bloodData.getHighPressure());
                        BottomTipDialog bottomTipDialog = new BottomTipDialog();
                        bottomTipDialog.showSosDlg(getContext(), "您有新上传的测量数据需要分配，请尽快处理~", 0, R.mipmap.ic_sos_top, 1, mTag ? bloodData.getBloodSugar() : bloodData.getHighPressure() + "/" + bloodData.getLowPressure(),
                                BaseHealthInfo.getUnit(mTag ? 1 : 0), "待分配", "测量时间: " + bloodData.getCreateTimeStr() + "(最近一次)", new BottomTipDialog.PopuClickInterface() {
                            @Override
                            public void PopuClickListen(View view, int position, int dataPosition, int bizType) {
                                // Button 1 opens the pending list. Button 2 opens the statistics
                                // page with an empty personId and the current time in milliseconds
                                // as date.
                                switch (dataPosition) {
                                    case 1:
                                        ARouter.getInstance().build("/app/app_sos_list").navigation();
                                        break;
                                    case 2:
                                        ARouter.getInstance().build("/app/app_web")
                                                .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s",
                                                        "0", DataHelper.getToken(), "", new Date().getTime()))
                                                .withString("title", "全部测量").navigation();
                                        break;
                                }
                            }
                        });
                    }
                    unMeasure = true;
                }
                // Posted after each readings result, and FailBack posts the same event, so the
                // main screen hears back either way.
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(13));
                break;
            case 3:
                // Banners are shown, then serialized to JSON and kept in the application map under
                // "getMainBanner".
                bannerInfoList = ((BannerInfo) data).getData();
                initAssessmentList();
                BaseApplication.getmInstance().appMap.put("getMainBanner", GsonUtil.gson().toJson(data));
                break;
        }
    }

    @Override
    public void FailBack(int infoType, String errorMessage) {
        if (infoType == 1) {
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(13));
        }
    }

    /**
     * Opens the statistics page for the selected member's userId. Nothing happens when there are
     * no members or index is out of range.
     */
    private void toSendRecord() {
        if (members != null && members.size() > 0) {
            if (index >= members.size()) {
                return;
            }
            ARouter.getInstance().build("/app/app_web")
                    .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s",
                            "0", DataHelper.getToken(), members.get(index).getUserId(), new Date().getTime()))
                    .withString("title", "全部测量").navigation();
        }
    }

    @Override
    @OnClick({R.id.tv_info_link, R.id.tv_look_assessment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info_link:
                toSendRecord();
                break;
            case R.id.tv_look_assessment:
                JumpUtil.toAssessmentList(DataHelper.getUserId());
                break;
        }
        super.onViewClicked(view);
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus so events stop reaching the destroyed fragment.
        super.onDestroy();
        BusManager.getBus().unregister(this);
        Log.e("1111", "main onDestroy");
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Reloads family info after my info type 2, family add type 1 or record main type 5, and the readings
        // waiting for assignment after a record-send type 1 (a measurement-assignment push or an assignment).
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent routerEvent = (ActivityEvent) event;
            // Calls equals on the router value, so every ActivityEvent posted on the bus needs a
            // non-null one.
            if (routerEvent.getRouterValue().equals("/app/app_my_info")) {
                if (routerEvent.getType() == 2) {
                    isRefresh = true;
                    refresh();
                }
            } else if (routerEvent.getRouterValue().equals("/app/app_family_add")) {
                if (routerEvent.getType() == 1) {
                    isRefresh = true;
                    refresh();//添加成员
                }
            } else if (routerEvent.getRouterValue().equals("/app/app_my_recond_main")) {
                if (routerEvent.getType() == 5) {
                    isRefresh = true;
                    refresh();
                }
            } else if (routerEvent.getRouterValue().equals("/app/app_recond_send")) {
                if (routerEvent.getType() == 1) {
                    refreshUnRead();//测量分配推送、分配之后
                }
            }
        }
    }

    @Override
    public void onResume() {
        // Only logs, like onPause and onStop below.
        super.onResume();
        Log.e("1111", "main onResume");
        Log.d("2222", "main: " + new Date().getTime());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("1111", "main onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("1111", "main onStop");
    }
}
