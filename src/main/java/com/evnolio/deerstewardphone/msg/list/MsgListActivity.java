/*
 * Shows a pull-to-refresh, paged list of service-package messages. The presenter is created lazily
 * and its list result flows back through setData, which digs out the rows. Tapping a row parses
 * its subType and routes to a screen for that type, passing the person id and, for some types, a
 * servListId read from the message's ext JSON.
 */
package com.evnolio.deerstewardphone.msg.list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.bean.msg.MsgInfo;
import com.evnolio.base.bean.msg.MsgList;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.Map;

/**
 * 服务包消息
 */
public class MsgListActivity extends SmartListActivity<MsgListPresenter, MsgListAdapter> implements MsgListContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView(), so it is already set while the base
        // setup runs.
        adapter = new MsgListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "服务包消息");
    }

    @Override
    protected void initListener() {
        // Both views are checked for null, so an absent refresh layout or adapter leaves those
        // listeners unset.
        if (refreshLayout != null) {
            //下拉刷新
            refreshLayout.setOnRefreshListener(refresh -> mPresenter.refresh());
            //上拉加载
            refreshLayout.setOnLoadMoreListener(refresh -> mPresenter.loadMore());
        }
        if (adapter != null) {
            //点击监听
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    MsgInfo msgInfo = (MsgInfo) adapter.getData().get(position);
                    // A subType that cannot be parsed becomes 0, which matches no case, so the tap
                    // does nothing.
                    int subType = ConvertUtils.string2int(msgInfo.getSubType(),0);
                    String servListId = "";
                    if (msgInfo.getExt() != null && !StringUtils.isEmpty(msgInfo.getExt()) && msgInfo.getExt().contains(":")){
                        servListId = msgInfo.getExt().split(":")[1].replace("}","");
                    }
                    //按消息子类型跳转
                    switch (subType){
                        // This case posts an activity event, opens the doctor list and closes this
                        // screen.
                        case 1:
                            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app").setType(4));
                            ARouter.getInstance().build("/app/app_doctor_list").navigation();
                            finish();
                            break;
                        // Subtypes 5 and 103 open the same suggestion screen with type 2, without
                        // a servListId.
                        case 5:
                        case 103:
                            ARouter.getInstance().build("/app/app_inquiry_suggest")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withInt("type",2)
                                    .navigation();
                            break;
                        case 106:
                            ARouter.getInstance().build("/app/app_inquiry_suggest")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withInt("type",1)
                                    .withString("servListId",getServListId(msgInfo))
                                    .navigation();
                            break;
                        case 104:
                            ARouter.getInstance().build("/app/app_disease_plan_list")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withString("servListId",getServListId(msgInfo))
                                    .navigation();
                            break;
                        case 101:
                            JumpUtil.toHealthH5(msgInfo.getPersonId(),"");
                            break;
                        case 107:
                            ARouter.getInstance().build("/app/app_inquiry_suggest")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withInt("type",3)
                                    .navigation();
                            break;
                        case 9:
                            ARouter.getInstance().build("/app/app_inquiry_suggest")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withInt("type",1)
                                    .navigation();
                            break;
                        case 4:
                        case 105:
                            ARouter.getInstance().build("/app/app_service_infomation_list")
                                    .withString("personId",msgInfo.getPersonId())
                                    .withString("servListId",getServListId(msgInfo))
                                    .navigation();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Reads servListId from the ext JSON. Gson turns JSON numbers into Double, so 123 arrives as
     * 123.0. BigDecimal with stripTrailingZeros and toPlainString turns that back into "123"
     * without scientific notation. A missing key returns null, and any parse or cast error leaves
     * "".
     */
    private String getServListId(MsgInfo item){
        String servListId = "";
        try {
            if (!StringUtils.isEmpty(item.getExt())){
                Object value = GsonUtil.gson().fromJson(item.getExt(), Map.class).get("servListId");
                servListId = value instanceof Number
                        ? new java.math.BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
                        : (String) value;
            }
        }catch (Exception e){
        }
        return servListId;
    }


    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // The presenter is built on first use, so refresh can be called before or after
        // initPresenter.
        if (mPresenter == null) {
            mPresenter = new MsgListPresenter(this);
        }
        mPresenter.refresh();
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        // Each level of the MsgList response is null-checked in turn, and a null at any level
        // passes null rows to the base loader together with the tag and the refresh flag.
        setLoadDataResult(adapter,data == null ? null : ((MsgList)data).getData() == null ? null : ((MsgList)data).getData().getList() == null ? null : ((MsgList)data).getData().getList().getRows(), tag, isRefresh);


    }

    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    protected void onReloadClick(android.view.View v, int tag) {

    }
}
