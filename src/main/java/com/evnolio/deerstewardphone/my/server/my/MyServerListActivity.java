/*
 * Lists a person's service packages. initParam reads userId and name from the intent, and initView
 * sets the title and calls initListView, which hides the list because no data has arrived yet.
 * initPresenter then calls refresh, which asks the presenter for the list. SuccessBack with tag 0
 * stores the result and calls initListView again to rebuild the rows. Each row shows a state badge
 * and an action button chosen from the package's numeric state code. The button opens either the
 * agreement page or the service detail page through ARouter.
 */
package com.evnolio.deerstewardphone.my.server.my;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.noober.background.drawable.DrawableCreator;
import com.evnolio.base.URLS;
import com.evnolio.base.bean.service.ServiceNew;
import com.evnolio.base.bean.service.ServiceNewBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.utils.ServiceUtil;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;

import java.util.List;

public class MyServerListActivity extends BaseActivity<MyServerListPresenter> implements MyServerListContract.View {

    @BindView(R.id.clv_list)
    CommonListView clvList;


    private String name;
    private String userId;
    /**
     * Created with the activity, so showUnAcitonDialog can close it without first checking whether
     * it exists.
     */
    private UnactionDialog unactionDialog = new UnactionDialog();
    /**
     * Stays null until the first tag 0 result, and initListView treats null and empty alike.
     */
    private List<ServiceNew> serviceInfoList;
    private String selectServiceId;

