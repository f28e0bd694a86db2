/*
 * Hosts the doctor list screen: initView creates a DoctorListFragment and places it in the fl_main
 * container. The callbacks and other setup hooks are empty because the fragment does its own
 * loading and tap handling.
 */
package com.evnolio.deerstewardphone.doctor.list;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldadex.commonui.base.BaseActivity;
import com.evnolio.deerstewardphone.R;

public class DoctorListActivity extends BaseActivity {
    private DoctorListFragment fragment;
    @Override
    public void SuccessBack(int tag, Object obj) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    protected void initView() {
        fragment = new DoctorListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace, not add, so the container ends up holding just this fragment.
        transaction.replace(R.id.fl_main, fragment);
        transaction.commit();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }
}
