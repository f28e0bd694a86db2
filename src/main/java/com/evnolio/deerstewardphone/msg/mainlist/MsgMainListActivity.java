/*
 * Shows the service-message entry as a list of at most one row. On each resume it asks the
 * presenter for the unread count and the newest message, and SuccessBack turns that reply into the
 * title text and the adapter rows. Tapping the row opens the "/app/msg_list" route. The activity
 * registers on the event bus in initListener, unregisters in onDestroy, and finishes itself when
 * an ActivityEvent of type 4 arrives.
 */
package com.evnolio.deerstewardphone.msg.mainlist;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.evnolio.base.bean.msg.MsgCount;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息界面
 *
 */
public class MsgMainListActivity extends SmartListActivity<MsgMainListPresenter, MsgMainListAdapter> implements MsgMainListContract.View {

    /**
     * Newest message from the last successful reply; it is replaced on every refresh.
     */
    private MsgInfo msginfo;

    @Override
    protected void initParam() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_main_list;
    }

    @Override
    protected void initView() {
        // The adapter is created before the base setup runs, so any use of the adapter field
        // inside super.initView() finds it set.
        adapter = new MsgMainListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "消息");
        // Load-more is switched off because the reply yields at most one row.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        if (null != refreshLayout) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                mPresenter.refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPresenter.loadMore();
            });
        }
        if (null != adapter) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Every row opens the same route; the position is not used.
                    ARouter.getInstance().build("/app/msg_list").navigation();
                }
            });
        }
        BusManager.getBus().register(this);
    }

    @Override
    protected void onReloadClick(View view, int i) {

    }

    /**
     * Creates the presenter on first use, since initPresenter leaves it unset, then requests fresh
     * counts.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new MsgMainListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume keeps the unread count current after the user returns from the
        // message list.
        refresh();
    }

    @Override
    public void setData(int What, Object data, boolean isRefresh) {

    }

    @Override
    public void SuccessBack(int What, Object data) {
        // Tag 0 is the tag the presenter's unread-count request uses.
        if (What == 0) {
            MsgCount msgCount = (MsgCount) data;
            MsgCount.DataBean dataBean = msgCount.getData();
            if (dataBean != null) {
                // For example, an unread count of 3 gives the title "消息(3)", while 0 or less gives
                // plain "消息".
                toolBarHelper.setTitleBarType(1, dataBean.getUnreadCount()>0?("消息(" + dataBean.getUnreadCount() + ")"):"消息");
                List<MsgInfo> msgInfos = null;
                msginfo = dataBean.getMsg();
                if (msginfo != null) {
                    msgInfos = new ArrayList<>();
                    // Copying the count onto the message lets the adapter draw the badge from the
                    // row alone.
                    msginfo.setUnreadCount(dataBean.getUnreadCount());
                    msgInfos.add(msginfo);
                }
                // When there is no newest message, a null list is passed with the same codes.
                setLoadDataResult(adapter, msgInfos, 1, true);
            } else {
                setLoadDataResult(adapter, null, 4, true);
            }
        }
    }

    @Override
    public void FailBack(int What, String error) {
        if (What == 0) {
            setLoadDataResult(adapter, null, 4, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (null != event && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            int type = activityEvent.getType();
            if (type == 4) {
                finish();
            }
        }
    }
}
