/*
 * Shows a two-tab message centre: a notice list and a chat list fragment sit in a pager whose
 * adapter pairs them by index with the titles array. The sliding tab strip is tied to that pager,
 * so tabs and pages stay in step. showDot lets callers put an unread badge on a tab by its index.
 */
package com.evnolio.deerstewardphone.msg;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.msg.chat.ChatListFragment;
import com.evnolio.deerstewardphone.msg.notice.NoticeListFragment;

import java.util.ArrayList;

public class MsgTabActivity extends BaseActivity {

    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;

    /**
     * Order matters: index 0 is the notice list and index 1 the chat list, matching titles and the
     * type index passed to showDot.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BasePageAdapter adapter;
    private NoticeListFragment noticeListFragment;
    private ChatListFragment chatListFragment;
    private String[] titles = {"通知",
            "聊天"};

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "消息中心");
        noticeListFragment = new NoticeListFragment();
        chatListFragment = new ChatListFragment();
        fragments.add(noticeListFragment);
        fragments.add(chatListFragment);
        adapter =
                new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        stlTab.setTabSpaceEqual(true);
        // The strip takes its tabs from the pager's adapter, so the adapter is set on the pager
        // before setViewPager is called.
        vpPage.setAdapter(adapter);
        stlTab.setViewPager(vpPage);
        vpPage.setCurrentItem(0);

        initListener();
    }

    @Override
    protected void initListener() {
        // Both callbacks are empty; tab taps still switch pages because the strip is bound to the
        // pager.
        stlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void FailBack(int requestCode, String error) {

    }

    @Override
    public void SuccessBack(int requestCode, Object obj) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_tab;
    }

    /**
     * type is a tab index (0 notices, 1 chat). A positive count shows a badge with a fixed margin,
     * while zero or a negative count hides it; e.g. showDot(1, 3) badges the chat tab with 3.
     */
    public void showDot(int type, int unreadNumber) {
        if (unreadNumber > 0) {
            stlTab.showMsg(type, unreadNumber);
            stlTab.setMsgMargin(type, 70f, 10f);
        } else {
            stlTab.hideMsg(type);
        }

    }
}
