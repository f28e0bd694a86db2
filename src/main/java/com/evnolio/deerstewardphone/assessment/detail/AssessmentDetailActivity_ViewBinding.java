/*
 * Connects the activity's annotated view fields and click handler to a view tree. The constructor
 * looks up each view by id and assigns it to the matching activity field. It also attaches
 * debouncing listeners to the copy, contact-doctor and report buttons, each forwarding to
 * onViewClicked. It keeps those three views so unbind can detach them. unbind may run once per
 * binding; it clears every field and listener.
 */
package com.evnolio.deerstewardphone.assessment.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.deerstewardphone.R;

public class AssessmentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private AssessmentDetailActivity target;

    private View tvCopyView;
    private View tvContactDoctorView;
    private View tvReportDetailView;

    /**
     * Binds against the window's decor view, so the activity's layout must already be set when
     * this runs.
     */
    public AssessmentDetailActivity_ViewBinding(AssessmentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AssessmentDetailActivity_ViewBinding(final AssessmentDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another type. A
        // layout change that drops one of these ids therefore fails at binding rather than later.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAssessmentName = Utils.findRequiredViewAsType(source, R.id.tv_assessment_name, "field 'tvAssessmentName'", TextView.class);
        target.tvAssessmentCode = Utils.findRequiredViewAsType(source, R.id.tv_assessment_code, "field 'tvAssessmentCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        tvCopyView = view;
        // The debouncing listener filters rapid repeated clicks before passing the view to the
        // activity handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAssessmentState = Utils.findRequiredViewAsType(source, R.id.tv_assessment_state, "field 'tvAssessmentState'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvReportName = Utils.findRequiredViewAsType(source, R.id.tv_report_name, "field 'tvReportName'", TextView.class);
        target.clvList = Utils.findRequiredViewAsType(source, R.id.clv_list, "field 'clvList'", CommonListView.class);
        view = Utils.findRequiredView(source, R.id.tv_contact_doctor, "field 'tvContactDoctor' and method 'onViewClicked'");
        target.tvContactDoctor = Utils.castView(view, R.id.tv_contact_doctor, "field 'tvContactDoctor'", TextView.class);
        tvContactDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report_detail, "field 'tvReportDetail' and method 'onViewClicked'");
        target.tvReportDetail = Utils.castView(view, R.id.tv_report_detail, "field 'tvReportDetail'", TextView.class);
        tvReportDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View because only its visibility is changed.
        target.llBtn = Utils.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    }

    @Override
    public void unbind() {
        AssessmentDetailActivity target = this.target;
        // Clearing target before the fields means a repeated call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAssessmentName = null;
        target.tvAssessmentCode = null;
        target.tvCopy = null;
        target.tvAssessmentState = null;
        target.tvDoctorName = null;
        target.tvReportName = null;
        target.clvList = null;
        target.tvContactDoctor = null;
        target.tvReportDetail = null;
        target.llBtn = null;

        // Listeners are removed so these views no longer reach back into the activity.
        tvCopyView.setOnClickListener(null);
        tvCopyView = null;
        tvContactDoctorView.setOnClickListener(null);
        tvContactDoctorView = null;
        tvReportDetailView.setOnClickListener(null);
        tvReportDetailView = null;
    }
}
