/*
 * Lists urgent-rescue messages of the type passed in the intent, paging through
 * NoticeSosPresenter. Each row has three tappable parts. One opens the call-for-help list. One
 * opens a report built from the row's measurement. One opens the web statistics page for that
 * person. initParam has to read the type before initPresenter triggers the first load, because
 * every refresh passes it to the presenter.
 */
package com.evnolio.deerstewardphone.msg.notice.sos;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.bean.msg.PersonMsgList;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.Date;

public class NoticeSosActivity extends SmartListActivity<NoticeSosPresenter, NoticeSosAdapter> implements NoticeSosContract.View {

    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initParam() {
        // Set by the caller's "type" extra; for example, the notice list sends URGENT_RESCUE.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initView() {
        adapter = new NoticeSosAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "紧急救助");
    }

    @Override
    protected void initPresenter() {
        // The first load starts here, which depends on initParam having already stored type.
        refresh();
    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        // Child clicks arrive only for the ids that NoticeSosAdapter registers with
        // addOnClickListener.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PersonMsgInfo msgInfo = (PersonMsgInfo) adapter.getData().get(position);
                // 0 for blood pressure, 1 for anything else
                int type = !"bloodPressure".equals(msgInfo.getSubType()) ? 1 : 0;
                switch (view.getId()) {
                    case R.id.ll_call:
                        //跳转一键呼救
                        ARouter.getInstance().build("/app/app_sos_list").navigation();
                        break;
                    case R.id.ll_main:
                        // Serializing dataObj and parsing it back converts it into the BloodBean
                        // that the report screen receives as a Serializable.
                        BloodPersonData.BloodBean report = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(msgInfo.getDataObj()), BloodPersonData.BloodBean.class);
                        ARouter.getInstance().build("/app/app_recond_report")
                                .withInt("type", type)
                                .withSerializable("bean", report)
                                .navigation();
                        break;
                    case R.id.tv_measure:
                        //1血压
                        String url = URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s",
                                (type + 1) + "",
                                DataHelper.getToken(),
                                msgInfo.getPersonId(),
                                new Date().getTime());
                        ARouter.getInstance().build("/app/app_web")
                                .withString("url", url)
                                .withString("title", "全部测量")
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    protected void onReloadClick(View view, int position) {

    }

    public void refresh() {
        if (mPresenter == null) mPresenter = new NoticeSosPresenter(this);
        // setType runs on every refresh, so the presenter always requests with the activity's
        // current type.
        mPresenter.setType(type).refresh();
    }

    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        // Rows sit inside data.getData(); if either level is null, a null list is passed.
        setLoadDataResult(adapter, data != null && ((PersonMsgList) data).getData() != null ? ((PersonMsgList) data).getData().getRows() : null, tag, isRefresh);
    }

    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

}
