/*
 * Shows the user's doctors in a refreshable list and acts on taps within each row. The presenter
 * loads the list when the fragment sets it up. setData stores the result both locally and in
 * DataHelper before passing it to the adapter, and showRedView later searches the same list to
 * toggle unread dots. The fragment registers on the bus in initListener and unregisters in
 * onDestroy. Bus events can mark messages new or read, reload the list, or close the unaction
 * dialog.
 */
package com.evnolio.deerstewardphone.doctor.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.utils.EleMapUtil;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.base.bean.im.DoctorList;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.utils.ServiceUtil;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;

import java.util.List;

public class DoctorListFragment extends SmartListFragment<DoctorListPresenter, DoctorListAdapter> implements DoctorListContract.View {
    /**
     * Last loaded list, null when the response or its data was null. showRedView searches it by IM
     * account.
     */
    private List<NurseInfo.DataBean> doctorList;

    /**
     * A single dialog instance is kept so a bus event can close it later.
     */
    private UnactionDialog unactionDialog=new UnactionDialog();

    @Override
    protected void initView(View view) {
        adapter = new DoctorListAdapter();
        super.initView(view);
        toolBarHelper.setTitleBarType(1, "我的医生");
        refreshLayout.setEnableLoadMore(false);
        adapter.bindToRecyclerView(rvRecyclerView);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                mPresenter.refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPresenter.loadMore();
            });
        }

        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Read on every tap, so the check reflects the current service state.
                    boolean hasOnlyUnActionService = ServiceUtil.hasOnlyUnActionService();
                    NurseInfo.DataBean info = ((DoctorListAdapter) adapter).getData().get(position);
                    switch (view.getId()) {
                        case R.id.ll_main:
                        case R.id.riv_photo:
                            ARouter.getInstance()
                                    .build("/app/app_doctor")
                                    .withSerializable("info", info)
                                    .navigation(getActivity());
                            break;
                        case R.id.tv_call:
                            // Calling needs a phone number bound to the account. Without one,
                            // checkPhone shows a notice and no call is placed. The number dialed
                            // is fixed, not the doctor's.
                            if (checkPhone()) {
                                CallUtil.call(getActivity(), "4001234567");
                            }
                            break;
                        case R.id.tv_chat:
                            // With only unaction service, a countdown dialog replaces the chat and
                            // the handler returns early.
                            if(hasOnlyUnActionService){
                                unactionDialog.getUnActionDialog(getContext(), 1,
                                        ServiceUtil.getCountDownTime()+"");
                                return;
                            }
                            ChatActivity.startChatAcitivity(getContext(), info);
                            break;
                        case R.id.tv_navigation:
                            // Navigation needs an address. An empty one shows a toast instead of
                            // opening the map.
                            if (StringUtils.isEmpty(info.getAddress())) {
                                ToastImgUtil.showShort("该用户地址信息有误，该功能不可用");
                                return;
                            }
                            EleMapUtil.jumpMap(getContext(), refreshLayout, info.getAddress());
                            break;
                        case R.id.tv_video:
                            if(hasOnlyUnActionService){
                                unactionDialog.getUnActionDialog(getContext(), 1,
                                        ServiceUtil.getCountDownTime()+"");
                                return;
                            }
                            if (checkPhone()) {
                                if (adapter.getData().size() > position) {
                                    // The doctor is stored and the IM chat info set before the
                                    // state-0 message is sent. On success, a dialog tells the user
                                    // the doctor has been notified; on error, the message is
                                    // toasted.
                                    DataHelper.setNurseInfo(info);
                                    // Sex "1" becomes true here, and any other value becomes
                                    // false.
                                    IMHelper.getInstance().setChatInfo(info.getImAccount(), info.getName(), "1".equals(info.getSex()), info.getId());
                                    IMHelper.getInstance().sendMessagebyState(info.getImAccount(), 0, new BaseCallBack() {
                                        @Override
                                        public void onError(int tag, Object o, String msg) {
                                            ToastUtils.showShort(msg);
                                        }

                                        @Override
                                        public void onSuccess(int tag, Object obj, String msg) {
                                            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "申请成功", "系统已向医生发送通知，请耐心等待医生的回访。", "我知道了", "", 1, new OnClickListener() {
                                                @Override
                                                public void click(View view, int tag) {
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
        }
        // Events arrive only between this registration and the unregister call in onDestroy.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // The first load happens here. refresh creates the presenter if needed.
        refresh();
    }

    public void refresh() {
        // Creating the presenter lazily lets a bus event call refresh before or after
        // initPresenter.
        if (mPresenter == null) {
            mPresenter = new DoctorListPresenter(this);
        }
        mPresenter.refresh();
        // Each refresh also logs in to IM.
        IMHelper.getInstance().login();
    }

    @Override
    public void setData(int tag, Object obj, boolean noMoreData) {
        // A null obj or null data both give a null list, which DataHelper and setLoadDataResult
        // then receive.
        doctorList = obj == null || ((DoctorList) obj).getData() == null ? null : ((DoctorList) obj).getData();
        DataHelper.setDoctorList(doctorList, true);
        refreshList(false);
        setLoadDataResult(adapter, doctorList, tag, noMoreData);
    }

    /**
     * Returns true if a phone number is bound. Otherwise it shows a notice dialog and returns
     * false.
     */
    private boolean checkPhone() {
        if (StringUtils.isEmpty(DataHelper.getPhone())) {
            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "您的账号未绑定手机号，请联系鹿管家工作人员完善您的信息，联系电话4001234567", "", "", 2, new OnClickListener() {
                @Override
                public void click(View view, int tag) {

                }
            });
            return false;
        }
        return true;
    }

    public void refreshList(boolean isOnlyTitle) {
    }

    /**
     * Lets callers replace the title set in initView.
     */
    public void setTitle(String title) {
        toolBarHelper.setTitleBarType(1, title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    /**
     * Finds the first row whose IM account equals bindTag and toggles that row's red dot. For
     * example, if bindTag matches item 2, only row 2 changes, and only if its view is currently
     * bound. getViewByPosition gives null for unbound rows, so those keep their state until
     * convert recomputes it from IMHelper.
     */
    private void showRedView(String bindTag, boolean isShow) {
        if (StringUtils.isEmpty(bindTag)) {
            return;
        }
        if (doctorList == null || doctorList.size() == 0) {
            return;
        }
        // -1 means no match, so nothing changes.
        int position = -1;
        for (int i = 0; i < doctorList.size(); i++) {
            if (bindTag.equals(doctorList.get(i).getImAccount())) {
                position = i;
                break;
            }
        }
        if (position >= 0 && adapter != null && adapter.getData().size() > position && adapter.getViewByPosition(position, R.id.v_im_new) != null) {
            adapter.getViewByPosition(position, R.id.v_im_new).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Routes by router value, then by type. "IMChat" type 1 shows the dot and type 4 hides it.
        // "/app/app_doctor_list" type 5 reloads and type 2 calls refreshList. "action" type 5
        // closes the unaction dialog.
        if (event != null && event instanceof ActivityEvent) {
            if (((ActivityEvent) event).getRouterValue().equals("IMChat")) {
                if (((ActivityEvent) event).getType() == 1) {//有新消息
                    showRedView(((ActivityEvent) event).getId(), true);
                } else if (((ActivityEvent) event).getType() == 4) {//看过消息
                    showRedView(((ActivityEvent) event).getId(), false);
                }
            } else if (((ActivityEvent) event).getRouterValue().equals("/app/app_doctor_list")) {
                if (((ActivityEvent) event).getType() == 5) {
                    refresh();
                } else if (((ActivityEvent) event).getType() == 2) {
                    refreshList(true);
                }

            }else if(((ActivityEvent) event).getRouterValue().equals("action")){
                if(((ActivityEvent) event).getType() == 5){
                    if(unactionDialog!=null){
                        unactionDialog.closeDialog();
                    }
                }
            }
        }
    }

    @Override
    public void FailBack(int tag, String msg) {

    }

    @Override
    public void SuccessBack(int tag, Object obj) {

    }

    @Override
    protected void onReloadClick(android.view.View v, int type) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor_list;
    }

    @Override
    protected void initParam() {

    }


}
