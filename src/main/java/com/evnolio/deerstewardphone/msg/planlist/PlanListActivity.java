/*
 * Shows a paged list of personal messages of one type, read from the launch intent, with
 * pull-to-refresh and load-more forwarded to PlanListPresenter. The type goes to both the adapter
 * and the presenter, and it also picks the title from Constant.PERSON_MSG_MAP. Replies arrive
 * through setData, which passes the page rows to the base class's setLoadDataResult. A tap on a
 * row opens a destination that depends on the type: the item's app URL for service packs, or an
 * ARouter route for the other types, built from the item's fields and its JSON ext string.
 */
package com.evnolio.deerstewardphone.msg.planlist;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.base.bean.msg.PersonMsgInfo;
import com.evnolio.base.bean.msg.PersonMsgList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.Map;

/**
 * type: WRITE_NOTICE UPDATE_NOTICE PLAN_EXECUTE SERVICE_PACK
 */
public class PlanListActivity extends SmartListActivity<PlanListPresenter,PlanListAdapter> implements
        PlanListContract.View {
    /**
     * Message type key; the adapter and the presenter store a null type as an empty string, but
     * this field keeps the value exactly as it was read.
     */
    private String type;
    @Override
    protected void initParam() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_list;
    }

    @Override
    protected void initView() {
        // setType returns the adapter itself, so the adapter is created and given its type in one
        // expression.
        adapter = new PlanListAdapter().setType(type);
        super.initView();
        // A type with no entry in PERSON_MSG_MAP gives a null title.
        toolBarHelper.setTitleBarType(1,Constant.PERSON_MSG_MAP.get(type));
    }

    @Override
    protected void initListener() {
        // The refresh listeners are attached only when the layout supplied a refresh layout; the
        // item click listener below is attached in every case.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                mPresenter.refresh();
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                mPresenter.loadMore();
            });
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PersonMsgInfo info = (PersonMsgInfo) adapter.getData().get(position);
                // Service pack items jump straight to their app URL and skip the ext parsing
                // below.
                if ("SERVICE_PACK".equals(type)){
                    JumpUtil.bannerJumpTo(info.getAppUrl());
                    return;
                }
                // For every other type, an item without ext opens nothing.
                if (info.getExt() == null) {
                    return;
                }
                // ext is parsed as a JSON object into a Map; no try/catch surrounds this parse,
                // unlike in getServListId, so a malformed string throws from onItemClick.
                Map<String,String> ext = GsonUtil.gson().fromJson((String) info.getExt(),Map.class);
                switch (type){
                    case "WRITE_NOTICE":
                        // An ext holding JSON null parses to null, and then no page opens.
                        if (ext == null) break;
                        // The token is joined with "&", which presumes writeReportUrl already has
                        // a query string; for example "a?id=1" becomes "a?id=1&token=" followed by
                        // the token.
                        ARouter.getInstance()
                                .build("/app/app_web")
                                .withString("url",ext.get("writeReportUrl") + "&token=" + DataHelper.getToken())
                                .withString("title",info.getTitle())
                                .navigation();
                        break;
                    case "UPDATE_NOTICE":
                        ARouter.getInstance()
                                .build("/app/notice_look")
                                .withSerializable("info",info)
                                .navigation();
                        // only the notice screen is opened
                        break;
                    case "PLAN_EXECUTE":
                        // PLAN_EXECUTE items pick their screen by subType, and both routes pass
                        // dataId under the taskCode key, the extra that UpdateNoticeActivity
                        // reads; any other subType opens nothing.
                        if ("motionPlan".equals(info.getSubType())){
                            ARouter.getInstance().build("/app/app_recond_sports_plan")
                                    .withString("taskCode", info.getDataId())
                                    .navigation();
                        }else if ("dailyIndexMeasurePlan".equals(info.getSubType())){
                            ARouter.getInstance().build("/app/update_notice")
                                    .withString("taskCode", info.getDataId())
                                    .navigation();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Reads servListId from a MsgInfo's JSON ext. A null or empty ext, or any parse exception,
     * gives "", and a JSON object without that key gives null.
     */
    private String getServListId(MsgInfo info){
        String servListId = "";
        try {
            if (!StringUtils.isEmpty(info.getExt())){
                Map<String,String> ext = GsonUtil.gson().fromJson(info.getExt(),Map.class);
                servListId = ext.get("servListId");
            }
        }catch (Exception e){
        }
        return servListId;
    }

    @Override
    protected void initPresenter() {
        // Loading starts as soon as the presenter is set up.
        refresh();
    }

    /**
     * The presenter is created on first use, and the type is set again before each refresh, so
     * every request carries the current type.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new PlanListPresenter(this);
        }
        mPresenter.setType(type).refresh();
    }

    @Override
    public void setData(int tag, Object o,boolean isRefresh) {
        // Unpacks PersonMsgList, then its data, then its rows. If either the reply or its data is
        // null, the base class gets null rows, together with the tag and the refresh flag.
        setLoadDataResult(adapter, o!=null?((PersonMsgList)o).getData()!=null?((PersonMsgList)o).getData().getRows():null:null,tag,isRefresh);
    }

    @Override
    public void FailBack(int tag, String mssage) {

    }

    @Override
    public void SuccessBack(int tag, Object o) {

    }

    @Override
    protected void onReloadClick(View v, int tag) {

    }
}
