/*
 * Lists the fixed choices for one health-record option, chosen by the type extra, which indexes
 * both a title table and a JSON table in Constant. initView parses that JSON into list and shows
 * it as page 1 with load-more turned off. setData always shows that same list, whatever data it
 * receives. refresh asks the presenter for a dictionary by type, but the SuccessBack and FailBack
 * callbacks do nothing.
 */
package com.evnolio.deerstewardphone.my.recond;

import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.my.RecondPickerBean;
import com.evnolio.deerstewardphone.R;

import java.util.List;

/**
 * <b>功能描述：</b>健康档案选项选择 <br>
 */
public class SelectRecondActivity extends SmartListActivity<SelectRecondPresenter, SelectRecondAdapter> implements SelectRecondContract.View {
    // index into Constant.RECOND_SELECT_TITLE / Constant.JSON_RECOND_SELECT
    private int type;
    private List<RecondPickerBean> list;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_recond;
    }

    @Override
    protected void initParam() {
        // Defaults to 0, the first entry of each table; a type beyond either table's length fails
        // with an index error in initView.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView runs.
        adapter = new SelectRecondAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, Constant.RECOND_SELECT_TITLE[type]);
        refreshLayout.setEnableLoadMore(false);
        // The TypeToken keeps the generic element type, so Gson builds RecondPickerBean objects
        // rather than plain maps.
        list = GsonUtil.gson().fromJson(Constant.JSON_RECOND_SELECT[type], new TypeToken<List<RecondPickerBean>>() {
        }.getType());
        setData(1,list,true);
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener((refreshLayout) -> {
                mPresenter.refresh();
            });
            refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
                mPresenter.loadMore();
            });
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    @Override
    protected void onReloadClick(View v, int tag) {

    }

    @Override
    public void setData(int page, Object data, boolean isRefresh) {
        // The page number and refresh flag pass through to the base helper, but the data argument
        // is ignored in favour of the parsed list.
        setLoadDataResult(adapter, list, page, isRefresh);
    }

    public void refresh() {
        if (mPresenter == null)
            mPresenter = new SelectRecondPresenter(this);
        mPresenter.getDictBy(type);
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String message) {

    }
}
