/*
 * Drives a screen that looks up a person by phone number and then offers registration, offers to
 * add them as family, or shows them as already added. A search starts from a phone passed in the
 * intent, from the search button, or from a scanned code, and goes through FamilyAddListPresenter.
 * Results come back to SuccessBack by tag: tag 0 stores the search result and redraws the three
 * panels, and tag 1 confirms a completed add with a reusable dialog. The presenter must exist
 * before any search, so the first search runs from initPresenter.
 */
package com.evnolio.deerstewardphone.family.addpage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.StringUtil;
import com.raldadex.common.utils.ToastImgUtil;
import com.raldadex.commonui.activity.CustomScanActivity;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.DialogUtil;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.evnolio.base.bean.my.FamilySearchBean;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.utils.JumpUtil;
import com.evnolio.deerstewardphone.R;

public class FamilyAddListActivity extends BaseActivity<FamilyAddListPresenter> implements FamilyAddListContract.View {


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rb_reg)
    RoundButton rbReg;
    @BindView(R.id.ll_reg)
    LinearLayout llReg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.rb_add)
    RoundButton rbAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_un_add)
    LinearLayout llUnAdd;
    @BindView(R.id.iv_un_photo)
    ImageView ivUnPhoto;
    @BindView(R.id.tv_un_name)
    TextView tvUnName;
    @BindView(R.id.tv_un_phone)
    TextView tvUnPhone;
    @BindView(R.id.tv_un_idcard)
    TextView tvUnIdcard;
    @BindView(R.id.ll_scan)
    View ll_scan;
    /**
     * Created on the first successful add and then reused; closing it only hides it.
     */
    private Dialog alertDialog;
    private String phone;
    /**
     * Latest search result; setData renders it, and the add confirmation reads the user id from
     * it.
     */
    private FamilySearchBean familySearchBean;

    @Override
    protected void initListener() {

    }

    @Override
    protected void initParam() {
        // Optional phone handed in by the caller; when it is present, a search runs immediately.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initView() {
        toolBarHelper.setTitleBarType(1, "添加家人");
        // All three result panels start hidden, so nothing shows until a search result arrives.
        llAdd.setVisibility(View.GONE);
        llUnAdd.setVisibility(View.GONE);
        llReg.setVisibility(View.GONE);
    }

    @Override
    protected void initPresenter() {

        if (mPresenter == null) {
            mPresenter = new FamilyAddListPresenter(this);
        }
        // Runs only after mPresenter is set, since the search calls it.
        initSearch();
    }

    private void initSearch() {
        // A null or empty phone means no search. Otherwise the input field is filled too, so the
        // later add prompt and the register page use the same number.
        if (!StringUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            mPresenter.searchPatientByPhone(phone);
        }
    }

    private void setData() {
        // Without a result or its data nothing changes, and whatever panels were shown before stay
        // shown.
        if (familySearchBean == null || familySearchBean.getData() == null) {
            return;
        }
        // The state picks exactly one panel: -1 shows registration, 0 and 1 show the addable card,
        // and 2 shows the already-added card. Any other value leaves visibility as it was.
        switch (familySearchBean.getData().getState()) {
            case -1:
                llReg.setVisibility(View.VISIBLE);
                llAdd.setVisibility(View.GONE);
                llUnAdd.setVisibility(View.GONE);
                break;
            case 0://未添加
            case 1:
                llReg.setVisibility(View.GONE);
                llAdd.setVisibility(View.VISIBLE);
                llUnAdd.setVisibility(View.GONE);
                if (familySearchBean.getData().getPerson() != null) {
                    // An empty head image URL falls back to the default user photo instead of
                    // loading through Glide.
                    if (StringUtils.isEmpty(familySearchBean.getData().getPerson().getHeadImg())) {
                        ivPhoto.setImageResource(R.mipmap.ic_user_photo);
                    } else {
                        GlideHelper.setRoundImage(familySearchBean.getData().getPerson().getHeadImg(), ivPhoto);
                    }
                    tvName.setText(familySearchBean.getData().getPerson().getName());
                    tvPhone.setText(familySearchBean.getData().getPerson().getPhone());
                    // The id card number is shown only after passing through
                    // StringUtil.getIdCardByPsd.
                    tvIdcard.setText(StringUtil.getIdCardByPsd(familySearchBean.getData().getPerson().getIdCard()));
                }
                break;
            case 2://已添加
                llReg.setVisibility(View.GONE);
                llAdd.setVisibility(View.GONE);
                llUnAdd.setVisibility(View.VISIBLE);
                if (familySearchBean.getData().getPerson() != null) {
                    if (StringUtils.isEmpty(familySearchBean.getData().getPerson().getHeadImg())) {
                        ivUnPhoto.setImageResource(R.mipmap.ic_user_photo);
                    } else {
                        GlideHelper.setRoundImage(familySearchBean.getData().getPerson().getHeadImg(), ivUnPhoto);
                    }
                    // An empty name falls back to the nickname DataHelper derives from the same
                    // person.
                    tvUnName.setText(!StringUtils.isEmpty(familySearchBean.getData().getPerson().getName()) ? familySearchBean.getData().getPerson().getName() : DataHelper.getNickNameByPatient(familySearchBean.getData().getPerson()));
                    tvUnPhone.setText(familySearchBean.getData().getPerson().getPhone());
                    tvUnIdcard.setText(StringUtil.getIdCardByPsd(familySearchBean.getData().getPerson().getIdCard()));
                }
                break;
        }
    }

    @Override
    public void SuccessBack(int tag, Object data) {
        // Tags match FamilyAddListPresenter: 0 is searchPatientByPhone and 1 is addFamily; other
        // tags are ignored.
        switch (tag) {
            case 0:
                familySearchBean = (FamilySearchBean) data;
                setData();
                break;

            case 1:
                // The dialog is built on the first success. Later successes just show the hidden
                // dialog again, keeping the listeners set here.
                if (alertDialog == null) {
                    alertDialog = DialogUtil.getInstance().showDlgByLayout(this, R.layout.common_dialog_back, false, new DialogUtil.DialogListener() {
                        @Override
                        public void viewListener(Window window) {
                            ((TextView) window.findViewById(R.id.tv_content)).setText("添加家人成功！\n新账号可通过此手机号直接登录");
                            ((TextView) window.findViewById(R.id.tv_ture)).setText("去查看");
                            window.findViewById(R.id.tv_ture).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Posts an ActivityEvent carrying a router path and type 1 on
                                    // the bus, then dismisses the dialog and closes this screen.
                                    BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_family_add").setType(1));
                                    alertDialog.dismiss();
                                    FamilyAddListActivity.this.finish();
                                }
                            });
                            window.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Calling hide rather than dismiss keeps the dialog object
                                    // alive for the show call in the else branch.
                                    alertDialog.hide();
                                }
                            });
                        }
                    });
                } else {
                    alertDialog.show();
                }
                break;
        }
    }

    @Override
    public void FailBack(int tag, String errorMsg) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_add_list;
    }

    @OnClick({R.id.tv_search, R.id.rb_reg, R.id.rb_add, R.id.ll_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // The typed text is searched, not the phone from the intent, so the user can retry
                // with another number.
                if (!StringUtils.isEmpty(etPhone.getText().toString())) {
                    mPresenter.searchPatientByPhone(etPhone.getText().toString());
                } else {
                    ToastImgUtil.showShort("请输入搜索手机号");
                }
                break;
            case R.id.rb_add:
                // Asks for confirmation first, naming the number currently in the input field,
                // which may differ from the searched one if it was edited.
                DialogUtil.getInstance().showTopImageDlg(this, R.mipmap.ic_top_warning, "", "是否添加该用户为家人(" + etPhone.getText().toString() + ")", "", "", 2, new OnClickListener() {
                    @Override
                    public void click(View v, int position) {
                        // Only position 0 adds, and only when a search result with a person is
                        // held; the add uses the person's user id, not the phone.
                        if (position < 1 && familySearchBean != null && familySearchBean.getData() != null && familySearchBean.getData().getPerson() != null) {
                            mPresenter.addFamily(familySearchBean.getData().getPerson().getUserId());
                        }
                    }
                });
                break;
            case R.id.rb_reg:
                // Opens the register page with the typed phone and, as proxyReg, the phone
                // returned by DataHelper.getPhone.
                ARouter.getInstance().build("/app/app_register_page")
                        .withString("phone", etPhone.getText().toString())
                        .withString("proxyReg", DataHelper.getPhone())
                        .navigation();
                break;


            case R.id.ll_scan:
                // Request code 997 is checked again in onActivityResult.
                CustomScanActivity.startScanActivity(this, 997);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A match on either code accepts the result, so a scan is handled whatever result code the
        // scanner returns.
        if (resultCode == 997 || requestCode == 997) {
            if (data != null) {
                String result = data.getStringExtra("result_data");
                // A result containing native/user is read as a user code: its phone parameter
                // replaces the current phone and a new search runs. Any other result is passed to
                // JumpUtil.scanJump.
                if (result.contains("native/user")) {
                    phone = StringUtil.getParam(result, "phone");
                    initSearch();
                }else {
                    JumpUtil.scanJump(result);
                }

            }
        }
    }
}
