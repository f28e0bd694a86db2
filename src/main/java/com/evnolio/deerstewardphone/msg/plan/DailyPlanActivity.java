/*
 * Screen that, once its presenter exists, requests the newest motion report for the person id from
 * its launch intent, and keeps the reply's data when a tag 0 reply carries any. The title bar gets
 * a fixed caption, and failures are left to the presenter's request, which is marked to show HTTP
 * errors.
 */
package com.evnolio.deerstewardphone.msg.plan;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.base.bean.recond.SportsPlanInfo;
import com.evnolio.deerstewardphone.R;

/**
 * 日常指标检测方案
 */
public class DailyPlanActivity extends BaseActivity<DailyPlanPresenter> implements DailyPlanContract.View {
    private String personId;
    private SportsPlanInfo.DataBean info;
    @Override
    protected void initParam() {
        // A missing extra leaves personId null, and it is passed to the request as it is.
        personId = getIntent().getStringExtra("personId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_plan;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"日常指标检测方案");
    }

    private void setData(){

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is built only once, but each call to this method still sends a new report
        // request.
        if (mPresenter == null) {
            mPresenter = new DailyPlanPresenter(this);
        }
        mPresenter.getNewestMotionReport(personId);
    }

    @Override
    public void SuccessBack(int tag, Object o) {
        // Tag 0 is the tag DailyPlanPresenter gives its report request; a reply whose data is null
        // keeps the earlier info.
        if (tag==0){
            SportsPlanInfo info = (SportsPlanInfo) o;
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
