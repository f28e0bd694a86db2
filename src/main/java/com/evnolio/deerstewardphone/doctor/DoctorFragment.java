/*
 * Shows one doctor's profile and lets the user call the service line, open a chat, or request a
 * video call. The record passed to the constructor is rendered first. Once the view exists,
 * refresh() fetches fresh data by doctorId, and SuccessBack with tag 0 replaces the record and
 * renders it again. Each rendered record is also pushed into DataHelper and IMHelper, so chat and
 * video use the same doctor. Bus registration in initListener is paired with unregistering in
 * onDestroy. The bus events received refresh the unread badge or close the pending-service dialog.
 */
package com.evnolio.deerstewardphone.doctor;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hw.ycshareelement.YcShareElement;
import com.hw.ycshareelement.transition.ShareElementInfo;
import com.hw.ycshareelement.transition.TextViewStateSaver;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.raldadex.commonui.helper.GlideHelper;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AppUtil;
import com.raldadex.commonui.utils.CallUtil;
import com.raldadex.commonui.utils.DialogUtil;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.deerstewardphone.R;
import com.evnolio.deerstewardphone.utils.ServiceUtil;
import com.evnolio.deerstewardphone.widgets.UnactionDialog;

import java.util.ArrayList;
import java.util.List;

public class DoctorFragment extends BaseFragment<DoctorPresenter> implements DoctorContract.View {

