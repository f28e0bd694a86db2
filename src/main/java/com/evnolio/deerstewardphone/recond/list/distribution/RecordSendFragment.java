/*
 * Lists a user's unassigned blood readings and lets them be assigned to a family member. refresh
 * creates the presenter if needed, then requests the readings for userId and the family info.
 * Tapping a row's assign button stores that row and opens a member picker. Picking a member sends
 * a pressure reading at once, while a sugar reading first opens a time-slot picker. A successful
 * assignment (tag 2) reloads the page and posts an event carrying the chosen member's user id.
 */
package com.evnolio.deerstewardphone.recond.list.distribution;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListFragment;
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

public class RecordSendFragment extends SmartListFragment<RecordSendPresenter, RecordSendAdapter> implements RecordSendContract.View, BottomSelectPopu.PopuClickInterface, BottomGridListPopu.PopuClickInterface {

    /**
     * Set through setUserId when the tab activity builds the page, and passed to the presenter on
     * every refresh.
     */
    private String userId;
    private BottomSelectPopu popu;
    private List<MemberDevsBean> membersBeanList;
    private List<BloodData.BloodListBean> list;
    private BloodData.BloodListBean selectBean;
    private String selectUserId;
    private BottomGridListPopu sugarPopu;
    private int sugarState = -1;

    @Override
    protected void onReloadClick(View v, int position) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_send;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView(android.view.View view) {
        // Assigned before the base initView runs, so the field is already set during the base
        // setup.
        adapter = new RecordSendAdapter();
        super.initView(view);
        // Load-more is turned off because the readings arrive as one response per refresh.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, android.view.View view, int i) {
                    switch (view.getId()) {
                        case R.id.rb_send:
                            selectBean = (BloodData.BloodListBean) baseQuickAdapter.getData().get(i);
                            // The picker appears only after family members have loaded; before
                            // that, a tap just records the selected row.
                            if (membersBeanList != null && membersBeanList.size() > 0) {
                                // Later taps reuse and show the same popup, so its names stay
                                // those from when it was first built, even if family info reloads.
                                if (popu == null) {
                                    popu = new BottomSelectPopu(getActivity(), view, RecordSendFragment.this, getMemberList(), null, 1);
                                    popu.setTitle("选择报告对应的测量人");
                                } else
                                    popu.show();
                            }
                            break;
                    }
                }
            });
        }

    }

    /**
     * Names follow the order of membersBeanList, so a picker position indexes the same member in
     * PopuClickListen. Returns null when no members are loaded.
     */
    private List<String> getMemberList() {
        if (membersBeanList != null && membersBeanList.size() > 0) {
            List<String> list = new ArrayList<>();
            for (MemberDevsBean bean : membersBeanList) {
                list.add(bean.getName());
            }
            return list;
        }
        return null;
    }

    @Override
    protected void initPresenter() {
        // Creating the presenter and the first data load happen together here.
        refresh();
    }

    public void refresh() {
        if (mPresenter == null)
            mPresenter = new RecordSendPresenter(this);
        // The current userId is handed over on each refresh, before the list request is sent.
        mPresenter.setUserId(userId).refresh();
        mPresenter.getFamilyInfo();
    }

    @Override
    public void setData(int tag, Object response, boolean mIsRefresh) {
        // Pressure readings come first, then sugar readings, in one list. For example, 2 pressure
        // and 3 sugar readings give 5 rows, with the sugar readings at rows 3 to 5.
        BloodData data = (BloodData) response;
        list = new ArrayList<>();
        if (data.getData() != null) {
            if (data.getData().getBloodPressureList() != null && data.getData().getBloodPressureList().size() > 0) {
                list.addAll(data.getData().getBloodPressureList());
            }
            if (data.getData().getBloodSugarList() != null && data.getData().getBloodSugarList().size() > 0) {
                list.addAll(data.getData().getBloodSugarList());
            }
        }
        setLoadDataResult(adapter, list, tag, mIsRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object response) {
        // The tag numbers match those set by the presenter: 1 for family info and 2 for a
        // completed assignment.
        switch (tag) {
            case 1:
                FamilyInfo info = (FamilyInfo) response;
                if (info.getData() != null) {
                    membersBeanList = info.getData().getMembers();
                }
                break;
            case 2:
                // Reloads both the pending readings and the family info, then notifies other
                // screens with the selected member's id.
                refresh();
                //发送通知数据
                BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_recond_send").setType(1).setId(selectUserId));
                break;
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    public RecordSendFragment setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public void PopuClickListen(android.view.View view, int position, int type) {
        // The type is the last constructor argument of each popup: 1 for the member picker and 2
        // for the sugar time-slot picker.
        if (type == 1) {
            if (position < membersBeanList.size() && position >= 0) {
                selectUserId = membersBeanList.get(position).getUserId();
                // A pressure reading is sent at once with a null date type; only sugar readings
                // need a time slot.
                if (selectBean.getType() == 0) {
                    mPresenter.distributionBloodData(selectBean.getType() == 0 ? "bloodPressure" : "bloodSugar", selectBean.getId(), selectUserId, null);
                } else {
                    if (sugarPopu == null) {
                        // The slot picker is anchored to the refresh layout, takes its options
                        // from Constant.SUGAR_TIME_TYPE, and is reused on later selections.
                        sugarPopu = new BottomGridListPopu(getActivity(), refreshLayout, this, new ArrayList<>(Arrays.asList(Constant.SUGAR_TIME_TYPE)), null, 2);
                        sugarPopu.setTitle("选择测量时段");
                    } else
                        sugarPopu.show();
                }
            }
        } else if (type == 2) {
            if (position < Constant.SUGAR_TIME_TYPE.length && position >= 0) {
                // The date type is one-based: picking the first slot (position 0) sends "1".
                mPresenter.distributionBloodData(selectBean.getType() == 0 ? "bloodPressure" : "bloodSugar", selectBean.getId(), selectUserId, (position + 1) + "");
            }
        }
    }
}
