/*
 * Shows one member's latest health readings as a list of cards and sends each card's buttons to
 * the matching screen through ARouter. getPersonData fetches the readings and builds a four-row
 * list: blood pressure (type 0), blood sugar (1), temperature (2) and steps (7). It passes that
 * list to RecondListAdapter. A write-button tap stores the row's type in selectType and may open a
 * two-option popup, whose choice comes back through PopuClickListen and is routed by that stored
 * type. The view is usable only after the four-argument constructor or setData has run, because
 * those are the paths that inflate the layout.
 */
package com.evnolio.deerstewardphone.recond.bodydata;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldadex.common.utils.RxSchedulers;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.SelectListWithColPopu;
import com.raldadex.rxhttp.http.ViseHttp;
import com.evnolio.base.URLS;
import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.bean.recond.BloodPersonData;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class RecondDataView extends LinearLayout implements View.OnClickListener, SelectListWithColPopu.PopuClickInterface {

    private View mainView, ll_main;
    private RecyclerView rv_view;
    private RecondListAdapter adapter;
    /**
     * Rows currently shown; each successful fetch replaces it with a new list.
     */
    private List<BloodPersonData.BloodBean> list = null;

    private String userId;
    private SelectListWithColPopu selectListPopu;
    private Context context;
    private MemberDevsBean membersBean;
    /**
     * Type of the row whose write button opened the popup last; PopuClickListen reads it to choose
     * the input screen.
     */
    private int selectType = 0;

    /**
     * The layout-inflation constructor neither inflates nor stores context, so rv_view and adapter
     * stay null until setData is called.
     */
    public RecondDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates at once and starts a fetch for userId, showing the given list until the response
     * arrives.
     */
    public RecondDataView(Context context, List<BloodPersonData.BloodBean> list, MemberDevsBean membersBean, String userId) {
        super(context);
        this.context = context;
        this.list = list;
        this.membersBean = membersBean;
        this.userId = userId;
        initView(context);
    }


    /**
     * Inflating with this as root attaches the layout to the view itself. initRecycle then
     * replaces the adapter created here, and refresh reloads the rows from the server.
     */
    private void initView(Context context) {
        mainView = View.inflate(context, R.layout.item_recond_data, this);
        ll_main = findViewById(R.id.ll_main);
        rv_view = findViewById(R.id.rv_view);
        adapter = new RecondListAdapter();
        setUserId();
        initRecycle(context);
        refresh();
    }

    /**
     * A null member gives an empty userId, which is still sent to the server by the fetch inside
     * initView.
     */
    public void setData(Context context, MemberDevsBean membersBean) {
        this.context = context;
        this.membersBean = membersBean;
        userId = membersBean != null ? membersBean.getUserId() : "";
        initView(context);
    }


    /**
     * description: 初始化自定义属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        //获取属性值(属性)
        context.obtainStyledAttributes(attrs, com.raldadex.commonui.R.styleable.LineEditInput).recycle();
    }




    /**
     * description:列表
     */
    private void initRecycle(Context context) {
        // A new adapter is created and bound on every call.
        adapter = new RecondListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv_view.setAdapter(adapter);
        rv_view.setLayoutManager(layoutManager);
        // Binding lets the adapter resolve child views, which the item-child click listener below
        // depends on.
        adapter.bindToRecyclerView(rv_view);
        // Shows the list passed to the constructor; on the setData path the list is null until the
        // fetch fills it.
        adapter.setNewData(list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are identified by type, not position. Type 0 is blood pressure, 1 blood
                // sugar, 2 temperature and 7 steps, as set in getPersonData.
                int type = ((BloodPersonData.BloodBean) adapter.getData().get(position)).getType();
                switch (view.getId()) {
                    // The look button opens the sports plan for steps; for other rows it opens the
                    // report and passes the row bean as a Serializable.
                    case R.id.rb_look:
                        if (type == 7) {
                            ARouter.getInstance()
                                    .build("/app/app_recond_sports_plan")
                                    .withString("personId", membersBean.getUserId())
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/app/app_recond_report")
                                    .withInt("type", type)
                                    .withSerializable("bean", (Serializable) adapter.getData().get(position))
                                    .navigation();
                        }
                        break;
                    // The active query value is "4" for steps and type+1 for the others. For
                    // example, blood sugar (1) gives 1+1=2 and then "2", because the int sum is
                    // taken before string concatenation. The current time in milliseconds goes in
                    // the date parameter.
                    case R.id.rb_measure:
                        if (type == 7) {
                            ARouter.getInstance().build("/app/app_web")
                                    .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", "4", DataHelper.getToken(), membersBean.getUserId(), new Date().getTime()))
                                    .withString("title", "全部测量")
                                    .navigation();
                        } else
                            ARouter.getInstance().build("/app/app_web")
                                    .withString("url", URLS.BASE_WEB_URL + String.format("h5/distr/Statistics/index.html?active=%s&token=%s&personId=%s&date=%s", type + 1 + "", DataHelper.getToken(), membersBean.getUserId(), new Date().getTime()))
                                    .withString("title", "全部测量")
                                    .navigation();
                        break;
                    // Temperature opens its input page directly. The other types open a popup
                    // whose first option reads "设备测量" if the member has at least one device and
                    // "绑定设备" otherwise. The adapter hides the write button on step rows, so steps
                    // never reach this path.
                    case R.id.rb_write:
                        selectType = type;
                        if (type == 2) {
                            ARouter.getInstance()
                                    .build("/app/app_recond_input_temp")
                                    .withInt("type", selectType)
                                    .withString("userId", membersBean.getUserId())
                                    .navigation();
                        } else {
                            ArrayList<String> names = new ArrayList<String>(Arrays.asList("设备测量", "手动录入"));
                            ArrayList<String> devList = new ArrayList<String>(Arrays.asList("绑定设备", "手动录入"));
                            if (membersBean != null && membersBean.getDevices() != null && membersBean.getDevices().size() != 0) {
                                // The context must be an Activity here; any other context throws
                                // ClassCastException.
                                selectListPopu = new SelectListWithColPopu((Activity) context, view, RecondDataView.this, names, false, false, R.color.btn_color_green, 1);
                            } else
                                selectListPopu = new SelectListWithColPopu((Activity) context, view, RecondDataView.this, devList, false, false, R.color.btn_color_green, 1);

                        }
                        break;

                }

            }
        });
    }

    /**
     * Refetches using the stored userId, which setMembersBean does not change.
     */
    public void refresh() {
            getPersonData(userId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }


    /**
     * Changes only the member used for navigation and the adapter's userId; it neither updates the
     * userId field nor refetches.
     */
    public void setMembersBean(MemberDevsBean bean) {
        membersBean = bean;
        setUserId();
    }

    private void setUserId() {
        if (adapter != null && membersBean != null)
            adapter.setUserId(membersBean.getUserId());
    }

    /**
     * The first argument is fixed at "1"; the user id selects whose readings are returned.
     */
    public void getPersonData(String userId) {
        ViseHttp.RETROFIT().create(AppApi.class).getPersonData("1", userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(baseData -> {
                            // When data is present the list always holds four rows in the order 0,
                            // 1, 2, 7. A category with no readings gets an empty bean of its type,
                            // so its card still appears. With null data the list stays empty, and
                            // every card is cleared.
                            list = new ArrayList<>();
                            if (baseData.getData() != null) {
                                if (baseData.getData().getBloodPressure() != null && baseData.getData().getBloodPressure().size() != 0)
                                    list.add(baseData.getData().getBloodPressure().get(0).setType(0));
                                else
                                    list.add(new BloodPersonData.BloodBean().setType(0));
                                if (baseData.getData().getBloodSugar() != null && baseData.getData().getBloodSugar().size() != 0)
                                    list.add(baseData.getData().getBloodSugar().get(0).setType(1));
                                else
                                    list.add(new BloodPersonData.BloodBean().setType(1));
                                if (baseData.getData().getTemperature() != null && baseData.getData().getTemperature().size() != 0)
                                    list.add(baseData.getData().getTemperature().get(0).setType(2));
                                else
                                    list.add(new BloodPersonData.BloodBean().setType(2));
                                if (baseData.getData().getStep() != null && baseData.getData().getStep().size() != 0)
                                    list.add(baseData.getData().getStep().get(0).setType(7));
                                else
                                    list.add(new BloodPersonData.BloodBean().setType(7));

                            }
                            adapter.setNewData(list);
                        }
                        , throwable -> {
                            // A failed fetch is only logged, and the rows already shown stay as
                            // they are.
                            Log.e("RecondDataView", "getPersonData failed", throwable);

                        });

    }

    /**
     * pos 0 is the first popup option. With no devices it opens the bind screen; otherwise a
     * confirmation dialog opens the input screen for selectType. pos 1 is manual entry: blood
     * pressure (0) gets its own page, and any other type goes to the sugar page.
     */
    @Override
    public void PopuClickListen(View view, int pos, int currentPos) {
        // 0 设备测量/绑定设备 1手动录入
        if (pos == 0) {
            // 未绑定设备时跳转到绑定页
            if (membersBean == null || membersBean.getDevices() == null || membersBean.getDevices().size() <= 0) {
                ARouter.getInstance().build("/app/app_equipment_bind").navigation();
            } else
            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "测量前请确认要测量用户是否正确，并且是否已开启了测量设备哦！", "已确认", "", 1, (v, pos1) -> {
                ARouter.getInstance()
                        .build("/app/app_recond_input_info")
                        .withInt("type", selectType)
                        .withString("userId", membersBean.getUserId())
                        .navigation();
            });


        } else if (pos == 1) {
            if (selectType == 0) {
                ARouter.getInstance()
                        .build("/app/app_recond_input_manual")
                        .withInt("type", selectType)
                        .withString("userId", membersBean.getUserId())
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/app/app_recond_input_sugar")
                        .withString("userId", membersBean.getUserId())
                        .navigation();
            }
        }

    }
}