    @BindView(R.id.riv_photo)
    RadiusImageView rivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_work_long)
    TextView tvWorkLong;
    @BindView(R.id.tv_good_at)
    TextView tvGoodAt;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_im)
    TextView tvIm;
    @BindView(R.id.ll_empty)
    View llEmpty;
    @BindView(R.id.ll_content)
    View llContent;
    @BindView(R.id.v_im_new)
    View vIMNew;
    @BindView(R.id.rl_im)
    View rlIm;

    /**
     * The order matters: indices 0, 1 and 2 are call, chat and video, and onViewClicked passes
     * those indices to selectBtnList.
     */
    private List<TextView> btnList;

    private String doctorId;
    /**
     * Set once, the first time the view is created. Before that refresh() does nothing, so
     * initPresenter's call cannot fetch before the views exist.
     */
    private boolean isCreated = false;
    private UnactionDialog unactionDialog = new UnactionDialog();

    private NurseInfo.DataBean infoBean;

    public DoctorFragment(NurseInfo.DataBean infoBean) {
        this.infoBean = infoBean;
        if (infoBean != null) {
            // doctorId stays null when no record is given, and that null is what refresh() later
            // sends.
            doctorId = infoBean == null ? "" : infoBean.getId();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_doctor;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(View view) {

        btnList = new ArrayList<>();
        btnList.add(tvCall);
        btnList.add(tvIm);
        btnList.add(tvVideo);

        // -1 matches no index, so every button starts in its unselected style.
        selectBtnList(-1);
        setData();
    }

    public ShareElementInfo[] getShareElements() {
        // Only the name text takes part in the shared-element transition.
        return new ShareElementInfo[]{new ShareElementInfo<>(tvName, new TextViewStateSaver()),

        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch happens on the first view creation only. Later recreations reuse the data
        // already held, but the transition below starts every time.
        if (!isCreated) {
            isCreated = true;
            refresh();
        }
        YcShareElement.startTransition(getActivity());
    }


    /**
     * 仅仅改变btnList List中的按钮样式
     *
     * @param index
     */
    private void selectBtnList(int index) {
        for (int i = 0; i < btnList.size(); i++) {
            // Each button gets the selected style exactly when its index equals index.
            AppUtil.changeBtn(getContext(), i == index, btnList.get(i), 5);
        }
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
        if (isCreated) {
            // The presenter is built on first use and kept afterwards.
            if (mPresenter == null) {
                mPresenter = new DoctorPresenter(this);
            }
            mPresenter.getNurseInfo(doctorId);
        }
    }

    private void setData() {
        if (infoBean != null) {
            if (StringUtils.isEmpty(infoBean.getPhoto())) {
                // With no photo, sex "1" gets the male placeholder and any other value gets the
                // female one.
                rivPhoto.setImageResource("1".equals(infoBean.getSex()) ? R.mipmap.ic_doctor_man : R.mipmap.ic_doctor_women);
            } else {
                GlideHelper.setDefaultImage(infoBean.getPhoto(), rivPhoto);
            }
            tvName.setText(infoBean.getName());
            // The unit words are matched case-insensitively by upper-casing first. For example,
            // "2year6month" becomes "2YEAR6MONTH" and then "2年6月".
            tvWorkLong.setText(StringUtils.isEmpty(infoBean.getWorkYear()) ? "--年" : infoBean.getWorkYear().toUpperCase().replace("YEAR", "年").replace("MONTH", "月"));
            tvGoodAt.setText(StringUtils.isEmpty(infoBean.getExpert()) ? "暂无" : infoBean.getExpert());
            tvIntroduce.setText(StringUtils.isEmpty(infoBean.getSummary()) ? "暂无" : infoBean.getSummary());

            if (!StringUtils.isEmpty(infoBean.getDocTypeNum())) {
                // docTypeNum "3" hides the video and call buttons, and any other value shows them.
                // An empty value leaves them as the layout set them.
                tvVideo.setVisibility("3".equals(infoBean.getDocTypeNum()) ? View.GONE : View.VISIBLE);
                tvCall.setVisibility("3".equals(infoBean.getDocTypeNum()) ? View.GONE : View.VISIBLE);
            }
        }

        // With no record, the content and empty views keep their layout visibility.
        if (this.infoBean != null) {
            llContent.setVisibility(View.VISIBLE);
            llEmpty.setVisibility(View.GONE);
            DataHelper.setNurseInfo(this.infoBean);

            IMHelper.getInstance().setChatInfo(infoBean.getImAccount(), infoBean.getName(), "1".equals(infoBean.getSex()), infoBean.getId());
        }

        showIMNewView();
    }


    @Override
    public void FailBack(int tag, String message) {

    }

    @Override
    public void SuccessBack(int tag, Object data) {
        switch (tag) {
            case 0:
                // If the response has no data block, infoBean becomes null. The view then keeps
                // its previous text, and the badge is hidden.
                this.infoBean = ((NurseInfo) data).getData();
                setData();
                if (this.infoBean != null) {
                    llContent.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    DataHelper.setNurseInfo(this.infoBean);
                    IMHelper.getInstance().setChatInfo(infoBean.getImAccount(), infoBean.getName(), "1".equals(infoBean.getSex()), infoBean.getId());
                }
                break;
            default:

                break;
        }
    }

    @OnClick({R.id.tv_call, R.id.tv_im, R.id.tv_video})
    @Override
    public void onViewClicked(View view) {
        // Read once before the switch, so both the chat and video branches use the same answer.
        boolean hasOnlyUnActionService = ServiceUtil.hasOnlyUnActionService();
        switch (view.getId()) {
            case R.id.tv_call:
                selectBtnList(0);
                if (checkPhone()) {
                    // Dials the fixed service number, and only when the account has a phone bound.
                    CallUtil.call(getActivity(), "4000000000");
                }
                break;
            case R.id.tv_im:
                selectBtnList(1);
                if (hasOnlyUnActionService) {
                    // While the user has only a pending service, chat and video are blocked. A
                    // dialog shows the countdown from ServiceUtil instead.
                    unactionDialog.getUnActionDialog(getContext(), 1, "" + ServiceUtil.getCountDownTime());
                } else {
                    ChatActivity.startChatAcitivity(getContext(), infoBean);
                }
                break;
            case R.id.tv_video:
                selectBtnList(2);
                if (hasOnlyUnActionService) {
                    unactionDialog.getUnActionDialog(getContext(), 1, "" + ServiceUtil.getCountDownTime());
                } else {
                    if (checkPhone() && infoBean != null) {
                        // Chat info is set again right before sending, so the request goes to the
                        // doctor currently shown.
                        IMHelper.getInstance().setChatInfo(infoBean.getImAccount(), infoBean.getName(), "1".equals(infoBean.getSex()), infoBean.getId());
                        // On success, a dialog says the doctor has been notified.
                        IMHelper.getInstance().sendMessagebyState(infoBean.getImAccount(), 0, new BaseCallBack() {
                            @Override
                            public void onError(int code, Object data, String msg) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(int code, Object data, String msg) {
                                DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "申请成功", "系统已向医生发送通知，请耐心等待医生的回访。", "我知道了", "", 1, new OnClickListener() {
                                    @Override
                                    public void click(android.view.View v, int position) {

                                    }
                                });
                            }
                        });
                    }
                }

                break;
        }
        // The base class's handler still runs after every branch.
        super.onViewClicked(view);
    }

    /**
     * 检查是否拥有电话
     */
    private boolean checkPhone() {
        // An empty phone number blocks the action, shows a dialog telling the user to contact the
        // platform, and returns false.
        if (StringUtils.isEmpty(DataHelper.getPhone())) {
            DialogUtil.getInstance().showTopImageDlg(getContext(), -1, "提示", "您的账号未绑定手机号，请联系服务平台工作人员完善您的信息，联系电话4000000000", "", "", 2, new OnClickListener() {
                @Override
                public void click(android.view.View v, int position) {

                }
            });
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initListener, so the bus no longer calls into this
        // fragment.
        BusManager.getBus().unregister(this);
    }

    //------------------------------------消息中心-----------------------------------
    private void showIMNewView() {
        // The unread badge shows only when a record exists and its IM account has more than zero
        // unread messages.
        if (infoBean != null && IMHelper.getInstance().getIMMsgCount(infoBean.getImAccount()) > 0) {
            vIMNew.setVisibility(View.VISIBLE);
        } else {
            vIMNew.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event == null) return;
        if (event instanceof ActivityEvent) {
            ActivityEvent eventBean = (ActivityEvent) event;
            // "IMChat" events recompute the badge. "action" events of type 5 close the
            // pending-service dialog if one is open.
            if (eventBean.getRouterValue().equals("IMChat")) {
                showIMNewView();
            } else if (eventBean.getRouterValue().equals("action") && eventBean.getType() == 5) {
                if (unactionDialog != null) {
                    unactionDialog.closeDialog();
                }
            }
        }
    }
}
