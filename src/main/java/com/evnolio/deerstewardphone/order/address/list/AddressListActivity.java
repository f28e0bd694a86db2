/*
 * Lists the user's saved delivery addresses and lets them pick one, edit or delete it, or switch
 * its default flag. initPresenter asks the presenter for the list, and SuccessBack receives every
 * server answer by tag: a list answer rebuilds the rows, while delete, top and default answers
 * trigger a reload. In selection mode a row tap posts the chosen address on the event bus and
 * closes the screen, and closing without a pick posts a type 5 event instead. The screen listens
 * on the bus from initListener until onDestroy and reloads when a type 1 event for its route
 * arrives.
 */
package com.evnolio.deerstewardphone.order.address.list;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;
import com.evnolio.base.bean.goods.ContactBean;
import com.evnolio.base.bean.goods.ContactList;
import com.evnolio.deerstewardphone.R;

import java.util.List;

/**
 * Description：收货地址列表
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements AddressListContract.View {

    /**
     * Both views are set by AddressListActivity_ViewBinding before they are used.
     */
    @BindView(R.id.clv_list)
    CommonListView clvList;
    @BindView(R.id.ll_add)
    View llAdd;

    //当前选中的地址id
    private String selectId;

    /**
     * Read from the intent extra "type", default 0: 0 gives the selection title and rows that
     * return an address when tapped, while 1 hides the check mark and leaves rows without that
     * tap.
     */
    private int type;//1是设置

    /**
     * Replaced by each tag 0 answer just before the rows are rebuilt.
     */
    private List<ContactBean> list;

    /**
     * Stored when a delete is confirmed, because SuccessBack's tag 1 branch reads the id from here
     * to report which address was removed.
     */
    private String delContactId;
    /**
     * Set to false only when the user picks a row, so onDestroy skips its no-pick notice.
     */
    private boolean refreshParent = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initParam() {
        selectId = getIntent().getStringExtra("id");
        // An absent extra becomes empty so the selectId.equals call in each row never meets null.
        if (selectId == null) {
            selectId = "";
        }
        type = getIntent().getIntExtra("type", 0);
    }


    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, type == 0 ? "选择收货地址" : "收货地址管理");
    }

    private void initListView() {
        clvList.setData(0, R.layout.item_address_list, list, new BaseAdapterListener() {
            @Override
            public void convert(int position, BaseViewHolder helper, Object item) {
                ContactBean bean = (ContactBean) item;

                helper.setText(R.id.tv_name, bean.getName());
                helper.setText(R.id.tv_phone, bean.getPhone());
                // Removes "中国," and turns the remaining commas into spaces, then appends the
                // street part: merName "中国,A,B" with address "C" shows "A B C".
                helper.setText(R.id.tv_address, bean.getMerName().replace("中国,", "").replace(",", " ") +
                        " " + bean.getAddress());

                if (type == 1) {
                    helper.getView(R.id.iv_image).setVisibility(View.GONE);
                } else {
                    // The check mark shows only on the row whose id equals selectId, which a
                    // switch toggle also changes.
                    helper.getView(R.id.iv_image).setVisibility(selectId.equals(bean.getId()) ? View.VISIBLE : View.GONE);

                    helper.getView(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Type 12 with the whole bean hands the pick to the screen listening
                            // on this route; clearing refreshParent keeps onDestroy from also
                            // posting type 5.
                            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_address_list").setType(12)
                                    .setResult(bean));
                            refreshParent = false;
                            //选择收货地址
                            finish();
                        }
                    });
                }
                ((SwitchButton) helper.getView(R.id.sb_ios)).setOnCheckedChangeListener(null);
                ((SwitchButton) helper.getView(R.id.sb_ios)).setChecked("0".equals(bean.getIsDefault()));
                ((SwitchButton) helper.getView(R.id.sb_ios)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton view, boolean checked) {
                        // The listener was detached before setChecked, so binding a recycled row
                        // fires no request; a switch shown on means isDefault is "0", so toggling
                        // it cancels the default, and otherwise this address is made default.
                        if ("0".equals(bean.getIsDefault())) {
                            mPresenter.cancelDefault();
                        } else {
                            mPresenter.getDefault(bean.getId());
                        }
                        // Set before the server answers, so the reload after tag 3 or 4 marks this
                        // row.
                        selectId = bean.getId();
                    }
                });

                helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After an edit, the list reloads when a type 1 event for this route
                        // reaches onBusEvent.
                        ARouter.getInstance().build("/app/app_my_address_add")
                                .withInt("type", 1) //0是新增，1是编辑
                                .withSerializable("contactBean", bean)
                                .navigation();
                    }
                });

                helper.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().showTopImageDlg(AddressListActivity.this, -1,
                                "警告", "确认删除吗？",
                                "", "",2, new OnClickListener() {
                                    @Override
                                    public void click(View view, int position) {
                                        // Only a callback position below 1 deletes; the id is
                                        // saved first for SuccessBack's tag 1 branch.
                                        if (position < 1) {
                                            delContactId = bean.getId() + "";
                                            mPresenter.delContacts(bean.getId() + "");
                                        }
                                    }
                                });
                    }
                });


            }
        });
    }

    @Override
    protected void initListener() {
        BusManager.getBus().register(this);

    }

    @Override
    protected void initPresenter() {
        refresh();
    }

    public void refresh() {
        // The presenter is created here if the base class has not set one, so refresh works from
        // initPresenter onward.
        if (null == mPresenter)
            mPresenter = new AddressListPresenter(this);
        mPresenter.getContacts();
    }

    @Override
    public void SuccessBack(int tag, Object obj) {
        // Tags match the presenter's requests: 0 list, 1 delete, 2 top, 3 set default, 4 cancel
        // default.
        switch (tag) {
            case 0:
                list = ((ContactList) obj).getData();
                initListView();
                break;
            case 1:
                //删除地址
                refresh();
                // Only in selection mode is the caller told, by type 3, which address id was
                // deleted.
                if (type == 0) {
                    BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_address_list").setType(3)
                            .setResult(delContactId));
                }
                break;
            case 2://置顶
            case 3://设置默认
            case 4://取消默认
                refresh();
                break;
        }
    }

    /**
     * Failures are not handled here, so the list keeps what it last showed.
     */
    @Override
    public void FailBack(int tag, String info) {

    }

    @OnClick(R.id.ll_add)
    @Override
    public void onViewClicked(View view) {
        ARouter.getInstance().build("/app/app_my_address_add")
                .withInt("type", 0) //0是新增，1是编辑
                .navigation();
        super.onViewClicked(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Leaving selection mode without a pick posts type 5 so the caller knows no address came
        // back.
        if (refreshParent && type == 0) {
            BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_my_address_list")
                    .setType(5));
        }

        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (null != event && event instanceof ActivityEvent) {
            ActivityEvent activityEvent = (ActivityEvent) event;
            // Only type 1 for this route reloads; the 3, 5 and 12 events this screen posts on the
            // same route are ignored here.
            if (activityEvent.getRouterValue().equals("/app/app_my_address_list")) {
                if (activityEvent.getType() == 1)
                    refresh();
            }
        }
    }
}
