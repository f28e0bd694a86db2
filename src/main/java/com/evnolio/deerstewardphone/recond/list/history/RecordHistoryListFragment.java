/*
 * Shows one member's paged blood record history in a pull-to-refresh list. The caller sets the
 * type and the member through the chained setters before the view is set up. Initialization
 * creates the adapter, labels the header, and asks the presenter for the first page. Each response
 * is unwrapped into rows and passed to the base list loader together with its page and error flag.
 */
package com.evnolio.deerstewardphone.recond.list.history;

import android.widget.TextView;

import butterknife.BindView;

import com.raldadex.commonui.base.SmartListFragment;
import com.evnolio.base.bean.my.MembersBean;
import com.evnolio.base.bean.recond.BloodData;
import com.evnolio.base.bean.recond.BloodHistoryList;
import com.evnolio.deerstewardphone.R;

import java.util.List;

public class RecordHistoryListFragment extends SmartListFragment<RecordHistoryListPresenter, RecordHistoryListAdapter> implements RecordHistoryListContract.View {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private int type;
    private MembersBean membersBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_history_list;
    }

    @Override
    protected void initView(android.view.View parentView) {
        // The adapter is assigned before the superclass setup runs, so the field is already set
        // when that setup uses it.
        adapter = new RecordHistoryListAdapter();
        super.initView(parentView);
        setTitleView();
    }

    private void setTitleView() {
        // A type of 1 selects the pressure and heart rate headers, and any other value selects the
        // sugar headers.
        tvType.setText(type == 1 ? "血压值(mmHg)" : "血糖值(mmol/L)");
        tvOther.setText(type == 1 ? "心率(次/分)" : "测量时间段");
        tvTime.setText("测量时间");
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initListener() {
        // Listeners are only attached when the layout supplied a refresh view.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.refresh());
            refreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.loadMore());
        }
    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    /**
     * The presenter is created lazily on the first call. Without a member nothing is requested, so
     * setMembersBean must be called before setup, or refresh called again later.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new RecordHistoryListPresenter(this);
        }
        if (membersBean != null) {
            // The type and person id are pushed into the presenter before refresh because the
            // request it sends reads both.
            mPresenter.setType(type).setPersonId(membersBean.getUserId()).refresh();
        }
    }

    @Override
    public void setData(int page, Object data, boolean error) {
        List<BloodData.BloodListBean> listBeans = null;
        if (data != null) {
            BloodHistoryList list = (BloodHistoryList) data;
            if (list.getData() != null) {
                listBeans = list.getData().getRows();
            }
        }
        setLoadDataResult(adapter, listBeans, page, error);
    }

    @Override
    protected void onReloadClick(android.view.View view, int page) {

    }

    @Override
    public void FailBack(int requestCode, String err) {

    }

    @Override
    public void SuccessBack(int requestCode, Object result) {

    }

    /**
     * Returns this so the type and member can be set in one chain.
     */
    public RecordHistoryListFragment setType(int type) {
        this.type = type;
        return this;
    }

    public RecordHistoryListFragment setMembersBean(MembersBean membersBean) {
        this.membersBean = membersBean;
        return this;
    }
}
