/*
 * Shows the signed-in user's assessments as a paged list with pull-to-refresh and load-more,
 * backed by AssessmentListPresenter. Each page of results comes back through setData, which
 * unwraps the rows and hands them, with the adapter, to the base class's setLoadDataResult. Taps
 * on a row's buttons go to one of three places: the questionnaire (or real-name verification
 * first), a check-code popup, or the assessment detail page. The presenter is created lazily in
 * refresh(), which initPresenter triggers. The refresh and load-more listeners only dereference
 * mPresenter when they fire, so it exists by then.
 */
package com.evnolio.deerstewardphone.assessment.list;

import android.graphics.Color;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.commonui.base.SmartListActivity;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.bean.assessment.AssessmentList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.base.widgets.popu.AssessmentCodePopu;
import com.evnolio.deerstewardphone.R;

/**
 * 我的评估
 */
public class AssessmentListActivity extends SmartListActivity<AssessmentListPresenter, AssessmentListAdapter> implements AssessmentListContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_list;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        // The adapter is assigned before super.initView() runs, so any base-class setup that reads
        // the adapter field already finds it set rather than null.
        adapter = new AssessmentListAdapter();
        super.initView();
        toolBarHelper.setTitleBarType(1, "我的评估");
        setEmptyView();
    }

    /**
     * Styles the base layout's empty state. The list's empty view offers a green reload button,
     * and the base class reports clicks on it through onReloadClick.
     */
    private void setEmptyView() {
        smartLoadLayout.setEmptyImage(R.mipmap.ic_empty_box);
        smartLoadLayout.setEmptyText("");
        smartLoadLayout.setEmptyReloadBtnText("去健康自测");
        smartLoadLayout.getEmptyReloadBtn().setBackground(AppUtil.roundGreenDrawable);
        smartLoadLayout.getEmptyReloadBtn().setPadding(30, 12, 30, 12);
        smartLoadLayout.getEmptyReloadBtn().setTextColor(Color.parseColor("#ffffff"));
        smartLoadLayout.setReloadBtnVisible(true);
    }


    @Override
    protected void initListener() {
        if (refreshLayout != null) {
            // These lambdas capture the field mPresenter, not its current value. Both listeners
            // therefore work even though the presenter is only created later, in refresh().
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's own data at the clicked position, so it
                // matches what convert() bound to that row.
                AssessmentList.DataBean bean = (AssessmentList.DataBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.rb_answer:
                        // An unauthenticated user is sent to the real-name page instead. That page
                        // gets type 1 and the questionnaire URL built from the same task code,
                        // questionnaire id and code that the direct jump would use.
                        if (DataHelper.isAuth()) {
                            JumpUtil.toAssessmentUser(bean.getTaskCode(), bean.getQuestionnaireId(), bean.getCode());
                        } else {
                            ARouter.getInstance().build("/app/app_my_real_name").withInt("type", 1).withString("url", JumpUtil.getAssessmentUserUrl(bean.getTaskCode(), bean.getQuestionnaireId(), bean.getCode())).navigation();
                        }
                        break;
                    case R.id.rb_code:
                        // Shows the check code in a popup anchored to the clicked button.
                        new AssessmentCodePopu(AssessmentListActivity.this, view, bean.getCheckCode());
                        break;
                    case R.id.rb_look:
                    // The look button and a tap on the whole row fall through to the same detail
                    // page, keyed by the task code.
                    case R.id.ll_main:
                        ARouter.getInstance().build("/app/assessment_detail").withString("code",bean.getTaskCode()).navigation();
                        break;
                }
            }
        });

    }


    @Override
    protected void initPresenter() {
        refresh();
    }


    /**
     * Creates the presenter on first use, then asks it for the first page. It is safe to call
     * again later, because the presenter is kept.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new AssessmentListPresenter(this);
        }
        mPresenter.refresh();
    }


    @Override
    protected void onReloadClick(View v, int state) {
        // Only state 4 is handled. It opens the assessment list for the current user id, and other
        // states are ignored.
        switch (state) {
            case 4:
                JumpUtil.toAssessmentList(DataHelper.getUserId());
                break;
        }
    }

    @Override
    public void FailBack(int tag, String message) {

    }

    /**
     * @param data    解析好的数据实体
     * @param isCache 是否是缓存数据
     */
    @Override
    public void setData(int tag, Object data, boolean isCache) {
        // Unwraps the response to its rows. A null response, or a response with a null data block,
        // becomes a null row list instead of a NullPointerException. The base class decides how
        // null rows appear.
        setLoadDataResult(adapter, data == null ? null : ((AssessmentList) data).getData() == null ? null : ((AssessmentList) data).getData().getRows(), tag, isCache);
    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }
}
