/*
 * Shows the current user's family group: its name, a QR code entry and the member list, with add,
 * remove, rename and exit actions. Each resume, and each matching bus event, calls refresh, which
 * creates the presenter if needed and requests the family info. The result comes back through
 * SuccessBack with tag 0 and fills the screen via setData. Remove, rename and exit go through the
 * presenter, and their success tags either reload the screen or close it. The bus subscription
 * lasts from initListener until onDestroy.
 */
package com.evnolio.deerstewardphone.family.group;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.BaseAdapterListener;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.commonui.widgets.popup.BottomSurePopu;
import com.raldadex.commonui.widgets.recyclerview.CommonListView;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;
import com.evnolio.base.bean.my.FamilyDevInfo;
import com.evnolio.base.bean.my.MemberDevsBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;

public class FamilyListActivity extends BaseActivity<FamilyListPresenter> implements FamilyListContract.View, BottomSurePopu.PopuClickInterface {

    @BindView(R.id.stv_name)
    SuperTextView stvName;
    @BindView(R.id.riv_qr_code)
    RadiusImageView rivQrCode;
    @BindView(R.id.stv_qr_code)
    SuperTextView stvQrCode;
    @BindView(R.id.tv_family_member)
    TextView tvFamilyMember;
    @BindView(R.id.clv_member_list)
    CommonListView clvMemberList;
    @BindView(R.id.rb_add)
    RoundButton rbAdd;
    @BindView(R.id.rb_exit)
    RoundButton rbExit;

