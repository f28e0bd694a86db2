/*
 * Hosts five OrderListFragment tabs in a ViewPager linked to a sliding tab strip, each with its
 * own status type. It opens on the tab index passed in the intent. It also owns the pay loading
 * dialog that the fragments show and hide, and it finishes when a "pay" event with type 4 arrives.
 */
package com.evnolio.deerstewardphone.order.list;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;

public class OrderTabActivity extends BaseActivity {

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * These titles line up with the fragment order: all (0), pending payment (1), pending receipt
     * (2), completed (3), closed (-1).
     */
    private String[] titles = new String[]{"全部", "待付款", "待收货", "已完成", "已关闭"};
    private BasePageAdapter adapter;
    private int index = 0;
    private Dialog loadDialog;

    @Override
    protected void initParam() {
        // Defaults to the first tab.
        index = getIntent().getIntExtra("index",0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_tab;
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"全部订单");
        initViewPager();
    }

    private void initViewPager() {
        fragments.add(new OrderListFragment().setType(0));
        fragments.add(new OrderListFragment().setType(1));
        fragments.add(new OrderListFragment().setType(2));
        fragments.add(new OrderListFragment().setType(3));
        // -1 is sent to the server as "-1" for the closed tab.
        fragments.add(new OrderListFragment().setType(-1));

        adapter = new BasePageAdapter(getSupportFragmentManager(),fragments,titles);

        stlTab.setTabSpaceEqual(true);
        vpPage.setAdapter(adapter);
        stlTab.setViewPager(vpPage);

        // Both are set so the pager and the tab strip open on the same tab.
        vpPage.setCurrentItem(index);
        stlTab.setCurrentTab(index);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);
    }

    @Override
    public void SuccessBack(int requestTag, Object data) {

    }

    public void showPayLoadDialog(){
        // Built on the first call and shown again later; the hide calls keep it available for
        // reuse.
        if(loadDialog==null) loadDialog = DialogUtil.getInstance().showLoadDlg(this,"支付中,请稍候...",false);
        else loadDialog.show();
    }

    public void hidePayLoadDialog(){
        if(loadDialog!=null) loadDialog.hide();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hidden on pause so it does not stay up while the user is on another screen, such as the
        // payment app.
        if(loadDialog!=null) loadDialog.hide();
    }

    @Override
    public void FailBack(int requestTag, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Fully dismissed only here; the other code paths just hide it.
        if(loadDialog!=null) loadDialog.dismiss();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) return;
        if (event instanceof ActivityEvent) {
            ActivityEvent e = (ActivityEvent) event;
            // Closes the order screen when a "pay" event with type 4 arrives.
            if (e.getRouterValue().equals("pay")&& e.getType() == 4) {
                finish();
            }
        }
    }

}
