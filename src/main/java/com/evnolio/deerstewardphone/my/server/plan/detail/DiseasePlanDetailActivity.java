/*
 * Shows one disease management plan. initParam reads the patient record and the plan from the
 * intent extras that the plan list screen sends when a row is tapped. initView sets the title and
 * fills the patient and plan views from them, and initPresenter asks the presenter for a notice
 * entry. That request answers through SuccessBack with flag 0, which stores the result in dataBean
 * and fills the notice title and content. Either extra may be missing: each section is filled only
 * when its object is non-null, so missing data leaves the layout's own text in place.
 */
package com.evnolio.deerstewardphone.my.server.plan.detail;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.utils.AppUtil;
import com.evnolio.base.bean.goods.ExpressInfo;
import com.evnolio.base.bean.service.ManagePlanList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

@Route(path = "/app/app_disease_plan_detail")
public class DiseasePlanDetailActivity extends BaseActivity<DiseasePlanDetailPresenter> implements DiseasePlanDetailContract.View {


    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.tv_notice_content)
    TextView tvNoticeContent;
    @BindView(R.id.tv_notice_bottom)
    TextView tvNoticeBottom;
    /**
     * Patient record passed by the list screen; it stays null if the extra is absent.
     */
    private ManagePlanList.DataBean planInfo;
    private ManagePlanList.PlansBean plansBean;
    @BindView(R.id.tv_health_statement)
    TextView tvHealthStatement;
    @BindView(R.id.tv_health_analysis)
    TextView tvHealthAnalysis;
    @BindView(R.id.tv_manage_target)
    TextView tvManageTarget;
    @BindView(R.id.tv_reach_target)
    TextView tvReachTarget;
    @BindView(R.id.tv_dietary_plan)
    TextView tvDietaryPlan;
    @BindView(R.id.tv_sport_plan)
    TextView tvSportPlan;
    @BindView(R.id.tv_nutrition_intervene)
    TextView tvNutritionIntervene;
    /**
     * Notice entry from the flag 0 response; it is null until that response arrives.
     */
    private ExpressInfo.DataBean dataBean;

    @Override
    protected void initParam() {
        // The keys must match the withSerializable names used by the list screen; a missing key
        // yields null, and casting null passes.
        planInfo = (ManagePlanList.DataBean) getIntent().getSerializableExtra("planInfo");
        plansBean = (ManagePlanList.PlansBean) getIntent().getSerializableExtra("plansBean");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disease_plan_detail;
    }

    @Override
    protected void initView() {
        // Relies on plansBean from initParam; falls back to the fixed default title when there is
        // no plan or its title is empty.
        toolBarHelper.setTitleBarType(1, plansBean != null && !StringUtils.isEmpty(plansBean.getTitle()) ?
                plansBean.getTitle() : "慢病管理方案");
        setPlanView();
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) mPresenter = new DiseasePlanDetailPresenter(this);
        mPresenter.getOneByCode();
    }

    private void setPlanView() {
        if (planInfo != null) {
            // Both name views get the same value, built from name, nickname and phone.
            tvName.setText(DataHelper.getNickName(planInfo.getName(), planInfo.getNickName(), planInfo.getPhone()));
            tvMyName.setText(DataHelper.getNickName(planInfo.getName(), planInfo.getNickName(), planInfo.getPhone()));
            tvSex.setText(AppUtil.getSex(planInfo.getSex()));
            tvAge.setText(planInfo.getAge() + "岁");
            tvPhone.setText(planInfo.getPhone());
            tvAddress.setText(planInfo.getAddress());
            // An empty head image address shows the bundled placeholder instead of starting a
            // Glide load.
            if (StringUtils.isEmpty(planInfo.getHeadImg())) {
                ivImage.setImageResource(R.mipmap.ic_user_photo);
            } else {
                GlideHelper.setRoundImage(planInfo.getHeadImg(), ivImage);
            }
        }
        if (plansBean != null) {
            tvHealthStatement.setText(plansBean.getStatement());
            tvHealthAnalysis.setText(plansBean.getAnalysis());
            tvManageTarget.setText(plansBean.getManagementGoal());
            tvReachTarget.setText(plansBean.getAchievedGoal());
            tvDietaryPlan.setText(plansBean.getDietSuggest());
            tvSportPlan.setText(plansBean.getSportSuggest());
            tvNutritionIntervene.setText(plansBean.getNutrientSuggest());
        }
    }

    private void setNoticeView() {
        if (dataBean != null) {
            tvNoticeTitle.setText(dataBean.getFieldName());
            // Two full-width spaces indent the first line of the content.
            tvNoticeContent.setText("　　" + dataBean.getFieldStrValue());
        }
    }

    @Override
    public void SuccessBack(int flag, Object data) {
        // Flag 0 is the tag the presenter gives its notice request; the data must then be an
        // ExpressInfo, or the cast throws.
        if (flag == 0) {
            dataBean = ((ExpressInfo) data).getData();
            setNoticeView();
        }
    }

    @Override
    public void FailBack(int flag, String msg) {

    }
}
