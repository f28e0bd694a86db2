/*
 * Shows one assessment task. The task code from the launching intent goes to the presenter, and
 * its result comes back through SuccessBack with tag 0. That result fills the header views, the
 * step list and the share data. The fields headBean, taskList and assessmentShareBean are set only
 * there; the list adapter and the click handler read them afterwards. The contact-doctor button
 * requests the doctor list, which returns with tag 1 and either opens the doctor search route or
 * shows a notice dialog. The report button opens either the questionnaire, going through real-name
 * verification when needed, or the report page.
 */
package com.evnolio.deerstewardphone.assessment.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.assessment.AssessmentDetail;
import com.evnolio.base.bean.assessment.AssessmentShareBean;
import com.evnolio.base.bean.im.DoctorList;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.AssessmentUtil;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class AssessmentDetailActivity extends BaseActivity<AssessmentDetailPresenter> implements
        AssessmentDetailContract.View {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_assessment_name)
    TextView tvAssessmentName;
    @BindView(R.id.tv_assessment_code)
    TextView tvAssessmentCode;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_assessment_state)
    TextView tvAssessmentState;
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.tv_contact_doctor)
    TextView tvContactDoctor;
    @BindView(R.id.tv_report_detail)
    TextView tvReportDetail;
    @BindView(R.id.ll_btn)
    View llBtn;

    /**
     * Task code read from the intent extra "code". It is null if the extra is absent and is passed
     * as-is to the detail request.
     */
    private String code;
    /**
     * Steps rendered by the list; the adapter also uses its size to tell which row is last.
     */
    private List<AssessmentDetail.TaskListBean> taskList;
    private AssessmentDetail.HeadBean headBean;
    private AssessmentDetail.DataBean dataBean;
    /**
     * Source of the share image for the report page; when null, an empty string is passed instead.
     */
    private AssessmentShareBean assessmentShareBean;
    /**
     * Kept from the tag 1 response only to choose between navigation and the dialog.
     */
    private List<NurseInfo.DataBean> doctorList;

    @Override
    protected void initParam() {
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "评估详情");
    }

    @Override
    protected void initListener() {

    }

    /**
     * Builds four newline-terminated lines: state, name, creation time and report name. Returns an
     * empty string while no header has arrived. Raw getter values are concatenated, so a null
     * field appears as the text "null", unlike setData, which goes through getByEmpty.
     */
    private String getShareContent() {
        String shareContent = "";
        if (headBean != null) {
            shareContent += "报告状态: " + headBean.getTaskState() + "\n";
            shareContent += "姓名: " + headBean.getPersonName() + "\n";
            shareContent += "报告时间: " + headBean.getCreateTime() + "\n";
            shareContent += "报告名称: " + headBean.getReportName() + "\n";
        }
        return shareContent;
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter only if none exists, then issues the detail request with the
        // current code on every call. code must already hold the intent value when this runs.
        if (mPresenter == null) {
            mPresenter = new AssessmentDetailPresenter(this);
        }
        mPresenter.getAssessDetail(code);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_detail;
    }

    @Override
    public void FailBack(int tag, String errorMessage) {

    }

    /**
     * Leaves every view untouched until a header is present.
     */
    private void setData() {
        if (headBean != null) {
            tvName.setText(StringUtil.getByEmpty(headBean.getPersonName()));
            tvAssessmentName.setText(StringUtil.getByEmpty(headBean.getPlanName()));
            tvAssessmentCode.setText(StringUtil.getByEmpty(headBean.getTaskCode()));
            tvAssessmentState.setTextColor(AssessmentUtil.getStateColor(headBean.getState()));
            tvAssessmentState.setText(StringUtil.getByEmpty(headBean.getTaskState()));
            tvDoctorName.setText(StringUtil.getByEmpty(headBean.getAllotDoctor()));
            tvReportName.setText(StringUtil.getByEmpty(headBean.getReportName()));
            // State examples: 1 gives the questionnaire label with contact hidden; 2 gives the
            // report label with contact shown; 0 gives the report label with contact hidden, since
            // the visibility test is strictly greater than 1.
            if (headBean.getState() == 1) {
                tvReportDetail.setText("填写问卷");
            } else {
                tvReportDetail.setText("报告详情");
            }
            tvContactDoctor.setVisibility(headBean.getState() > 1 ? View.VISIBLE : View.GONE);
            // The button row is revealed only once a header exists.
            llBtn.setVisibility(View.VISIBLE);
        }
    }

    private void initListView() {
        clvList.setData(0, R.layout.item_assessment_step, taskList, new BaseAdapterListener() {
            @Override
            public <T> void convert(int position, BaseViewHolder holder, T item) {

                AssessmentDetail.TaskListBean taskListBean = (AssessmentDetail.TaskListBean) item;
                // Connector lines: with three steps, row 0 hides its top line, row 2 hides its
                // bottom line, and row 1 shows both.
                holder.setVisible(R.id.v_top, holder.getLayoutPosition() != 0);
                holder.setVisible(R.id.v_bottom, holder.getLayoutPosition() != taskList.size() - 1);
                int iconRes = R.mipmap.ic_assessment_create;
                // Logo-specific icons are chosen only while the state is at most 1. For any higher
                // state, or a logo other than the three cases, the default create icon stays.
                if (headBean.getState() <= 1) {
                    switch (taskListBean.getLogo()) {
                        case "创":
                            iconRes = R.mipmap.ic_assessment_create;
                            break;
                        case "采":
                            iconRes = R.mipmap.ic_assessment_doing;
                            break;
                        case "评":
                            iconRes = R.mipmap.ic_assessment_done;
                            break;
                    }
                }
                holder.setImageResource(R.id.iv_image, iconRes);
                holder.setText(R.id.tv_name, taskListBean.getName());
                // The step's date string is converted to a long and formatted with a time span of
                // 0, so the instant itself is shown.
                holder.setText(R.id.tv_time, TimeUtils.getString(ConvertUtils.string2long(taskListBean.getDate(), 0L),
                        0, 1));
                holder.setText(R.id.tv_hint, taskListBean.getRemarks());
            }
        });
    }


    @Override
    public void SuccessBack(int tag, Object object) {
        // Tags match the presenter: 0 is the detail response, 1 is the doctor list.
        switch (tag) {
            case 0:
                AssessmentDetail assessmentDetail = (AssessmentDetail) object;
                dataBean = assessmentDetail.getData();
                // Each derived field becomes null when the response has no data body; setData then
                // changes nothing.
                headBean = dataBean != null ? dataBean.getHead() : null;
                taskList = dataBean != null ? dataBean.getTaskList() : null;
                assessmentShareBean = dataBean != null ? dataBean.getShareObj() : null;
                setData();
                initListView();
                break;
            case 1:
                DoctorList doctorListModel = (DoctorList) object;
                // Raw cast of the response payload; a null or empty list leads to the dialog.
                doctorList = (List) doctorListModel.getData();
                if (doctorList != null && doctorList.size() > 0) {
                    // The whole data bean is handed to the doctor search route as a serializable
                    // extra.
                    ARouter.getInstance().build("/app/app_doctor_search_list")
                            .withSerializable("assessmentInfo", dataBean).navigation();
                } else {
                    DialogUtil.getInstance().showTopImageDlg(this, -1, "提示",
                            "您暂时还没有签约管理医生哦～",
                            "我知道了", "", 1,
                            new OnClickListener() {
                                @Override
                                public void click(View v, int position) {

                                }
                            });
                }
                break;
        }

    }

    @OnClick({R.id.tv_contact_doctor, R.id.tv_copy, R.id.tv_report_detail})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_doctor:
                // Requests doctors with an empty name; the answer arrives in SuccessBack under tag
                // 1.
                mPresenter.getDoctors("");
                break;
            case R.id.tv_copy:
                // Copies the displayed text, so whatever getByEmpty put in the view is what gets
                // copied.
                ClipBoardUtil.push("text", tvAssessmentCode.getText().toString());
                ToastUtils.showShort("评估编号复制成功");
                break;
            case R.id.tv_report_detail:
                // Relies on headBean having been set by the tag 0 response. State 1 selects the
                // questionnaire path, matching the label set in setData.
                if (headBean.getState() == 1) {
                    // Authenticated users go straight to the questionnaire. Otherwise the
                    // real-name route receives type 1 and the questionnaire URL built from the
                    // same three header values.
                    if (DataHelper.isAuth()) {
                        JumpUtil.toAssessmentUser(headBean.getTaskCode(), headBean.getQuestionnaireId(),
                                headBean.getCode());
                    } else {
                        ARouter.getInstance().build("/app/app_my_real_name")
                                .withInt("type", 1)
                                .withString("url", JumpUtil.getAssessmentUserUrl(
                                        headBean.getTaskCode(), headBean.getQuestionnaireId(),
                                        headBean.getCode()))
                                .navigation();
                    }
                } else {
                    // Any other state opens the report with the share text and the share image, or
                    // with an empty string when no share object came back.
                    JumpUtil.toAssessmentReport(headBean.getTaskCode(), headBean.getPlanName(), getShareContent(),
                            assessmentShareBean != null ? assessmentShareBean.getShareImg() : "");
                }
                break;
        }
        // The base handler still runs after the local case.
        super.onViewClicked(view);
    }
}