    /**
     * Copied from familyDetail in setData before the list is built, because row binding reads it
     * to decide whether remove controls appear.
     */
    private boolean isMaster = false;
    /**
     * Stays null until the first tag-0 response arrives.
     */
    private FamilyDevInfo.DataBean familyDetail;
    /**
     * Member picked with the last tapped remove control; both the confirm dialog and
     * PopuClickListen send its userId.
     */
    private MemberDevsBean releaseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_list;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "家庭群组");
        // Shows the locally stored nickname until setData replaces it with the family name.
        stvName.setRightString(DataHelper.getNickName());

    }

    private void initMemberListView() {
        // Rebuilt on every setData call with the latest member list; each row shows avatar,
        // display name, sex and an owner badge.
        clvMemberList.setData(0, R.layout.item_family_member_list, familyDetail.getMembers(), new BaseAdapterListener() {
            @Override
            public void convert(int pos, BaseViewHolder mViewHolder, Object item) {
                MemberDevsBean bean = (MemberDevsBean) item;
                // Rows without a head image use the default photo directly; otherwise Glide loads
                // the URL with the same photo as its default.
                if (StringUtils.isEmpty(bean.getHeadImg())) {
                    mViewHolder.setImageResource(R.id.iv_image, R.mipmap.ic_user_photo);
                } else {
                    GlideHelper.setDefaultImage(bean.getHeadImg(), (ImageView) mViewHolder.getView(R.id.iv_image), R.mipmap.ic_user_photo, true);
                }
                mViewHolder.setText(R.id.tv_name, DataHelper.getNickName(bean.getName(), bean.getNickName(), bean.getPhone()));
                mViewHolder.setText(R.id.tv_sex, AppUtil.getSex(bean.getSex()));
                mViewHolder.setText(R.id.tv_equipment, "1台设备");
                mViewHolder.getView(R.id.tv_equipment).setVisibility(View.GONE);
                mViewHolder.getView(R.id.tv_owner).setVisibility(bean.isMaster() ? View.VISIBLE : View.GONE);
                // The remove control shows only when the viewer is the owner and the row is not.
                // For example, an owner sees it on every other member's row, and a regular member
                // sees it on no row.
                if (isMaster) {
                    mViewHolder.getView(R.id.right).setVisibility(bean.isMaster() ? View.GONE : View.VISIBLE);
                } else {
                    mViewHolder.getView(R.id.right).setVisibility(View.GONE);
                }

                mViewHolder.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().showTopImageDlg(FamilyListActivity.this, -1,
                                "提示", "确定要删除" + bean.getName() + ",该成员持有的设备也一并会删除？", "", "", 2, new OnClickListener() {
                                    @Override
                                    public void click(View v, int code) {
                                        // Only codes below 1 remove the member; any other code
                                        // leaves the group unchanged.
                                        if (code < 1) {
                                            mPresenter.releaseMember(releaseBean.getUserId());
                                        }
                                    }
                                });
                        // Assigned right after the dialog is shown but before the user can tap it,
                        // so the confirm callback above reads this row's member.
                        releaseBean = bean;
                    }
                });
            }
        });
    }

    /**
     * Handles the bottom popup. Negative positions are ignored, type 1 removes releaseBean's user,
     * type 2 leaves the family, and any other type does nothing.
     */
    @Override
    public void PopuClickListen(View view, int position, int type) {
        if (position >= 0) {
            switch (type) {
                case 1:
                    mPresenter.releaseMember(releaseBean.getUserId());
                    break;
                case 2:
                    mPresenter.exitFamily();
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
        // Pairs with the unregister in onDestroy; onBusEvent receives events only in between.
        BusManager.getBus().register(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the group whenever the screen returns to the foreground.
        refresh();
    }


    public void refresh() {
        // initPresenter is empty, so the presenter is created here on the first refresh. onResume
        // runs this before any click handler can use mPresenter.
        if (mPresenter == null) {
            mPresenter = new FamilyListPresenter(this);
        }
        mPresenter.getFamilyInfo();
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Tags match the presenter: 0 is family info, 1 is member removed, 2 is family exited and
        // 3 is name edited. Removal and rename reload the data, and exit closes the screen.
        switch (tag) {
            case 0:
                familyDetail = ((FamilyDevInfo) data).getData();
                setData();
                break;
            case 1:
            case 3:
                refresh();
                break;
            case 2:
                finish();
                break;
        }
    }

    private void setData() {
        // A response with null data is ignored, which leaves the previous screen state in place.
        if (familyDetail != null) {
            isMaster = familyDetail.isMaster();
            stvName.setRightString(familyDetail.getFamily() != null ? familyDetail.getFamily().getFamilyName() : "");
            // The count comes from the list size, so three members put 3 in the parentheses; a
            // null list shows 0.
            tvFamilyMember.setText("家庭成员(" + (familyDetail.getMembers() == null ? "0" : familyDetail.getMembers().size()) + ")");
            initMemberListView();
            // The owner sees the add button but not exit; every other member sees exit but not
            // add.
            rbAdd.setVisibility(familyDetail.isMaster() ? View.VISIBLE : View.GONE);
            rbExit.setVisibility(familyDetail.isMaster() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void FailBack(int tag, String errMsg) {

    }

    @Override
    @OnClick({R.id.stv_name, R.id.riv_qr_code, R.id.stv_qr_code, R.id.rb_add, R.id.rb_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_name:
                showInputDialog();
                break;
            case R.id.riv_qr_code:
            case R.id.stv_qr_code:
                ARouter.getInstance().build("/app/app_family_qr").navigation();
                break;
            case R.id.rb_add:
                // Passes the family's masterId to the add-member route.
                ARouter.getInstance().build("/app/app_family_add").withString("masterId", familyDetail.getFamily().getMasterId()).navigation();
                break;
            case R.id.rb_exit:
                DialogUtil.getInstance().showTopImageDlg(this, -1,
                        "提示", "确定要退出此家庭群吗？", "", "", 2, new OnClickListener() {
                            @Override
                            public void click(View v, int code) {
                                // Uses the same confirm convention as member removal: codes below
                                // 1 exit, and the tag-2 success then finishes the activity.
                                if (code < 1) {
                                    mPresenter.exitFamily();
                                }
                            }
                        });
                break;
        }
        // Base handling runs after the local switch for every clicked view.
        super.onViewClicked(view);
    }

    private void showInputDialog() {
        // Does nothing until family info has loaded, since the field is prefilled with the current
        // family name. The dialog is not cancelable, so only its two buttons close it.
        if (familyDetail != null) {
            new MaterialDialog.Builder(this)
                    .title("家庭名称")
                    .titleGravity(GravityEnum.CENTER)
                    .content("请输入家庭名称")
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .input("请输入家庭名称", familyDetail != null && familyDetail.getFamily() != null ? familyDetail.getFamily().getFamilyName() : "", false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {

                        }
                    })
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Sends the text as typed; a tag-3 success triggers a refresh that
                            // shows the new name.
                            mPresenter.editFamilyName(dialog.getInputEditText().getText().toString());
                        }
                    })
                    .cancelable(false)
                    .show();
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription started in initListener.
        BusManager.getBus().unregister(this);
    }

    @Subscribe
    public void onBusEvent(IEvent iEvent) {
        // Only ActivityEvents for this screen's route with type 1 trigger a reload; every other
        // event is ignored.
        if (iEvent != null && iEvent instanceof ActivityEvent) {
            ActivityEvent event = (ActivityEvent) iEvent;
            if (event.getRouterValue().equals("/app/app_family_list") && event.getType() == 1) {
                refresh();
            }
        }
    }

}
