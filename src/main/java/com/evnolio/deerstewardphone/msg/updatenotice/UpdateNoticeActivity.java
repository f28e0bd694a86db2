/*
 * Loads the daily index report for the taskCode from its launch intent and shows the hypertension
 * and diabetes cycle and day values in text views. initPresenter creates UpdateNoticePresenter and
 * sends the request; a tag 0 reply that has data is stored in info and pushed to the views by
 * setData. The @BindView fields are filled by UpdateNoticeActivity_ViewBinding.
 */
package com.evnolio.deerstewardphone.msg.updatenotice;

import android.widget.TextView;

import butterknife.BindView;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.base.bean.msg.DayIndexInfo;
import com.evnolio.deerstewardphone.R;

/**
 * 日常指标测量方案
 */
public class UpdateNoticeActivity extends BaseActivity<UpdateNoticePresenter> implements UpdateNoticeContract.View {
    /**
     * The latest report data; it stays null until a successful reply carries data.
     */
    private DayIndexInfo.DataBean info;
    private String taskCode;
    @BindView(R.id.tv_hypertension_cycle)
    TextView tv_hypertension_cycle;
    @BindView(R.id.tv_hypertension_day)
    TextView tv_hypertension_day;
    @BindView(R.id.tv_diabetes_cycle)
    TextView tv_diabetes_cycle;
    @BindView(R.id.tv_diabetes_day)
    TextView tv_diabetes_day;
    @BindView(R.id.tv_hyperlipemia_cycle)
    TextView tv_hyperlipemia_cycle;

    @Override
    protected void initParam() {
        // A missing extra leaves taskCode null, and it is passed to the request as it is.
        taskCode = getIntent().getStringExtra("taskCode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_notice;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"日常指标测量方案");
    }

    private void setData(){
        // Each view gets an empty string when its section is missing. tv_hyperlipemia_cycle is
        // left as it is: the report's hyperlipemia section carries no values (HyperlipemiaDTO).
        if (info!=null){
            tv_hypertension_cycle.setText(info.getHypertension() != null ? info.getHypertension().getCycle() : "");
            tv_hypertension_day.setText(info.getHypertension() != null ? info.getHypertension().getDay() : "");
            tv_diabetes_cycle.setText(info.getDiabetes() != null ? info.getDiabetes().getCycle() : "");
            tv_diabetes_day.setText(info.getDiabetes() != null ? info.getDiabetes().getDay() : "");
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new UpdateNoticePresenter(this);
        }
        mPresenter.getDayIndexReport(taskCode);
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        // Tag 0 matches UpdateNoticePresenter's request tag. The cast expects a DayIndexInfo, and
        // null data leaves the views as they were.
        if (tag==0){
            DayIndexInfo info = (DayIndexInfo) o;
            if (info.getData()!=null){
                this.info = info.getData();
                setData();
            }
        }
    }

    @Override
    public void FailBack(int tag, String mssage) {

    }

}
