/*
 * Lists a person's disease management plans and guidance entries in two lists on one screen.
 * initParam reads personId and servListId from the intent, then initPresenter sends both requests
 * at once. Their answers come back through SuccessBack in either order: flag 0 fills the plan list
 * and flag 1 the guidance list. Each list swaps with its own load layout, which shows an empty
 * image and text when the data is missing or empty. Tapping a plan row opens the detail screen
 * with the patient record and that plan as extras.
 */
package com.evnolio.deerstewardphone.my.server.plan.list;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.TimeUtil;
import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.service.GuidanceSuggestInfo;
import com.evnolio.base.bean.service.GuidanceSuggestList;
import com.evnolio.base.bean.service.ManagePlanList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class DiseasePlanListActivity extends BaseActivity<DiseasePlanListPresenter> implements DiseasePlanListContract.View {


    @BindView(R.id.clv_plan_list)
    CommonListView clvPlanList;
    @BindView(R.id.sll_plan)
    SmartLoadLayout sllPlan;
    @BindView(R.id.clv_guidance_list)
    CommonListView clvGuidanceList;
    @BindView(R.id.sll_guidance)
    SmartLoadLayout sllGuidance;
    /**
     * Identifiers from the intent, used only as request arguments; null if the caller did not pass
     * them.
     */
    private String personId;
    private String servListId;
    private List<ManagePlanList.PlansBean> planList;
    /**
     * Patient record from the plan response, read by every plan row for its name and passed on to
     * the detail screen.
     */
    private ManagePlanList.DataBean planInfo;
    private List<GuidanceSuggestInfo> guidaceList;

    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        servListId = getIntent().getStringExtra("servListId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_plan_list;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "慢病管理方案");
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) mPresenter = new DiseasePlanListPresenter(this);
        // Both requests go out without waiting on each other, so neither list depends on the other
        // having loaded.
        mPresenter.getDiseaseManagePlan(personId);
        mPresenter.getChatLogList(personId, servListId);
    }

    private void initPlanListView() {
        // Null and empty lists take the same path to the empty state.
        if (planList != null && planList.size() > 0) {
            clvPlanList.setVisibility(View.VISIBLE);
            sllPlan.setVisibility(View.GONE);
            clvPlanList.setData(0, R.layout.item_manage_plan, planList, new BaseAdapterListener() {
                @Override
                public void convert(int layoutPosition, final BaseViewHolder helper, Object item) {
                    // Final so the click listener below opens the plan of this row, not one bound
                    // later.
                    final ManagePlanList.PlansBean bean = (ManagePlanList.PlansBean) item;
                    helper.setText(R.id.tv_month, bean.getMonth() + "月");
                    helper.setText(R.id.tv_plan_number, bean.getCode());
                    helper.setText(R.id.tv_time, TimeUtil.getTimeToStr(bean.getCreateTime(), 0));
                    // Without a patient record, the row keeps whatever name text the layout or an
                    // earlier binding left.
                    if (planInfo != null) {
                        helper.setText(R.id.tv_name, DataHelper.getNickName(planInfo.getName(), planInfo.getNickName(), planInfo.getPhone()));
                    }
                    helper.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The path and extra keys must match the detail activity's route and
                            // its initParam.
                            ARouter.getInstance().build("/app/app_disease_plan_detail")
                                    .withSerializable("planInfo", planInfo)
                                    .withSerializable("plansBean", bean)
                                    .navigation();
                        }
                    });
                }
            });
        } else {
            clvPlanList.setVisibility(View.GONE);
            sllPlan.setVisibility(View.VISIBLE);
            // Puts the load layout in state 4 before the empty image and text are set on it.
            sllPlan.getViewByState(4);
            sllPlan.setEmptyImage(R.mipmap.ic_integral_empty);
            sllPlan.setEmptyText("暂无数据");
        }
    }

    private void initGuidanceListView() {
        if (guidaceList != null && guidaceList.size() > 0) {
            clvGuidanceList.setVisibility(View.VISIBLE);
            sllGuidance.setVisibility(View.GONE);
            clvGuidanceList.setData(0, R.layout.item_guidance_suggest, guidaceList, new BaseAdapterListener() {
                @Override
                public void convert(int layoutPosition, final BaseViewHolder helper, Object item) {
                    GuidanceSuggestInfo bean = (GuidanceSuggestInfo) item;
                    helper.setText(R.id.tv_time, TimeUtil.getTimeToStr(bean.getCreateTime(), 0));
                    // Only the first row is marked new; tv_other is hidden on every row.
                    helper.getView(R.id.tv_new).setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tv_other).setVisibility(View.GONE);
                    helper.setText(R.id.tv_content, bean.getRemark());
                    // INVISIBLE keeps the space, so the first row's top connector and the last
                    // row's bottom connector vanish without shifting content; with three rows, row
                    // 0 hides v_top and row 2 hides v_bottom.
                    helper.getView(R.id.v_top).setVisibility(helper.getLayoutPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                    helper.getView(R.id.v_bottom).setVisibility(helper.getLayoutPosition() == guidaceList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
                    final View view = helper.getView(R.id.tv_content);
                    // Stretch the timeline line below the item to the measured content height
                    view.getViewTreeObserver().addOnPreDrawListener(
                            new ViewTreeObserver.OnPreDrawListener() {
                                @Override
                                public boolean onPreDraw() {
                                    // Removed before anything else so this runs once per
                                    // registration; a new listener is added each time the row is
                                    // bound.
                                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                                    // The cast assumes v_bottom sits in a LinearLayout; any other
                                    // parent throws ClassCastException here.
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.v_bottom).getLayoutParams();
                                    // Height is the content's measured height plus 27 dp; for
                                    // example, 120 px of text at density 2 gives 120 + 54 = 174
                                    // px.
                                    params.height = view.getHeight() + ConvertUtils.dp2px(27);
                                    helper.getView(R.id.v_bottom).setLayoutParams(params);
                                    // Returning true lets this frame draw.
                                    return true;
                                }
                            });
                }
            });
        } else {
            clvGuidanceList.setVisibility(View.GONE);
            sllGuidance.setVisibility(View.VISIBLE);
            sllGuidance.getViewByState(4);
            sllGuidance.setEmptyImage(R.mipmap.ic_integral_empty);
            sllGuidance.setEmptyText("暂无数据");
        }
    }

    @Override
    public void SuccessBack(int flag, Object data) {
        // Flags match the tags set in the presenter, 0 for plans and 1 for guidance. A null data
        // object leaves both planInfo and planList null, which shows the empty state.
        if (flag == 0) {
            ManagePlanList info = (ManagePlanList) data;
            planInfo = info.getData();
            planList = info.getData() != null ? info.getData().getPlans() : null;
            initPlanListView();
        } else if (flag == 1) {
            GuidanceSuggestList list = (GuidanceSuggestList) data;
            guidaceList = list.getData() != null ? list.getData().getRows() : null;
            initGuidanceListView();
        }
    }

    @Override
    public void FailBack(int flag, String msg) {
    }

}
