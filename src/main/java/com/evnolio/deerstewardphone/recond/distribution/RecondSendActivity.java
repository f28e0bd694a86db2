/*
 * Lists a user's blood pressure and blood sugar readings that are still waiting to be assigned,
 * and lets each one be assigned to a family member. initPresenter calls refresh, which asks the
 * presenter for the readings (shown through setData) and for the family info (tag 1 in
 * SuccessBack, which stores the member list). Tapping a row's send button stores that reading and
 * opens a member picker. For a blood pressure reading, picking a member sends the assignment at
 * once; for a sugar reading it first opens a time-slot picker. A successful assignment (tag 2)
 * reloads the screen and posts an event that carries the chosen member's id.
 */
package com.evnolio.deerstewardphone.recond.distribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.widgets.popup.BottomGridListPopu;
import com.raldadex.commonui.widgets.popup.BottomSelectPopu;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.my.FamilyInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecondSendActivity extends SmartListActivity<RecondSendPresenter, RecondSendAdapter> implements RecondSendContract.View, BottomSelectPopu.PopuClickInterface, BottomGridListPopu.PopuClickInterface {
    private String userId;
    /**
     * Rebuilt on every setData call, with pressure readings first and sugar readings after them.
     */
    private List<BloodData.BloodListBean> list;
    /**
     * The reading whose send button was last tapped; both picker callbacks read it, so a row must
     * be tapped before any picker choice is handled.
     */
    private BloodData.BloodListBean selectBean;
    /**
     * Filled from the family-info response; picker positions index straight into this list.
     */
    private List<MemberDevsBean> membersBeanList;
    private BottomSelectPopu popu;
    private BottomGridListPopu sugarPopu;
    private int sugarState = -1;
    /**
     * Set when a member is picked; used by the assignment request and by the event posted after it
     * succeeds.
     */
    private String selectUserId;

    @Override
    protected void initParam() {
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    protected void initView() {
        adapter = new RecondSendAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "测量报告分配");
        // Loading more is turned off, so each setData call replaces the list instead of adding to
        // it.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadMore());
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.rb_send) {
                        selectBean = (BloodData.BloodListBean) adapter.getData().get(position);
                        // Nothing opens until the family info has arrived with at least one
                        // member.
                        if (membersBeanList != null && membersBeanList.size() > 0) {
                            // The picker is built once, from the member names known at the first
                            // tap; later taps only show that same picker again, so its names are
                            // not rebuilt.
                            if (popu == null) {
                                popu = new BottomSelectPopu(RecondSendActivity.this, view, RecondSendActivity.this, getMemberList(), null, 1);
                                popu.setTitle("选择报告对应的测量人");
                            } else
                                popu.show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the member names in the same order as membersBeanList, so a picker position maps
     * back to the same member. Returns null when there are no members.
     */
    private List<String> getMemberList() {
        if (membersBeanList != null && membersBeanList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (MemberDevsBean bean : membersBeanList) {
                list.add(bean.getName());
            }
            return list;
        } else return null;
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // The presenter is created here if the base class has not set one.
        if (mPresenter == null) mPresenter = new RecondSendPresenter(this);
        mPresenter.setUserId(userId).refresh();
        mPresenter.getFamilyInfo();
    }

    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        // Assumes the payload is BloodData and that getData() is not null. Both category lists are
        // optional and are skipped when null or empty.
        BloodData bloodData = (BloodData) data;
        list = new ArrayList<>();
        if (bloodData.getData().getBloodPressureList() != null && bloodData.getData().getBloodPressureList().size() > 0)
            list.addAll(bloodData.getData().getBloodPressureList());
        if (bloodData.getData().getBloodSugarList() != null && bloodData.getData().getBloodSugarList().size() > 0)
            list.addAll(bloodData.getData().getBloodSugarList());
        setLoadDataResult(adapter, list, tag, isRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        if (tag == 1) {
            FamilyInfo familyInfo = (FamilyInfo) data;
            if (familyInfo.getData() != null) {
                membersBeanList = familyInfo.getData().getMembers();
            }
        } else if (tag == 2) {
            // Reloads the readings and the family info after an assignment succeeds.
            refresh();
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_send").setType(1).setId(selectUserId));
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void PopuClickListen(View view, int position, int tag) {
        // Tag 1 is the member picker; tag 2 is the sugar time-slot picker.
        if (tag == 1) {
            // Ignores positions outside the member list.
            if (position >= membersBeanList.size() || position < 0) return;
            selectUserId = membersBeanList.get(position).getUserId();
            // Type 0 is blood pressure, which needs no time slot; any other type goes on to the
            // slot picker first.
            if (selectBean.getType() != 0) {
                if (sugarPopu == null) {
                    sugarPopu = new BottomGridListPopu(this, refreshLayout, this, new ArrayList<>(Arrays.asList(Constant.SUGAR_TIME_TYPE)), null, 2);
                    sugarPopu.setTitle("选择测量时段");
                } else
                    sugarPopu.show();
            } else
                mPresenter.distributionBloodData(selectBean.getType() == 0 ? "bloodPressure" : "bloodSugar", selectBean.getId(), selectUserId, null);
        } else if (tag == 2) {
            // Ignores positions outside the slot list.
            if (position >= Constant.SUGAR_TIME_TYPE.length || position < 0) return;
            // The slot is sent one-based; for example, the third slot (position 2) is sent as "3",
            // and the history screen reads it back as SUGAR_TIME_TYPE[3 - 1].
            mPresenter.distributionBloodData(selectBean.getType() == 0 ? "bloodPressure" : "bloodSugar", selectBean.getId(), selectUserId, (position + 1) + "");
        }
    }

    @Override
    protected void onReloadClick(View view, int flag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recond_send;
    }
}
