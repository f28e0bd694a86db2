/*
 * Shows a person's service progress as a list of sections, each with a picture, title, description
 * and counts. It can also route the user to related screens or to a doctor list. initParam reads
 * the intent extras, initPresenter asks the presenter for progress data, and SuccessBack with tag
 * 0 stores it and calls initListView to fill the list. Each section gets a type code that decides
 * its button, its counts and its click route. Tag 1 results open the first doctor found, or fall
 * back to jumpDoctorList, which FailBack and the bottom button also use.
 */
package com.evnolio.deerstewardphone.my.server.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.evnolio.base.bean.im.DoctorList;
import com.evnolio.base.bean.service.ServiceSpeed;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailPresenter> implements ServiceDetailContract.View {

    @BindView(R.id.clv_list)
    CommonListView clvList;

    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * Person whose progress is shown. It is compared with the logged-in user id and passed to
     * every route opened from this screen.
     */
    private String personId;

    private String name;

    /**
     * Service list id. It is sent with the progress request and passed as servListId to the type 1
     * and type 4 routes.
     */
    private String serviceId;

    private String serviceBagCode;

    /**
     * Rows handed to the list view: one per non-null section of the progress data, in the order
     * initListView appends them.
     */
    private List<ServiceSpeed.Info> list = new ArrayList<>();

    private ServiceSpeed.DataBean serviceSpeed;

    @Override
    protected void initParam() {
        // initView and initPresenter read these fields, so they rely on this method having run
        // first.
        personId = getIntent().getStringExtra("personId");
        name = getIntent().getStringExtra("name");
        serviceId = getIntent().getStringExtra("serviceId");
        serviceBagCode = getIntent().getStringExtra("serviceBagCode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "服务进度");
        // The doctor button appears only when the viewed person is the logged-in user; otherwise
        // GONE removes it from the layout.
        tvBtn.setVisibility(personId.equals(DataHelper.getUserId())?View.VISIBLE:View.GONE);
    }

    /**
     * Builds the rows only once progress data has arrived. Null data means the list view is never
     * given data.
     */
    private void initListView() {

        if (serviceSpeed != null) {
            // Each setType call tags its section with the code that drives its row. Codes 0 to 4
            // pick a click route, negative codes hide the button, and -2 also hides the counts.
            // Null sections are skipped, so the row count varies.
            if (serviceSpeed.getGlfa() != null) {
                list.add(serviceSpeed.getGlfa().setType(2));
            }
            if (serviceSpeed.getMbda() != null) {
                list.add(serviceSpeed.getMbda().setType(0));
            }
            if (serviceSpeed.getGygz() != null) {
                list.add(serviceSpeed.getGygz().setType(2));
            }
            if (serviceSpeed.getXlga() != null) {
                list.add(serviceSpeed.getXlga().setType(4));
            }
            if (serviceSpeed.getJkkp() != null) {
                list.add(serviceSpeed.getJkkp().setType(1));
            }
            if (serviceSpeed.getYspzd() != null) {
                list.add(serviceSpeed.getYspzd().setType(-1));
            }
            if (serviceSpeed.getZxzx() != null) {
                list.add(serviceSpeed.getZxzx().setType(-2));
            }
            if (serviceSpeed.getGzgz() != null) {
                list.add(serviceSpeed.getGzgz().setType(-1));
            }
            if (serviceSpeed.getFwbjs() != null) {
                list.add(serviceSpeed.getFwbjs().setType(-1));
            }
            clvList.setData(0, R.layout.item_service_detail_list, list, new BaseAdapterListener() {
                @Override
                public void convert(int layoutPosition, BaseViewHolder helper, Object item) {
                    ServiceSpeed.Info bean = (ServiceSpeed.Info) item;

                    //配图
                    if (!StringUtils.isEmpty(bean.getPic())) {
                        GlideHelper.setDefaultImage(bean.getPic(), (ImageView) helper.getView(R.id.iv_image), R.mipmap.ic_ava, true);
                    } else {
                        // With no picture URL a fixed no-data image is shown; otherwise the URL
                        // loads with ic_ava as the default image.
                        helper.setImageResource(R.id.iv_image, R.mipmap.ic_image_nodata);
                    }
                    helper.setText(R.id.tv_title, bean.getTitle());
                    helper.setText(R.id.tv_content, bean.getDescribe());

                    //数量展示
                    helper.setText(R.id.rb_btn, "点击查看");
                    helper.getView(R.id.rb_btn).setVisibility(bean.getType() < 0 ? View.GONE : View.VISIBLE);
                    // Counts are made visible on every bind, so a reused row hidden for a type -2
                    // item shows them again; only type -2 hides them below.
                    helper.getView(R.id.ll_count).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ll_bo_count).setVisibility(View.GONE);
                    helper.setText(R.id.tv_plan_count, getCountByValue(bean.getPlanNum()));
                    helper.setText(R.id.tv_unstart_count, getCountByValue(bean.getNotStartNum()));
                    helper.setText(R.id.tv_complete_count, getCountByValue(bean.getAlreadyFulfilNum()));
                    helper.setText(R.id.tv_error_count, getCountByValue(bean.getAbnormalNum()));

                    //类型-2不展示数量
                    if (bean.getType() == -2) {
                        helper.getView(R.id.ll_count).setVisibility(View.GONE);
                    }
                    helper.getView(R.id.rb_btn).setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // Types 3 to 5 open the same inquiry-suggest route with type 2, 1 and
                            // 3 respectively; only type 4 also passes servListId.
                            switch (bean.getType()) {
                                case 0:
                                    //健康H5页面
                                    JumpUtil.toHealthH5(personId, name);
                                    break;
                                case 1:
                                    //服务信息列表
                                    ARouter.getInstance().build("/app/app_service_infomation_list").withString("personId", personId).withString("servListId", serviceId).navigation();
                                    break;
                                case 2:
                                    //疾病计划列表
                                    ARouter.getInstance().build("/app/app_disease_plan_list").withString("personId", personId).navigation();
                                    break;
                                case 3:
                                    ARouter.getInstance().build("/app/app_inquiry_suggest").withString("personId", personId).withInt("type", 2).navigation();
                                    break;
                                case 4:
                                    ARouter.getInstance().build("/app/app_inquiry_suggest").withString("personId", personId).withInt("type", 1).withString("servListId", serviceId).navigation();
                                    break;
                                case 5:
                                    ARouter.getInstance().build("/app/app_inquiry_suggest").withString("personId", personId).withInt("type", 3).navigation();

                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter once, then requests progress straight away; the answer comes back
        // through SuccessBack with tag 0.
        if (mPresenter == null) {
            mPresenter = new ServiceDetailPresenter(this);
        }
        mPresenter.getTaskSpeed(serviceId, personId);


    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                serviceSpeed = ((ServiceSpeed) data).getData();
                initListView();

                break;
            case 1:
                DoctorList doctorList = (DoctorList) data;
                // A null or empty doctor list falls back to the general doctor list instead of
                // opening a doctor page.
                if(doctorList.getData()!=null && doctorList.getData().size()>0){
                    ARouter.getInstance().build("/app/app_doctor").withSerializable("info",doctorList.getData().get(0)).navigation();
                }else{
                    jumpDoctorList();
                }
                break;
        }
    }

    @Override
    public void FailBack(int tag, String result) {
        // Only tag 1 failures are handled here; nothing in this method reacts to a failed progress
        // request.
        switch (tag) {
            case 1:
                jumpDoctorList();
                break;

        }
    }

    @OnClick({R.id.tv_btn})
    @Override
    public void onViewClicked(View view) {
        // Leaves this screen before passing the click on to the base class.
        jumpDoctorList();
        super.onViewClicked(view);
    }

    private void jumpDoctorList(){
        // Posts an ActivityEvent of type 4 with router value /app on the shared bus, then opens
        // the doctor list. finish closes this screen so it does not stay underneath.
        BusManager.getBus().post(new ActivityEvent().setRouterValue("/app").setType(4));
        ARouter.getInstance().build("/app/app_doctor_list").navigation();
        finish();
    }

    /**
     * Turns a count into display text. For example, null or "0" becomes "--", and so does any
     * value that converts to 0 with default 0, while "12" is returned unchanged.
     */
    private String getCountByValue(String number) {
        if (number == null || ConvertUtils.string2int(number, 0) == 0) {
            return "--";
        } else {
            return number;

        }
    }

}
