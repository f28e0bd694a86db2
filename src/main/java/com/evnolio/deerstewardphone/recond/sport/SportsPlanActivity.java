/*
 * Shows one sports plan. If the intent carries a personId, the plan is that person's newest
 * report; otherwise it is the report for the intent's taskCode. initPresenter relies on initParam
 * having already stored both extras to choose the request. The reply comes back through
 * SuccessBack under tag 0 and fills the text views through setData. A failure changes nothing on
 * screen.
 */
package com.evnolio.deerstewardphone.recond.sport;

import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.base.bean.recond.SportsPlanInfo;
import com.evnolio.deerstewardphone.R;

public class SportsPlanActivity extends BaseActivity<SportsPlanPresenter> implements SportsPlanContract.View {

    @BindView(R.id.tv_daily_total)
    TextView tvDailyTotal;
    @BindView(R.id.tv_semih_complete)
    TextView tvSemihComplete;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.tv_strength)
    TextView tvStrength;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    private String taskCode;
    private String personId;
    /**
     * Holds the last plan loaded, and stays null until a reply that carries data arrives.
     */
    private SportsPlanInfo.DataBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sports_plan;
    }

    @Override
    protected void initParam() {
        personId = getIntent().getStringExtra("personId");
        taskCode = getIntent().getStringExtra("taskCode");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "运动方案");
    }

    @Override
    protected void initListener() {

    }

    private void setData(){
        if(info != null){
            // The two step counts get the 步 suffix; cycle and strength are shown as received.
            tvDailyTotal.setText(info.getDailyTotal() + "步");
            tvSemihComplete.setText(info.getSemihComplete() + "步");
            tvCycle.setText(info.getCycle());
            tvStrength.setText(info.getStrength());
        }
    }


    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new SportsPlanPresenter(this);
        }
        // A null or empty personId falls back to the task-code lookup, even when taskCode is
        // missing too.
        if (!StringUtils.isEmpty(personId)) {
            mPresenter.getNewestMotionReport(personId);
        } else {
            mPresenter.gettMotionReport(taskCode);
        }
    }

    @Override
    public void SuccessBack(int tag, Object object) {
        // Both presenter requests reply under tag 0, so this branch handles either one. A reply
        // whose data is null leaves the views as they were.
        if (tag == 0) {
            SportsPlanInfo result = (SportsPlanInfo) object;
            if(result.getData() != null){
                info = result.getData();
                setData();
            }
        }
    }

    /**
     * Nothing is shown here; the requests are built with setShowHTTPError(true) for HTTP errors.
     */
    @Override
    public void FailBack(int tag, String ex) {

    }

}
