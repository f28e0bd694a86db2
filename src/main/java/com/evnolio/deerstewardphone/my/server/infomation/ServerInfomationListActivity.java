/*
 * Paged list screen of articles for one service list: the id comes from the launching intent, the
 * presenter fetches pages by that id, and setData hands each page's rows to the base list
 * handling. Pull-to-refresh and load-more go to the presenter, and tapping a row opens the article
 * detail route.
 */
package com.evnolio.deerstewardphone.my.server.infomation;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.evnolio.base.bean.art.ArtInfo;
import com.evnolio.base.bean.art.ArtList;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class ServerInfomationListActivity extends SmartListActivity<ServerInfomationListPresenter, ServerInfomationListAdapter> implements ServerInfomationListContract.View {
    private String servListId;

    @Override
    protected void initParam() {
        // Null when the intent has no "servListId" extra; it is passed on to the presenter as is.
        servListId = getIntent().getStringExtra("servListId");

    }

    @Override
    protected void initListener() {
        // Both guards skip wiring when the base class has not created the refresh layout or no
        // adapter has been set.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Each adapter item is cast to ArtInfo.DeerBean, so the list must hold only
                    // that type; its id goes out as "artId" together with a fixed "state" of 1.
                    ARouter.getInstance().build("/app/app_infomation_detail").withInt("state", 1)
                            .withString("artId", (((ArtInfo.DeerBean) adapter.getData().get(position)).getId())).navigation();
                }
            });

        }

    }

    @Override
    protected void initPresenter() {
        // Loading starts here rather than in initView, by reusing refresh().
        refresh();
    }

    @Override
    protected void onReloadClick(View view, int position) {

    }

    public void refresh() {
        // Creates the presenter only once. The id is set on every refresh so the request always
        // reads the current servListId.
        if (mPresenter == null)
            mPresenter = new ServerInfomationListPresenter(this);
        mPresenter.setServListId(servListId).refresh();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_server_infomation_list;
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView() so the field is already set when the
        // base initialisation runs.
        adapter = new ServerInfomationListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "科普知识推送");

    }

    @Override
    public void SuccessBack(int type, Object object) {

    }

    @Override
    public void FailBack(int type, String errorMsg) {

    }


    @Override
    public void setData(int type, Object object, boolean isRefresh) {
        // Unwraps ArtList to its rows. A null object, null data or null rows each give null
        // instead of throwing, and null is then passed to setLoadDataResult together with the
        // refresh flag.
        List<ArtInfo.DeerBean> rows = (object == null || ((ArtList) object).getData() == null || ((ArtList) object).getData().getRows() == null) ? null : ((ArtList) object).getData().getRows();
        setLoadDataResult(adapter, rows, type, isRefresh);
    }

}
