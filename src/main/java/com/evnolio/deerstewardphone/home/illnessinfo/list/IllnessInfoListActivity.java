/*
 * Shows the lesson list for one illness, taking the illness id and name from the launching intent.
 * The presenter is created on the first refresh with that id. Each response comes back through
 * setData(tag, data, isRefresh), which passes the article list to the base list handling and fills
 * a header with the author's introduction and the talk and play counts. Tapping a row routes to
 * the illness detail screen with the article id and the illness context. A type 5 event-bus
 * message for this screen's route reloads the list.
 */
package com.evnolio.deerstewardphone.home.illnessinfo.list;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.evnolio.base.bean.art.ArtIllnessList;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.deerstewardphone.R;

public class IllnessInfoListActivity extends SmartListActivity<IllnessInfoListPresenter, IllnessInfoListAdapter> implements IllnessInfoListContract.View {

    /**
     * Both values come from intent extras. sicknessId scopes the presenter's requests, and both
     * values are forwarded to the detail screen.
     */
    private String sicknessId;
    private String sickness;
    private View headerView;
    private TextView tv_talk_count;
    private TextView tv_play_count;
    private TextView tv_doctor_title;
    private TextView tv_doctor_info;
    private View ll_doctor;
    /**
     * Last response, kept so the header can be filled from it. It is null until a response
     * arrives, or when a response is null.
     */
    private ArtIllnessList artIllnessList;

    @Override
    protected void initParam() {
        sicknessId = getIntent().getStringExtra("sicknessId");
        sickness = getIntent().getStringExtra("sickness");
    }

    @Override
    protected void initView() {
        // The adapter is created first because initTopView attaches the header to it.
        adapter = new IllnessInfoListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, sickness);
        toolBarHelper.setToolBarColor(Color.parseColor("#06CF95"));
        initTopView();
    }

    private void initTopView() {
        // The guard keeps the header from being inflated and added to the adapter a second time if
        // initView runs again.
        if (headerView == null) {
            headerView = View.inflate(this, R.layout.top_illness_info, null);
            headerView.setFocusable(true);
            headerView.setFocusableInTouchMode(true);
            headerView.requestFocus();
            tv_talk_count = headerView.findViewById(R.id.tv_talk_count);
            tv_play_count = headerView.findViewById(R.id.tv_play_count);
            tv_doctor_title = headerView.findViewById(R.id.tv_doctor_title);
            tv_doctor_info = headerView.findViewById(R.id.tv_doctor_info);
            ll_doctor = headerView.findViewById(R.id.ll_doctor);
            adapter.addHeaderView(headerView);
        }
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }

        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Forwards the tapped article's id with the illness id and name, so the detail
                    // screen keeps the same illness context.
                    ARouter.getInstance().build("/app/app_illness_detail")
                            .withString("artId", ((ArtInfo.DeerBean) adapter.getData().get(position)).getId())
                            .withString("sicknessId", sicknessId)
                            .withString("sickness", sickness)
                            .navigation();
                }
            });
        }
        // Registered here and unregistered in onDestroy, so onBusEvent only receives events while
        // the screen exists.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // Triggers the first load.
        refresh();
    }


    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new IllnessInfoListPresenter(this);
        }
        // The id must be set before refresh, because the presenter's doctor request reads
        // sicknessId when it is sent.
        mPresenter.setSicknessId(sicknessId).refresh();
    }

    /**
     * Fills the header from artIllnessList. The doctor block is hidden unless the author has both
     * a name and a remark; for the name X the title reads X简介. Counts come only from the first
     * entry of getCounts(), and a null or empty list returns early, leaving the earlier counts on
     * screen.
     */
    private void setData() {
        if (artIllnessList == null || artIllnessList.getData() == null) {
            return;
        }
        if (artIllnessList.getData().getAuthor() == null
                || StringUtils.isEmpty(artIllnessList.getData().getAuthor().getName())
                || StringUtils.isEmpty(artIllnessList.getData().getAuthor().getRemark())) {
            ll_doctor.setVisibility(View.GONE);
        } else {
            tv_doctor_title.setText(artIllnessList.getData().getAuthor().getName() + "简介");
            tv_doctor_info.setText(artIllnessList.getData().getAuthor().getRemark());
            ll_doctor.setVisibility(View.VISIBLE);
        }

        if (artIllnessList.getData().getCounts() == null
                || artIllnessList.getData().getCounts().size() <= 0) {
            return;
        }
        tv_talk_count.setText(artIllnessList.getData().getCounts().get(0).getCounts());
        tv_play_count.setText(artIllnessList.getData().getCounts().get(0).getClicks());
    }

    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        // A null response or a missing list passes null to setLoadDataResult. The whole response
        // is then stored and the header updated; a null response makes setData() return at its
        // first check.
        setLoadDataResult(adapter,
                data == null || ((ArtIllnessList) data).getData() == null
                        || ((ArtIllnessList) data).getData().getArtInfoList() == null ?
                        null : ((ArtIllnessList) data).getData().getArtInfoList(), tag, isRefresh);
        artIllnessList = (ArtIllnessList) data;
        setData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) {
            return;
        }
        if (event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only type 5 events whose route matches this screen trigger a reload. All other
            // events are ignored.
            if (activityEvent.getRouterValue().equals("/app/app_illness_list") && activityEvent.getType() == 5) {
                refresh();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_illness_info_list;
    }

    @Override
    protected void onReloadClick(View view, int tag) {

    }

    /**
     * Left empty. This screen reacts to its data only through setData.
     */
    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String errMsg) {

    }
}
