/*
 * Shows the user's notice categories, loaded through NoticeListPresenter, and opens a different
 * screen depending on which category is tapped. A refresh runs on every resume and whenever the
 * fragment is shown again; it creates the presenter on first use. When results come back, setData
 * passes the rows to the adapter and adds up their unread counts for the host MsgTabActivity's
 * badge. The refresh and load-more listeners call that same presenter.
 */
package com.evnolio.deerstewardphone.msg.notice;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.SmartListFragment;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.msg.NoticeList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.msg.MsgTabActivity;

import java.util.List;
import java.util.Map;

public class NoticeListFragment extends SmartListFragment<NoticeListPresenter, NoticeListAdapter> implements NoticeListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice_list;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView(View view) {
        // The adapter is assigned before super.initView(view) so that it is already non-null when
        // the base view setup runs.
        adapter = new NoticeListAdapter();
        super.initView(view);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // These lambdas use mPresenter, which initPresenter never sets; it is created lazily
            // in refresh(), which onResume calls.
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items are NoticeList.DataBean rows, as set by setData.
                NoticeList.DataBean bean = (NoticeList.DataBean) adapter.getData().get(position);
                // The route depends on the item's en code, and every branch except PLAN_EXECUTE
                // forwards that code as the "type" extra.
                switch (bean.getEn()) {
                    case "SERVICE_PACK"://服务包
                        ARouter.getInstance().build("/app/msg_list")
                                .withString("type", bean.getEn())
                                .navigation();
                        break;
                    case "WRITE_NOTICE"://填写通知单
                    // Both notice codes open the same plan list; the target tells them apart by
                    // the forwarded type.
                    case "UPDATE_NOTICE":
                        ARouter.getInstance().build("/app/plan_list")
                                .withString("type", bean.getEn())
                                .navigation();
                        break;
                    case "PLAN_EXECUTE"://计划执行
                        if (bean != null && bean.getMsgObj() != null && bean.getMsgObj().getExtJson() != null) {
                            // Serializing extJson and parsing it back as a Map lets "appUrl" be
                            // read by key whatever type extJson has.
                            Map msg = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(bean.getMsgObj().getExtJson()), Map.class);
                            if (msg != null && msg.containsKey("appUrl")) {
                                //跳转APP h5页面
                                String appUrl = StringUtil.getParam((String) msg.get("appUrl"), "url");
                                // App web pages get the session attached, so "<appUrl>" becomes
                                // "<appUrl>?token=<token>&personId=<userId>"; any other URL is
                                // opened unchanged.
                                String targetUrl = URLS.isAppWebUrl(appUrl)
                                        ? String.format("%s?token=%s&personId=%s",
                                                appUrl,
                                                DataHelper.getToken(),
                                                DataHelper.getUserId())
                                        : appUrl;
                                ARouter.getInstance()
                                        .build("/app/app_web_notice")
                                        .withString("url", targetUrl)
                                        .withString("title", "")
                                        .navigation();
                            }
                        }
                        break;
                    case "URGENT_RESCUE"://紧急救助
                        ARouter.getInstance().build("/app/notice_sos")
                                .withString("type", bean.getEn())
                                .navigation();
                        break;
                    // Any other code, including ones not listed above, opens the generic notice
                    // detail screen with its code.
                    default:
                        ARouter.getInstance().build("/app/notice_detail")
                                .withString("type", bean.getEn())
                                .navigation();
                        break;
                }
            }
        });
    }

    @Override
    protected void onReloadClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list and the unread badge current after returning
        // from a detail screen.
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only when the fragment becomes visible again, for example after a tab switch,
        // not when it is being hidden.
        if (!hidden) refresh();
    }

    public void refresh() {
        // The presenter is created here on first use because initPresenter leaves it unset.
        if (mPresenter == null) mPresenter = new NoticeListPresenter(this);
        mPresenter.refresh();
    }

    @Override
    public void setData(int tag, Object data, boolean isRefresh) {
        if (data != null) {
            NoticeList msgNotice = (NoticeList) data;
            if (msgNotice.getData() != null) {
                // The unread total feeds badge slot 0 of the host activity.
                int count = getAllCount(msgNotice.getData());
                ((MsgTabActivity) getActivity()).showDot(0, count);
            }
        }
        // If data is null, a null list is passed, so the base class still gets the load result for
        // this tag.
        setLoadDataResult(adapter, data != null ? ((NoticeList) data).getData() : null, tag, isRefresh);
    }

    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    /**
     * Each unread count string is converted with 0 as the default; rows with "2" and "3" give 5.
     */
    private int getAllCount(List<NoticeList.DataBean> datas) {
        int count = 0;
        if (datas != null && datas.size() > 0) {
            for (NoticeList.DataBean item : datas) {
                count += ConvertUtils.string2int(item.getUnreadCount(), 0);
            }
        }
        return count;
    }

}