    @Override
    protected void initParam() {
        // userId may be absent; initView and refresh both go ahead with whatever value is read
        // here.
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initView() {
        String title = "";
        // With no userId the title is "服务包". If userId equals the logged-in user's id it becomes
        // "我的服务包"; otherwise the passed name is put in front, such as name + "的服务包".
        if (StringUtils.isEmpty(userId)) {
            title = "服务包";
        } else {
            title = (userId.equals(DataHelper.getUserId()) ? "我" : name) + "的服务包";
        }
        toolBarHelper.setTitleBarType(1, title);
        initListView();
    }


    /**
     * The three badge backgrounds share the same corner radii and gradient angle and differ only
     * in colours. The switch below picks one per row by state.
     */
    private void initListView() {
        Drawable yDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#FBB567"), Color.parseColor("#FE880E"))
                .build();

        Drawable bDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#32D9FC"), Color.parseColor("#5B92FA"))
                .build();

        Drawable gDrawable = new DrawableCreator.Builder()
                .setCornersRadius(ConvertUtils.dp2px(10), 0, 0, ConvertUtils.dp2px(3))
                .setGradientAngle(90)
                .setGradientColor(Color.parseColor("#CFD1D1"), Color.parseColor("#888888"))
                .build();

        // Reached from initView before any data and again after each load; with a null or empty
        // list the whole list is hidden.
        if (serviceInfoList != null && serviceInfoList.size() > 0) {
            clvList.setVisibility(View.VISIBLE);
            clvList.setData(0, R.layout.item_my_server_head, serviceInfoList, new BaseAdapterListener() {
                @Override
                public void convert(int pos, BaseViewHolder holder, Object data) {
                    ServiceNew bean = (ServiceNew) data;
                    holder.getView(R.id.tv_server_state).setBackground(yDrawable);
                    holder.setText(R.id.tv_name, bean.getServiceListName());
                    // Shows specifications and unit joined by a slash, for example "30" and "天"
                    // give "30/天". With null specifications the text is empty.
                    holder.setText(R.id.tv_count_day, bean.getSpecifications() != null ? bean.getSpecifications() + "/" + bean.getUnit() : "");
                    holder.setText(R.id.tv_doctor, bean.getServiceProvider());

                    // A null or non-numeric state parses to 0 and falls to the default branch. A
                    // state of "301" gives 301, the blue badge and "服务中".
                    int state = com.raldadex.common.utils.ConvertUtils.string2int(bean.getState(), 0);
                    switch (state) {
                        case 201:
                        case 202:
                            holder.getView(R.id.tv_server_state).setBackground(yDrawable);
                            holder.setText(R.id.tv_server_state, "待激活");
                            holder.setText(R.id.tv_server_action, "立即激活");
                            break;
                        case 301:
                        case 302:
                            holder.getView(R.id.tv_server_state).setBackground(bDrawable);
                            holder.setText(R.id.tv_server_state, "服务中");
                            holder.setText(R.id.tv_server_action, "服务进度");
                            break;
                        // Every code other than 201, 202, 301 and 302, including the 0 fallback,
                        // is shown as finished with the grey badge.
                        default:
                            holder.getView(R.id.tv_server_state).setBackground(gDrawable);
                            holder.setText(R.id.tv_server_state, "已完成");
                            holder.setText(R.id.tv_server_action, "查看服务");
                    }

                    // Opens the introduction page keyed by this row's orderNo, whatever the state.
                    holder.getView(R.id.tv_server_info).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/app/app_server_introduce")
                                    .withString("orderNo", bean.getOrderNo())
                                    .navigation();
                        }
                    });

                    holder.getView(R.id.tv_server_action).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // state is captured per row when the row is bound, so the branch
                            // follows the state shown on the badge.
                            if(state == 201 || state == 202){
                                selectServiceId = bean.getId();
                                //未激活
                                String h5BaseUrl = URLS.BASE_WEB_URL;
                                // Pending packages open the agreement page with the row's own url
                                // and id, and type 0.
                                ARouter.getInstance().build("/app/app_server_agreement")
                                        .withString("url", bean.getUrl())
                                        .withString("title", "服务包协议")
                                        .withString("serviceId", bean.getId())
                                        .withInt("type", 0)
                                        .navigation();
                            }else{
                                // Any other state opens service detail; a null id or code is
                                // passed as an empty string rather than null.
                                ARouter.getInstance().build("/app/app_service_detail")
                                        .withString("personId", bean.getPersonId())
                                        .withString("name", bean.getPersonName())
                                        .withString("serviceId", bean.getId() != null ? bean.getId() : "")
                                        .withString("serviceBagCode", bean.getCode() != null ? bean.getCode() : "")
                                        .navigation();
                            }
                        }
                    });
                }
            });
        } else {
            clvList.setVisibility(View.GONE);
        }
    }

    /**
     * Closes any dialog already showing before deciding. A new dialog is shown only when the count
     * is above zero, and the countdown text is passed only when exactly one package is pending.
     */
    private void showUnAcitonDialog() {
        if (unactionDialog != null)
            unactionDialog.closeDialog();

        int count = ServiceUtil.getUnActionServiceCount();
        if (count > 0) {
            unactionDialog.getUnActionDialog(this, count, count == 1 ? ServiceUtil.getCountDownTime() + "" : "");
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the first load from presenter setup, so the list fills in after initView has already
     * hidden it.
     */
    @Override
    protected void initPresenter() {
        refresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_server_list;
    }

    /**
     * Creates the presenter on first use, so refresh can run even if the base class has not set
     * mPresenter yet.
     */
    public void refresh() {
        if (mPresenter == null) {
            mPresenter = new MyServerListPresenter(this);
        }

        mPresenter.getPersonSerBagList(userId);
    }


    /**
     * Failures are ignored here, so the list keeps whatever it last showed.
     */
    @Override
    public void FailBack(int tag, String message) {
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0://列表信息
                // Replaces the whole list with the response and rebuilds the adapter, rather than
                // merging into the old rows.
                ServiceNewBean serviceInfoBean = (ServiceNewBean) data;
                serviceInfoList = serviceInfoBean.getData();
                initListView();
                break;
            // Tag 1 is the tag of activateService, so a successful activation reloads the list to
            // show the new states.
            case 1:
                refresh();
                break;
        }
    }
}
