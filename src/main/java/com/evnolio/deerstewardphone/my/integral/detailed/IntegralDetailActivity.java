/*
 * Shows the user's log of point changes as one refreshable list. initView builds the adapter, sets
 * up the title bar and shows the stored score. initPresenter creates the presenter if needed and
 * starts a refresh. The presenter's reply arrives in SuccessBack, which passes the log entries to
 * setLoadDataResult. Load-more is switched off, so the whole log arrives as one page.
 */
package com.evnolio.deerstewardphone.my.integral.detailed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldadex.commonui.base.SmartListActivity;
import com.evnolio.base.bean.integral.ScoreLogList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

public class IntegralDetailActivity extends SmartListActivity<IntegralDetailPresenter, IntegralDetailAdapter> implements IntegralDetailContract.View {

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // The adapter is created before super.initView() so that it already exists when the base
        // setup runs.
        adapter = new IntegralDetailAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "积分明细");
        toolBarHelper.setAppBarBackImage(R.color.layout_red);
        refreshLayout.setEnableLoadMore(false);

        tvScore.setText(DataHelper.getScore());
    }


    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // Pull-to-refresh reloads through the presenter. The load-more listener stays
            // registered even though initView disables loading more.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }


    /**
     * Creates the presenter on first use, so calling refresh more than once never builds a second
     * presenter.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new IntegralDetailPresenter(this);
        }
        mPresenter.refresh();
    }


    @Override
    protected void onReloadClick(View v, int id) {

    }

    @Override
    public void setData(int what, Object data, boolean isMore) {

    }


    @Override
    public void FailBack(int requestCode, String msg) {

    }

    @Override
    public void SuccessBack(int requestCode, Object result) {
        // A null result, or a log whose data is null, passes null to setLoadDataResult. The
        // request code is ignored and the page is fixed at 1, so every successful reply is treated
        // as a fresh first page.
        setLoadDataResult(adapter, result != null && ((ScoreLogList) result).getData() != null ? ((ScoreLogList) result).getData() : null, 1, true);
    }

}
