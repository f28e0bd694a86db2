/*
 * Shows a member's measurement records in a three-page tabbed pager: a pending-assignment page,
 * then two history pages built with types 1 and 2. initParam reads the member bean and an int
 * "type" from the launching Intent, and builds a display name only when the bean is present.
 * initView then puts that name in the title and builds the pager. The presenter is created on
 * demand, and the success and failure callbacks do nothing here.
 */
package com.evnolio.deerstewardphone.recond.list;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.widgets.viewpager.BasePageAdapter;
import com.evnolio.base.bean.my.MembersBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.recond.list.distribution.RecordSendFragment;
import com.evnolio.deerstewardphone.recond.list.history.RecordHistoryListFragment;

import java.util.ArrayList;

public class RecordListTabActivity extends BaseActivity<RecordListTabPresenter> implements RecordListTabContract.View {


    @BindView(R.id.stl_tab)
    SlidingTabLayout stlTab;
    @BindView(R.id.vp_page)
    ViewPager vpPage;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private BasePageAdapter adapter;
    /**
     * Titles must stay in the same order as the fragments added in initViewPager, because the
     * adapter pairs them by index.
     */
    private String[] titles = new String[]{"待分配", "血压记录", "血糖记录"};
    private int type;
    /**
     * Defaults to empty, so without a member bean the title shows only the suffix.
     */
    private String name = "";
    private MembersBean membersBean;


    @Override
    protected void initParam() {
        membersBean = (MembersBean) getIntent().getSerializableExtra("membersBean");
        if (membersBean != null)
            name = DataHelper.getNickName(membersBean.getName(), membersBean.getNickName(), membersBean.getPhone());
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, name + "的测量");
        initViewPager();
    }

    private void initViewPager() {
        // Guard so the three pages and the adapter are built only once if initViewPager runs
        // again.
        if (fragments.size() == 0) {
            // The pending page gets the member's user id, or an empty string when no bean was
            // passed.
            fragments.add(new RecordSendFragment().setUserId(membersBean != null ? membersBean.getUserId() : ""));
            fragments.add(new RecordHistoryListFragment().setType(1).setMembersBean(membersBean));
            fragments.add(new RecordHistoryListFragment().setType(2).setMembersBean(membersBean));
            adapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
            stlTab.setTabSpaceEqual(true);
            vpPage.setAdapter(adapter);
            stlTab.setViewPager(vpPage);
            stlTab.setIndicatorWidthEqualTitle(true);
        }
        // The Intent type picks a history page, offset by one past the pending tab: type 0 gives
        // page 1 and type 1 gives page 2, while type 2 gives 3, which is not below 3, so it falls
        // back to page 1.
        vpPage.setCurrentItem(type + 1 < titles.length ? 1 + type : 1);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null)
            mPresenter = new RecordListTabPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_list_tab;
    }

    @Override
    public void SuccessBack(int tag, Object o) {

    }

    @Override
    public void FailBack(int tag, String msg) {

    }

}
