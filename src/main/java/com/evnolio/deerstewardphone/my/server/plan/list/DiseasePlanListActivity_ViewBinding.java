/*
 * Finds the screen's two lists and their load layouts in the view hierarchy and assigns them to
 * the activity's package-private fields; unbind nulls them and drops the activity reference.
 */
package com.evnolio.deerstewardphone.my.server.plan.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.SmartLoadLayout;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class DiseasePlanListActivity_ViewBinding implements Unbinder {
    private DiseasePlanListActivity target;

    public DiseasePlanListActivity_ViewBinding(DiseasePlanListActivity target) {
        // Uses the decor view, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DiseasePlanListActivity_ViewBinding(DiseasePlanListActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view is not the
        // expected type.
        target.clvPlanList = Utils.findRequiredViewAsType(source, R.id.clv_plan_list, "field 'clvPlanList'", CommonListView.class);
        target.sllPlan = Utils.findRequiredViewAsType(source, R.id.sll_plan, "field 'sllPlan'", SmartLoadLayout.class);
        target.clvGuidanceList = Utils.findRequiredViewAsType(source, R.id.clv_guidance_list, "field 'clvGuidanceList'", CommonListView.class);
        target.sllGuidance = Utils.findRequiredViewAsType(source, R.id.sll_guidance, "field 'sllGuidance'", SmartLoadLayout.class);
    }

    @Override
    public void unbind() {
        DiseasePlanListActivity target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clvPlanList = null;
        target.sllPlan = null;
        target.clvGuidanceList = null;
        target.sllGuidance = null;
    }
}
