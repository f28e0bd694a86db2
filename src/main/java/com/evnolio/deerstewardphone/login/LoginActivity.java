/*
 * Shows a two-tab login screen, account login and quick login, in a ViewPager driven by a
 * SlidingTabLayout. Moving to the second tab copies the phone number typed on the first.
 * loginSuccess sets the login flag, opens MainActivity, logs in to IM, registers the push id and
 * closes this screen. jumpPage instead clears the flag and routes to user-info editing;
 * loginSuccess runs once that screen posts a bus event of type 1. An intent extra type of 2 shows
 * a dialog saying the account was logged in elsewhere.
 */
package com.evnolio.deerstewardphone.login;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.AppUtil;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.MainActivity;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.helper.JpushHelper;
import com.evnolio.deerstewardphone.login.account.LoginAccountFragment;
import com.evnolio.deerstewardphone.login.code.LoginCodeFragment;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;


    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Must stay in the same order as the fragments added in initViewPage: index 0 account login,
     * index 1 quick login.
     */
    private String[] titles = {"账号登录", "快捷登录"};

    private BasePageAdapter adapter;
    private LoginAccountFragment loginAccountFragment;
    private LoginCodeFragment loginCodeFragment;
    /**
     * Launch reason from the intent, -1 when the extra is absent; only 2 has an effect, in
     * onResume.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initParam() {
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "登录");
        initViewPage();
    }

    /**
     * The fragments are added before the adapter is created, and the pager gets its adapter before
     * setViewPager, so the tab layout can read the pages and titles.
     */
    private void initViewPage() {
        loginAccountFragment = new LoginAccountFragment();
        loginCodeFragment = new LoginCodeFragment();
        fragments.add(loginAccountFragment);
        fragments.add(loginCodeFragment);
        adapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        stlTab.setTabSpaceEqual(true);
        vpPage.setAdapter(adapter);
        stlTab.setViewPager(vpPage);
        vpPage.setCurrentItem(0);
    }

    @Override
    protected void initListener() {
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The phone number is copied only when the user moves to the quick-login tab;
                // returning to the account tab copies nothing back.
                if (position == 1) {
                    loginCodeFragment.setPhone(loginAccountFragment.getPhone());
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Paired with the unregister in onDestroy, so onBusEvent receives events only while this
        // activity exists.
        BusManager.getBus().register(this);
    }

    public void jumpPage() {
        // The flag stays false while the profile is still to be filled in; onBusEvent later calls
        // loginSuccess, which sets it to true.
        DataHelper.setLoginFlag(false);
        ARouter.getInstance().build("/app/app_edit_user_info")
                .withString("userId", DataHelper.getUserId())
                .navigation();

    }

    public void loginSuccess() {
        DataHelper.setLoginFlag(true);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        IMHelper.getInstance().login();
        JpushHelper.getInstance().addJpushRegisterId();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (type == 2) {
            // Reset before showing the dialog so that later resumes, such as returning from the
            // user-info screen, do not show it again.
            type = -1;
            AppUtil.showDialog("提示", "您的账号在其他地方被登录，请重新登录", "确定");
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void SuccessBack(int tag, Object data) {

    }

    @Override
    public void FailBack(int tag, String mag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            //信息维护提交
            if (activityEvent.getRouterValue().equals("/app/app_edit_user_info") && activityEvent.getType() == 1) {
                loginSuccess();
            }

        }
    }
}
