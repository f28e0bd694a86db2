/*
 * Shows shipment tracking for one waybill. The postal number comes from the launching intent, and
 * the presenter fetches delivery data for it. SuccessBack stores the response, fills the company
 * and waybill labels and builds a timeline list from the response's traces. The copy label puts
 * the waybill code on the clipboard once data has arrived. The result callback, the row binder and
 * the click handler all share the list and response fields.
 */
package com.evnolio.deerstewardphone.order.logistics;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.ClipBoardUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.order.LogisticsInfo;
import com.evnolio.deerstewardphone.R;

import java.util.List;

/**
 * 物流详情界面
 */
public class LogisticsDetailActivity extends BaseActivity<LogisticsDetailPresenter> implements LogisticsDetailContract.View {

    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_waybill_no)
    TextView tvWaybillNo;
    @BindView(R.id.tv_copy_no)
    TextView tvCopyNo;
    @BindView(R.id.clv_list)
    CommonListView clvList;
    /**
     * Read from the "postalNum" extra and passed as is to the delivery request; it is null if the
     * launcher set no such extra.
     */
    private String postalNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initParam() {
        postalNum = getIntent().getStringExtra("postalNum");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "物流详情");
    }

    private void initListView() {
        // A null or empty trace list hides the list view rather than showing an empty timeline.
        if (list != null && list.size() > 0) {
            clvList.setData(0, R.layout.item_logistics_detail, list, new BaseAdapterListener() {
                @Override
                public void convert(int position, BaseViewHolder helper, Object item) {
                    LogisticsInfo.TracesBean traces = (LogisticsInfo.TracesBean) item;
                    // Rows are drawn as a timeline. With three traces, row 0 hides its upper
                    // connector and gets the green dot, row 2 hides its lower connector, and row 1
                    // shows both connectors with a gray dot. The size is read from the list field
                    // at bind time.
                    helper.setVisible(R.id.v_top, helper.getLayoutPosition() != 0);
                    helper.setVisible(R.id.v_bottom, helper.getLayoutPosition() != list.size() - 1);
                    helper.setImageResource(R.id.iv_image, (helper.getLayoutPosition() == 0 ? R.mipmap.ic_step_point_green : R.mipmap.ic_step_point_gray));
                    helper.setText(R.id.tv_content, traces.getAcceptStation());
                    helper.setText(R.id.tv_time, traces.getAcceptTime());

                    // The layout listener reads only this holder's views, so each row view gets it once.
                    if (helper.getView(R.id.ll_right).getTag(R.id.ll_right) != null) {
                        return;
                    }
                    helper.getView(R.id.ll_right).setTag(R.id.ll_right, Boolean.TRUE);

                    helper.getView(R.id.ll_right).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int bottomHeight = helper.getView(R.id.ll_right).getMeasuredHeight();
                            ViewGroup.LayoutParams lp = helper.getView(R.id.v_bottom).getLayoutParams();
                            // The lower connector is stretched to the right column's measured
                            // height minus 29dp. For example, a 120px column at 3x density, where
                            // 29dp is 87px, gives 33px. Set only on a change: setting it asks for
                            // another layout, which calls this listener again.
                            if (lp.height != bottomHeight - ConvertUtils.dp2px(29)) {
                                lp.height = bottomHeight - ConvertUtils.dp2px(29);
                                helper.getView(R.id.v_bottom).setLayoutParams(lp);
                            }
                        }
                    });
                }
            });
        } else {
            clvList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new LogisticsDetailPresenter(this);
        }
        // Sends the request with postalNum, which stays null unless initParam has already read the
        // extra.
        mPresenter.getDelivery(postalNum);
    }

    /**
     * Set only in SuccessBack; the row binder reads its size to find the last row.
     */
    private List<LogisticsInfo.TracesBean> list;
    private LogisticsInfo logisticsInfo;

    private void setData() {
        // The labels keep their layout text when the response has no data part.
        if (logisticsInfo != null && logisticsInfo.getData() != null) {
            tvCompany.setText("快递公司: " + logisticsInfo.getData().getShipperName());
            tvWaybillNo.setText("运单号: " + logisticsInfo.getData().getLogisticCode());
        }
    }

    @Override
    public void SuccessBack(int tag, Object obj) {
        switch (tag) {
            // Tag 0 is the tag the presenter gives the delivery request. A response without a data
            // part leaves list null, so initListView hides the list.
            case 0:
                logisticsInfo = (LogisticsInfo) obj;
                list = logisticsInfo.getData() != null ? logisticsInfo.getData().getTraces() : null;
                setData();
                initListView();
                break;
        }
    }

    @Override
    public void FailBack(int code, String message) {
    }

    @OnClick({R.id.tv_copy_no})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_no:
                // Before data arrives, a tap does nothing and shows no toast.
                if (logisticsInfo != null && logisticsInfo.getData() != null) {
                    ClipBoardUtil.push("text", logisticsInfo.getData().getLogisticCode());
                    ToastUtils.showShort("运单号复制成功");
                }
                break;
        }
        // Runs for every click, after the copy case has been handled.
        super.onViewClicked(view);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
