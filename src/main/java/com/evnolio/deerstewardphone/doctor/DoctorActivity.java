/*
 * Hosts a single DoctorFragment that shows one doctor's details, under a titled toolbar. The
 * doctor record arrives as a serializable "info" intent extra. It is read in initParam and passed
 * to the fragment's constructor in initView, so it must be read before the fragment is built. If
 * the extra is absent, the fragment receives null.
 */
package com.evnolio.deerstewardphone.doctor;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.deerstewardphone.R;

/**
 * 医生详情
 */
public class DoctorActivity extends BaseActivity {


    private NurseInfo.DataBean infoBean;

    private DoctorFragment fragment;
    @BindView(R.id.fl_main)
    FrameLayout flMain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor;
    }

    @Override
    protected void initParam() {
        // The cast fails only if "info" holds a different type. A missing extra simply yields
        // null.
        infoBean = (NurseInfo.DataBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initView() {
        // The fragment gets the record through its constructor rather than arguments, so nothing
        // here restores it on its own.
        fragment = new DoctorFragment(infoBean);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Uses replace rather than add, so whatever was in fl_main is swapped out. commit() only
        // schedules the transaction, so the fragment attaches later.
        transaction.replace(R.id.fl_main, fragment);
        transaction.commit();

        toolBarHelper.setTitleBarType(1, "医生详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
    }


    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }


}
