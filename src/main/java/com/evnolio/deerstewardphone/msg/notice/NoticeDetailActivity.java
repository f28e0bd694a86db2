/*
 * Shows the paged messages of one category, given by the "type" intent extra. That value sets the
 * adapter's rendering, the title looked up in PERSON_MSG_MAP and the presenter's query. The first
 * page loads from initPresenter, swipe gestures call the presenter directly, and pages arrive
 * through setData. Tapping a row jumps to that message's app URL.
 */
package com.evnolio.deerstewardphone.msg.notice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.bean.msg.PersonMsgList;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

public class NoticeDetailActivity extends SmartListActivity<NoticeDetailPresenter, NoticeDetailAdapter> implements NoticeDetailContract.View {

    /**
     * Read once in initParam; the same value goes to the adapter, the title and the presenter.
     */
    private String type;

    @Override
    protected void initParam() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView() {
        adapter = new NoticeDetailAdapter(type);
        super.initView();
        toolBarHelper.setTitleBarType(1, Constant.PERSON_MSG_MAP.get(type));
    }

    @Override
    protected void initPresenter() {
        // Loads the first page during setup; nothing reloads it on resume.
        refresh();
    }

    @Override
    protected void initListener() {
        if (null != refreshLayout) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                // These call the presenter directly and rely on the type it stored during the
                // first refresh.
                mPresenter.refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                mPresenter.loadMore();
            });
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's own data, so the position matches what is
                // shown.
                PersonMsgInfo bean = (PersonMsgInfo) adapter.getData().get(position);
                JumpUtil.bannerJumpTo(bean.getAppUrl());
            }
        });
    }

    @Override
    protected void onReloadClick(View v, int id) {

    }

    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new NoticeDetailPresenter(this);
        }
        // setType returns the presenter, so the type is stored before refresh sends the request.
        mPresenter.setType(type).refresh();
    }

    @Override
    public void setData(int What, Object data, boolean isRefresh) {
        // Rows are null when the reply or its inner data is null; What and isRefresh pass through
        // unchanged.
        setLoadDataResult(adapter, (data != null && ((PersonMsgList) data).getData() != null) ? ((PersonMsgList) data).getData().getRows() : null, What, isRefresh);
    }

    @Override
    public void SuccessBack(int What, Object data) {

    }

    @Override
    public void FailBack(int What, String error) {

    }
}
