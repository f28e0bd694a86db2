/*
 * Lists goods that can be bought with points plus a small cash amount, and routes taps to a
 * product page, an order page or a shortfall popup. The presenter's list reply arrives through
 * setData and is passed on to setLoadDataResult together with its tag and more flag. A tap on a
 * row's button compares the stored score with the item's point price. The popup reports back
 * through PopuClickListen, which can open the points page and close this screen.
 */
package com.evnolio.deerstewardphone.my.integral.goods;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.SmartListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evnolio.base.bean.goods.GoodsInfo;
import com.evnolio.base.bean.goods.GoodsList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.IntegralFailPopu;
import com.evnolio.deerstewardphone.R;


public class IntegralGoodsListActivity extends SmartListActivity<IntegralGoodsListPresenter, IntegralGoodsListAdapter> implements IntegralGoodsListContract.View, IntegralFailPopu.PopuClickInterface {


    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_add_score)
    TextView tvAddScore;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private IntegralFailPopu integralFailPopu;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_goods_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        // The adapter is created before super.initView() so that it already exists when the base
        // setup runs.
        adapter = new IntegralGoodsListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "积分兑换礼品");
        toolBarHelper.setAppBarBackImage(R.color.layout_red);
        tvScore.setText(DataHelper.getScore());
        // The add-score label is built from the number 0.1 and reads "+0.1", which is separate
        // from the "¥ 0.10" text that the adapter prints in each row.
        tvAddScore.setText("+" + 0.1);
        refreshLayout.setEnableLoadMore(false);
    }


    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        // Child clicks come only from ll_main and ll_btn, which the adapter registers on every
        // row.
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    int id = view.getId();
                    if (id == R.id.ll_btn) {
                        // Both score strings are parsed with 0 as the fallback, so a value that
                        // cannot be parsed counts as 0. With a stored score of 50 and an item
                        // costing 80, the popup opens; with a score of 80 or more, the order page
                        // opens.
                        if (ConvertUtils.string2int(DataHelper.getScore(), 0) < ConvertUtils.string2int(((GoodsInfo) adapter.getData().get(position)).getIntegral(), 0)) {
                            integralFailPopu = new IntegralFailPopu(IntegralGoodsListActivity.this, view, IntegralGoodsListActivity.this);
                            integralFailPopu.show();
                        } else {
                            // Opens the order page in points mode, with the item passed as a
                            // Serializable extra and the express entry passed as null.
                            ARouter.getInstance()
                                    .build("/app/app_goods_order")
                                    .withSerializable("bean", (GoodsInfo) adapter.getData().get(position))
                                    .withSerializable("expressInfo", null)
                                    .withBoolean("isIntegral", true)
                                    .withBoolean("isnodata",true)
                                    .navigation();
                        }
                    } else if (id == R.id.ll_main) {
                        // A tap on the row body opens the product page by id, in points mode.
                        ARouter.getInstance()
                                .build("/app/app_goods_detail")
                                .withString("productId", ((GoodsInfo) adapter.getData().get(position)).getId())
                                .withBoolean("isIntegral", true)
                                .navigation();
                    }
                }
            });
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
            mPresenter = new IntegralGoodsListPresenter(this);
        }
        mPresenter.refresh();
    }


    @Override
    protected void onReloadClick(View v, int id) {

    }

    @Override
    public void setData(int what, Object data, boolean isMore) {
        // A null reply, or a list whose data is null, passes null. The tag and the more flag from
        // the presenter pass through unchanged.
        setLoadDataResult(adapter, data != null && ((GoodsList) data).getData() != null ? ((GoodsList) data).getData() : null, what, isMore);
    }

    @Override
    public void PopuClickListen(View view, int type) {
        // Only popup type 1 is acted on: it opens the points page and finishes this screen, so
        // this list leaves the back stack.
        if (type == 1) {
            ARouter.getInstance().build("/app/app_integral_activity").navigation();
            finish();
        }
    }

    @Override
    public void FailBack(int requestCode, String msg) {

    }

    @Override
    public void SuccessBack(int requestCode, Object result) {

    }
}
