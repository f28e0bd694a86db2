/*
 * Shows the user's devices in two lists: bound devices gathered from the family device info reply,
 * and an unbound list. Loading runs refresh, then the presenter's getFamilyInfo with tag 0, then
 * SuccessBack case 0, then setData. setData flattens every member's devices into the shared list
 * field and rebuilds the bound list. Unbinding from a row's right-hand view asks for confirmation
 * in a dialog and sends an unbind request tagged 1; a successful reply triggers refresh again.
 * While alive, the screen is registered on BusManager and reloads when the bind screen posts its
 * success event.
 */
package com.evnolio.deerstewardphone.my.equipment.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.my.DeviceBean;
import com.evnolio.base.bean.my.FamilyDevInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/app_equipment_list")
public class MyEquipmentListActivity extends BaseActivity<MyEquipmentListPresenter> implements MyEquipmentListContract.View{
    @BindView(R.id.tv_bind_device)
    TextView tvBindDevice;
    @BindView(R.id.clv_bind_list)
    CommonListView clvBindList;
    @BindView(R.id.ll_bind)
    LinearLayout llBind;
    @BindView(R.id.ll_bind_empty)
    LinearLayout llBindEmpty;
    @BindView(R.id.tv_add_device)
    TextView tvAddDevice;
    @BindView(R.id.clv_unbind_list)
    CommonListView clvUnbindList;
    @BindView(R.id.tv_unbind_empty)
    TextView tvUnbindEmpty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_equipment_list;
    }

    @Override
    protected void initParam() {
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1,"我的设备");
        // Only the unbound list is built here; the bound list waits for the first family info
        // reply.
        initUnBindListView();
    }

    /**
     * Holds the family data from the latest tag 0 reply. It is null until a reply arrives, and
     * getDevices treats null as no devices.
     */
    private FamilyDevInfo.DataBean familyDetail;
   /**
    * Walks each member's devices in order and sets each device's owner to the name DataHelper
    * picks from the member's name, nickname and phone. All devices are returned in one new list. A
    * null family, a null or empty member list, or a null device list adds nothing; for example,
    * two members with 2 and 0 devices give a list of 2. The same DeviceBean objects are updated
    * and added.
    */
   private List<DeviceBean> getDevices(FamilyDevInfo.DataBean familyBean){
       List<DeviceBean> list=new ArrayList<>();
       if (familyBean!=null){
           List<MemberDevsBean> members = familyBean.getMembers();

           if (members!=null&&members.size()>0){
               for(MemberDevsBean memberDevsBean:members){
                   List<DeviceBean> devices = memberDevsBean.getDevices();
                   if (devices!=null&&devices.size()>0){
                       for(DeviceBean deviceBean:devices){
                           deviceBean.setOwner(
                                   DataHelper.getNickNameByData(memberDevsBean.getName(),
                                           memberDevsBean.getNickName(),memberDevsBean.getPhone()));
                          list.add(deviceBean);
                       }
                   }
               }
           }
       }
       return list;
   }



   /**
    * Bound devices from the last setData; the bound list rows and the heading count read this
    * field.
    */
   private List<DeviceBean> list;
    /**
     * With at least one device, shows the bound section with the count in its heading and binds
     * each row. Otherwise only the empty layout is shown.
     */
    private void initBindListView(){
        if (list!=null&&list.size()>0){
            llBindEmpty.setVisibility(View.GONE);
            llBind.setVisibility(View.VISIBLE);
            tvBindDevice.setText("可用设备" + "(" + list.size() + ")");
            clvBindList.setData(0, R.layout.item_device_bind_list, list,
                    new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder holder, Object o) {
                            final DeviceBean bean=(DeviceBean)o;
                            // Example: type "5" gives index 2 and "3" gives 0. Type "1" gives -2,
                            // and a value past the end of DEVICE_RESID also falls back to 0.
                            int type=   ConvertUtils.string2int(bean.getType(),5);
                            //三合一下标 3
                            type=type-3;
                            //因为type最小值为三合一，所以type-3最小值为零，当type为0 正好为三合一
                            //所以type<0时为异常
                            if (type<0||type>(Constant.DEVICE_RESID.length-1)){
                                //异常情况下取值为0
                                type=0;
                            }
                            //设置设备icon
                            GlideHelper.setDefaultImage(Constant.DEVICE_RESID[type],(ImageView)holder.getView(R.id.iv_image));
                            holder.setText(R.id.tv_name,bean.getName());
                            holder.setText(R.id.tv_model,"型号: "+bean.getModel());
                            holder.setText(R.id.tv_sn,"SN码: "+bean.getSn());
                            holder.setText(R.id.tv_owner,"持有人: "+bean.getOwner());
                            // bean is final, so the click handler sends this row's own serial
                            // number.
                            holder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    DialogUtil.getInstance().showTopImageDlg(MyEquipmentListActivity.this,-1,
                                            "提示","解绑后将不能测量健康，确定解绑吗？"
                                            ,"","",2,
                                            new OnClickListener() {
                                                @Override
                                                public void click(android.view.View view, int type) {
                                                    // Only a callback type below 1 sends the unbind
                                                    // request; its reply arrives as TYPE 1 and reloads
                                                    // the list.
                                                    if (type<1){
                                                       mPresenter.bandDevice("unBind",bean.getSn());

                                                    }
                                                }
                                            });
                                }
                            });

                        }
                    });
        }
        else {
          llBindEmpty.setVisibility(View.VISIBLE);
            llBind.setVisibility(View.GONE);
        }
    }

    /**
     * A fixed device with type 5, parsed from a JSON literal when the activity instance is
     * created. It is the only entry the unbound list shows.
     */
    private DeviceBean unbindbean=GsonUtil.gson().fromJson("{\"remarks\":null,\"createBy\":1,"
            + "\"createDate\":null,\"updateBy\":1,"
            + "\"updateDate\":null,\"delFlag\":\"1\","
            + "\"id\":\"4dbd4b14e9d54c43b61cab5db5121b6f\","
            + "\"type\":5,\"name\":\"血压血糖测试仪\",\"imsi\":\"460042371709322\","
            + "\"sn\":\"19A284822\",\"model\":\"M222G\"}",DeviceBean.class);

    /**
     * Each row shows the icon at index 2 of DEVICE_RESID whatever the bean's type. The unbind
     * button is hidden, and the bind button routes to the bind screen.
     */
    private void initUnBindListView(){
        List<DeviceBean> list=new ArrayList<>();

        list.add(unbindbean);
        if (list!=null&&list.size()>0){
            tvUnbindEmpty.setVisibility(View.GONE);
            clvUnbindList.setVisibility(View.VISIBLE);
            clvUnbindList.setData(0, R.layout.item_equipment_bind_list, list,
                    new BaseAdapterListener() {
                        @Override
                        public void convert(int position, BaseViewHolder holder, Object o) {
                            DeviceBean bean=(DeviceBean)o;

                            //设置设备icon
                            GlideHelper.setDefaultImage(Constant.DEVICE_RESID[2],(ImageView)holder.getView(R.id.iv_image));
                            holder.setText(R.id.tv_name,bean.getName());
                            holder.setText(R.id.tv_model,bean.getModel());
                            holder.getView(R.id.rb_bind).setVisibility(View.VISIBLE);
                            holder.getView(R.id.rb_unbind).setVisibility(View.GONE);
                            holder.getView(R.id.rb_bind).setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override public void onClick(View v) {
                                            ARouter.getInstance().build(
                                                    "/app/app_equipment_bind").navigation();
                                        }
                                    });
                        }
                    });
        }
        else {
            tvUnbindEmpty.setVisibility(View.VISIBLE);
            clvUnbindList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        // Paired with unregister in onDestroy; without this registration, the bind screen's
        // success event would not reach onBusEvent.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        // Creates the presenter and starts the first load in one step.
        refresh();
    }

    /**
     * Also called by the bus event and by the unbind reply. The presenter is created only on the
     * first call, and each call sends a new family info request.
     */
    public void refresh(){
        if (mPresenter==null){
            mPresenter=new MyEquipmentListPresenter(this);
        }
        mPresenter.getFamilyInfo();

    }
    /**
     * Replaces list with a fresh flattening of familyDetail and rebuilds the bound section,
     * including its empty state.
     */
    private void setData(){
         list=getDevices(familyDetail);
        initBindListView();
    }


    @Override
    public void SuccessBack(int TYPE, Object val) {
        // TYPE matches the presenter's tags. 0 is the family info reply; 1 is the unbind reply,
        // which reloads the list instead of editing it in place. Any other TYPE is ignored.
        switch (TYPE){
            case 0:
                // When getData is null, getDevices returns an empty list and the empty layout
                // appears.
                FamilyDevInfo infoBean=(FamilyDevInfo)val;
                familyDetail=infoBean.getData();

                setData();
                break;
            case 1:
                refresh();
                break;
        }

    }

    @Override
    public void FailBack(int TYPE, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        // Only an ActivityEvent for this screen's route with type 1, as the bind screen posts
        // after a successful binding, triggers a reload.
        if (event != null) {
            if (event instanceof ActivityEvent) {
                ActivityEvent eventVal = (ActivityEvent) event;
                if (eventVal.getRouterValue().equals("/app/app_equipment_list") &&
                        eventVal.getType() == 1) {
                    refresh();
                }
            }
        }
    }

    @OnClick(R.id.tv_add_device)
    public void onViewClicked() {
        // Same destination as each unbound row's bind button.
        ARouter.getInstance().build("/app/app_equipment_bind").navigation();
    }
}
