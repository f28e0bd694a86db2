/*
 * Lets the user pick exactly as many service beneficiaries as the "count" extra asks for, then
 * hands the picks back to the caller. Each resume, and each return with request code 100 or 101,
 * calls refresh, which has the presenter fetch the family list. SuccessBack splits the reply into
 * a selectable list (flagged entries plus complete unflagged ones) and a list of entries with a
 * missing phone or ID number. It then removes members the caller passed in and rebinds both list
 * views. Tapping an incomplete row opens the completion page, and confirming returns the picks as
 * result 101 only when the number selected equals count.
 */
package com.evnolio.deerstewardphone.family.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.common.utils.BeanUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.raldadex.commonui.widgets.recyclerview.SelectListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.family.FamilyInfo;
import com.evnolio.base.bean.family.FamilyList;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择服务受益人
 */
public class ServiceFamilyListActivity extends BaseActivity<ServiceFamilyListPresenter> implements ServiceFamilyListContract.View {
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.clv_bind_list)
    SelectListView clvBindList;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.clv_unbind_list)
    CommonListView clvUnbindList;
    @BindView(R.id.rb_sure)
    RoundButton rbSure;

    /**
     * Last list received from the server; it is split into bindList and unbindList on each
     * successful load.
     */
    private List<FamilyInfo> allList = new ArrayList<>();
    /**
     * Rows shown in the selectable list; save maps selected positions back into this list, so its
     * order must match what the view displays.
     */
    private List<FamilyInfo> bindList = new ArrayList<>();
    /**
     * Rows with an incomplete phone or ID number, shown with a link to the completion page instead
     * of a checkbox.
     */
    private List<FamilyInfo> unbindList = new ArrayList<>();
    /**
     * Members the caller already holds; setfamilyInfoListSelect removes them from bindList so they
     * cannot be picked twice.
     */
    private List<FamilyInfo> familyInfoList;
    /**
     * Selected positions copied from the list view when confirming.
     */
    private List<Integer> selects = new ArrayList<>();
    private boolean isCheck;   //是否检查选项个数
    private int count;   //可选数量

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_family_list;
    }

    @Override
    protected void initParam() {
        // Without extras the screen allows one person and keeps the count check on.
        count = getIntent().getIntExtra("count", 1);
        isCheck = getIntent().getBooleanExtra("check", true);
        // May be null when the caller passes no list; setfamilyInfoListSelect then skips
        // filtering.
        familyInfoList = (List<FamilyInfo>) getIntent().getSerializableExtra("familyInfoList");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "选择服务对象");
        tvCount.setText("最多选择" + count + "人");
        // Starts the confirm button in the same state check() produces when the selection is
        // wrong, since nothing is selected yet.
        AppUtil.changeCircleBtn(this, false, rbSure);
    }
    public void refresh() {
        // initPresenter does nothing, so the presenter is created here on the first refresh and
        // reused afterwards.
        if (mPresenter == null) {
            mPresenter = new ServiceFamilyListPresenter(this);
        }
        // The reply comes back through SuccessBack with tag 0.
        mPresenter.getFamilies();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, which also covers coming back from the add page, because that
        // page is opened without a request code.
        refresh();
    }
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initListener() {
    }

    private void initBindListView() {
        // Called after each load so the view is bound to the newly built bindList object rather
        // than the old one.
        clvBindList.setData(0, 1, R.layout.item_pic_txt_v_3, bindList, new SelectListView.SelectListener() {
            @Override
            public void convert(BaseViewHolder holder, Object o) {
                FamilyInfo bean = (FamilyInfo) o;
                // An empty head image falls back to the default user icon; otherwise Glide loads
                // it rounded.
                if (StringUtils.isEmpty(bean.getHeadImg())) {
                    holder.setImageResource(R.id.iv_image, R.mipmap.ic_user_photo);
                } else {
                    GlideHelper.setRoundImage(bean.getHeadImg(), (ImageView) holder.getView(R.id.iv_image));
                }
                holder.setText(R.id.tv_name, DataHelper.getNickName(bean.getName(), bean.getNickName(), bean.getPhone()));
                holder.setText(R.id.tv_idcard, "身份证 " + StringUtil.getIdCardByPsd(bean.getIdCard()));
                holder.setText(R.id.tv_phone, "手机号 " + bean.getPhone());

            }

            @Override
            public void onSelected(int position, View view) {
                LinearLayout ll_main = view.findViewById(R.id.ll_main);
                ImageView iv_image = view.findViewById(R.id.iv_image);
                iv_image.setImageResource(R.mipmap.ic_check_on);
                // Recomputes the confirm button after every toggle; for example, with count 2 and
                // one row ticked, check() is false.
                AppUtil.changeCircleBtn(ServiceFamilyListActivity.this, check(), rbSure);
            }

            @Override
            public void unSelected(int position, View view) {
                LinearLayout ll_main = view.findViewById(R.id.ll_main);
                ImageView iv_image = view.findViewById(R.id.iv_image);
                iv_image.setImageResource(R.mipmap.ic_check_no);
                AppUtil.changeCircleBtn(ServiceFamilyListActivity.this, check(), rbSure);
            }
        });
    }

    private void initUnBindListView() {
        clvUnbindList.setData(0, R.layout.item_pic_txt_v_3, unbindList, new BaseAdapterListener() {
            @Override
            public void convert(int i, BaseViewHolder holder, Object o) {
                FamilyInfo bean = (FamilyInfo) o;
                ((ImageView) holder.getView(R.id.iv_image)).setImageResource(R.mipmap.ic_family_edit);
                holder.getView(R.id.iv_image).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_name, DataHelper.getNickName(bean.getName(), bean.getNickName(), bean.getPhone()));
                // The status from checkMemberInfo decides which field the row shows and the prompt
                // that goes with it: 1 means the phone is bad, 2 means the ID number is.
                int isMember = checkMemberInfo(bean);
                switch (isMember) {
                    case 0:
                        holder.getView(R.id.iv_image).setVisibility(View.INVISIBLE);
                        holder.setText(R.id.tv_idcard, "身份证 " + bean.getIdCard());
                        holder.setText(R.id.tv_phone, "手机号 " + bean.getPhone() + "\n已有该服务包，不可重复购买");
                        break;
                    case 1:
                        holder.setText(R.id.tv_idcard, "身份证 " + bean.getIdCard());
                        holder.setText(R.id.tv_phone, "信息不全，请补充");
                        break;
                    case 2:
                        holder.setText(R.id.tv_idcard, "手机号 " + bean.getPhone());
                        holder.setText(R.id.tv_phone, "信息不全，请补充");
                        break;
                }
                holder.getView(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the completion page for this member with request code 100, so
                        // onActivityResult reloads the list once the user returns.
                        ARouter.getInstance().build("/app/app_family_ferfect")
                                .withSerializable("info", bean)
                                .navigation(ServiceFamilyListActivity.this, 100);
                    }
                });
            }
        });
    }

    /**
     * 拆分数据
     */
    private void operateData() {
        // With the count check off, a first pass moves status-0 entries into bindList, using the
        // same remove-and-step-back pattern as the loop below.
        if (!isCheck) {
            if (bindList == null) {
                bindList = new ArrayList<>();
            }
            if (unbindList != null && unbindList.size() > 0) {
                for (int j = 0; j < unbindList.size(); j++) {
                    int isMember = checkMemberInfo(unbindList.get(j));
                    if (isMember == 0) {
                        FamilyInfo temp = (FamilyInfo) BeanUtils.deeplyCopy(unbindList.get(j));
                        bindList.add(temp);
                        unbindList.remove(j);
                        j--;
                    }
                }
            }
        }
        if (unbindList != null && unbindList.size() > 0) {
            for (int i = 0; i < unbindList.size(); i++) {
                int isMember = checkMemberInfo(unbindList.get(i));
                if (isMember == 0) {
                } else {
                    switch (isMember) {
                        case -1://可勾选
                            // Complete entries (status -1) move into the selectable list as deep
                            // copies. For example, unbindList [A complete, B with a bad phone]
                            // ends as bindList gaining A and unbindList keeping only B.
                            FamilyInfo temp = (FamilyInfo) BeanUtils.deeplyCopy(unbindList.get(i));
                            bindList.add(temp);
                            unbindList.remove(i);
                            // Removing shifts the next element into slot i, so i steps back to
                            // avoid skipping it.
                            i--;
                            break;
                        case 1://去完善
                            break;
                        case 2://去完善
                            break;
                    }
                }
            }
        }
    }

    /**
     * An 11-character phone and an 18-character ID number return -1. A phone of any other length
     * returns 1 whatever the ID is, and a valid phone with a bad ID returns 2.
     */
    private int checkMemberInfo(FamilyInfo bean) {
        if (StringUtils.isEmpty(bean.getPhone()) || bean.getPhone().length() != 11) {
            return 1;
        } else if (StringUtils.isEmpty(bean.getIdCard()) || bean.getIdCard().length() != 18) {
            return 2;
        } else {
            return -1;
        }
    }


    /**
     * 从可选列表里去除传入的成员
     */
    private void setfamilyInfoListSelect() {
        if (familyInfoList != null && familyInfoList.size() > 0) {
            // Builds a comma-joined id string: userIds 12 and 34 produce ",,12,34". Any bindList
            // row whose userId occurs in that string is then removed.
            String ids = ",";
            for (FamilyInfo bean : familyInfoList) {
                ids += ids.length() > 0 ? "," : "";
                ids += bean.getUserId();
            }
            for (int i = 0; i < bindList.size(); i++) {
                if (ids.contains(bindList.get(i).getUserId())) {
                    bindList.remove(i);
                    i--;
                }
            }
        }
    }

    @Override
    public void SuccessBack(int tag, Object object) {
        // Tag 0 is the tag getFamilies sets on its request.
        if (tag == 0) {
            allList = ((FamilyList) object).getData();
            // A null or empty reply leaves bindList and unbindList as they were before this load.
            if (allList != null && allList.size() > 0) {
                bindList = new ArrayList<>();
                unbindList = new ArrayList<>();
                for (int i = 0; i < allList.size(); i++) {
                    if (allList.get(i).isFlag()) {
                        bindList.add(allList.get(i));
                    } else {
                        unbindList.add(allList.get(i));
                    }
                }
            }
            // Order matters: the split comes first, then complete entries are promoted, then
            // passed-in members are removed, and only then are the views bound so they show the
            // final lists.
            operateData();
            setfamilyInfoListSelect();
            initBindListView();
            initUnBindListView();
        }
    }

    private boolean check() {
        // Requires exact equality, so selecting fewer or more people than count both fail.
        if (clvBindList.getSelects() != null && clvBindList.getSelects().size() == count) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    @OnClick({R.id.ll_add, R.id.rb_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                ARouter.getInstance().build("/app/app_family_add").navigation();
                break;
            case R.id.rb_sure:
                save();
                break;
        }
    }

    private void save() {
        if (check()) {
            selects = clvBindList.getSelects();
            List<FamilyInfo> list = new ArrayList<>();
            for (Integer i : selects) {
                // Positions outside bindList are skipped rather than throwing.
                if (i >= 0 && i < bindList.size()) {
                    list.add(bindList.get(i));
                }
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", (Serializable) list);
            intent.putExtras(bundle);
            // Returns the picked members under "info" with result code 101.
            setResult(101, intent);
            finish();
        } else {
            // On a mismatch, shows a toast and redraws the button from the current selection.
            ToastImgUtil.showShort("所勾选人数需要与购买商品份数保持一致");
            AppUtil.changeCircleBtn(this, check(), rbSure);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 comes from the completion page; either code reloads so edited members can move into
        // the selectable list.
        if (requestCode == 100 || requestCode == 101) {
            refresh();
        }
    }

    @Override
    public void FailBack(int tag, String eMessage) {

    }
}
