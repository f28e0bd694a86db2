/*
 * Finds each view that the detail screen declares with BindView in a view hierarchy and assigns it
 * straight into the activity's fields, which is why those fields are package-private rather than
 * private. unbind hands the views back by nulling every field and dropping the activity reference,
 * and it may be called only once per binding.
 */
package com.evnolio.deerstewardphone.my.server.plan.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnolio.deerstewardphone.R;

public class DiseasePlanDetailActivity_ViewBinding implements Unbinder {
    private DiseasePlanDetailActivity target;

    public DiseasePlanDetailActivity_ViewBinding(DiseasePlanDetailActivity target) {
        // With only the activity given, its window's decor view is the search root, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DiseasePlanDetailActivity_ViewBinding(DiseasePlanDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field in the quoted text when the id is
        // missing from the layout or the view has another type. A layout change therefore fails at
        // bind time rather than showing up as a later null.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'tvMyName'", TextView.class);
        target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
        target.tvNoticeBottom = Utils.findRequiredViewAsType(source, R.id.tv_notice_bottom, "field 'tvNoticeBottom'", TextView.class);
        target.tvHealthStatement = Utils.findRequiredViewAsType(source, R.id.tv_health_statement, "field 'tvHealthStatement'", TextView.class);
        target.tvHealthAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_health_analysis, "field 'tvHealthAnalysis'", TextView.class);
        target.tvManageTarget = Utils.findRequiredViewAsType(source, R.id.tv_manage_target, "field 'tvManageTarget'", TextView.class);
        target.tvReachTarget = Utils.findRequiredViewAsType(source, R.id.tv_reach_target, "field 'tvReachTarget'", TextView.class);
        target.tvDietaryPlan = Utils.findRequiredViewAsType(source, R.id.tv_dietary_plan, "field 'tvDietaryPlan'", TextView.class);
        target.tvSportPlan = Utils.findRequiredViewAsType(source, R.id.tv_sport_plan, "field 'tvSportPlan'", TextView.class);
        target.tvNutritionIntervene = Utils.findRequiredViewAsType(source, R.id.tv_nutrition_intervene, "field 'tvNutritionIntervene'", TextView.class);
    }

    @Override
    public void unbind() {
        DiseasePlanDetailActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field stops the activity from holding these views; any view used after
        // unbind is null.
        target.ivImage = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvAge = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.tvNoticeTitle = null;
        target.tvMyName = null;
        target.tvNoticeContent = null;
        target.tvNoticeBottom = null;
        target.tvHealthStatement = null;
        target.tvHealthAnalysis = null;
        target.tvManageTarget = null;
        target.tvReachTarget = null;
        target.tvDietaryPlan = null;
        target.tvSportPlan = null;
        target.tvNutritionIntervene = null;
    }
}
