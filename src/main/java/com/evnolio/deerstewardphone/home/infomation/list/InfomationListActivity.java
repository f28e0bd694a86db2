/*
 * Shows a pull-to-refresh, paged list of articles. Refresh and load-more gestures go to the list
 * presenter. Returned pages reach setData, which hands the rows to the base class's
 * setLoadDataResult. Tapping a row opens the detail route with that row's id.
 */
package com.evnolio.deerstewardphone.home.infomation.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtList;
import com.evnolio.deerstewardphone.R;

/**
 * 小鹿资讯 列表
 */
public class InfomationListActivity extends SmartListActivity<InfomationListPresenter, InfomationListAdapter> implements InfomationListContract.View{


    @Override
    protected int getLayoutId() {
        return R.layout.activity_infomation_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        adapter = new InfomationListAdapter();
        super.initView();
        // Sets the title bar to type 1 with the screen's title text.
        toolBarHelper.setTitleBarType(1, "小鹿资讯");
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null){
            // The lambda parameter shadows the field but is unused; a pull restarts from the first
            // page and a swipe up asks the presenter for the next page.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }

        if (adapter != null){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                    // The cast assumes every adapter row is an ArtInfo.DeerBean; the row's id is
                    // passed to the detail screen as "artId".
                    ARouter.getInstance().build("/app/app_infomation_detail")
                            .withString("artId", ((ArtInfo.DeerBean) adapter.getData().get(i)).getId())
                            .navigation();
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // Presenter setup also triggers the first page load.
        refresh();
    }

    @Override
    protected void onReloadClick(android.view.View v, int tag) {

    }

    public void refresh() {
        // Creates the presenter on first use, so refresh() works even if no presenter was assigned
        // earlier.
        if (mPresenter == null){
            mPresenter = new InfomationListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    public void FailBack(int tag, String failBack) {

    }

    @Override
    public void setData(int tag, Object data, boolean mIsRefresh) {
        // Any missing level (data, its data, or rows) turns the result into null, which is passed
        // on as a null row list. For example, a response whose getData() is null yields null rows
        // for this tag.
        ArtList artList = data != null && ((ArtList)data).getData()!= null && ((ArtList)data).getData().getRows() != null ? ((ArtList)data) : null;
        setLoadDataResult(adapter,artList == null ? null : artList.getData().getRows(),tag,mIsRefresh);
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }
}
