/*
 * Screen for a one-to-one consultation chat. startChatAcitivity refuses to open it when the IM
 * login state is below 2. Otherwise it stores the doctor data and passes chatInfo, doctorInfo and
 * assessmentInfo extras, which initParam reads. loadChatView runs from initView when chatInfo is
 * present, and again from SuccessBack after the nurse lookup that initPresenter starts for an
 * ImAccount extra. An assessment passed in is offered once in a popup when the window first gains
 * focus, and the popup's type-1 click sends the assessment as a message.
 */
package com.tencent.qcloud.tim.uikit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.raldadex.common.utils.BeanUtils;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseActivity;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.listener.OnClickListener;
import com.raldadex.commonui.utils.AndroidBug5497Workaround;
import com.raldadex.commonui.utils.DialogUtil;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.fragment.ChatFragment;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.evnolio.base.bean.assessment.AssessmentDetail;
import com.evnolio.base.bean.im.NurseInfo;
import com.evnolio.base.helper.DataHelper;
import com.evnolio.base.widgets.popu.AssessmentChatPopu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View, AssessmentChatPopu.PopuClickInterface {

    private ChatFragment mChatFragment;
    private ChatInfo mChatInfo;
    private TextView tv_time;
    private String imAccount;
    /**
     * True while the assessment popup is still owed. It is set from the assessmentInfo extra and
     * cleared on the first window focus, so the popup shows at most once.
     */
    private boolean hasAssessment = false;  //标记
    private AssessmentDetail.DataBean assessmentDetail;
    /**
     * Comes from the doctorInfo extra and is replaced by the lookup result in SuccessBack code 1.
     */
    private NurseInfo.DataBean doctorInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initParam() {
        // getSerializableExtra and getStringExtra return null for an absent key, so each of these
        // fields may be null.
        mChatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        doctorInfo=(NurseInfo.DataBean) getIntent().getSerializableExtra("doctorInfo");
        assessmentDetail = (AssessmentDetail.DataBean) getIntent().getSerializableExtra("assessmentInfo");
        hasAssessment = assessmentDetail != null ? true : false;
        imAccount = getIntent().getStringExtra("ImAccount");
    }

    @Override
    protected void initView() {
        AndroidBug5497Workaround.assistActivity(getWindow().getDecorView().findViewById(android.R.id.content));
        //顶部标题处理
        toolBarHelper.setTitleBarType(1, "健康咨询");
        tv_time = findViewById(R.id.tv_time);
        tv_time.setText(TimeUtils.date2String(new Date()));

        loadChatView();
    }


    /**
     * 跳转聊天
     *
     * @param context
     */
    public static void startChatAcitivity(Context context) {
        // The shorter overloads pass null for the missing arguments. No extra is added for a null
        // doctor or assessment, but chatInfo is always added.
        startChatAcitivity(context, null, null);
    }

    public static void startChatAcitivity(Context context, NurseInfo.DataBean doctorInfo) {
        startChatAcitivity(context, doctorInfo, null);
    }

    /**
     * 跳转聊天
     *
     * @param context
     */
    public static void startChatAcitivity(Context context, NurseInfo.DataBean doctorInfo, AssessmentDetail.DataBean assessmentDetail) {
        // Any checkLogin value below 2 shows a dialog and returns without starting the activity.
        int imLoginState=IMHelper.getInstance().checkLogin();
        if(imLoginState < 2){   //登录异常
            DialogUtil.getInstance().showTopImageDlg(context, -1, "提示", "登录信息异常，请重新登录", "", "", 1, new OnClickListener() {
                @Override
                public void click(View view, int postion) {
                    // A position below 1 posts a type-15 routing event to /app/app_main. Other
                    // positions do nothing here.
                    if(postion < 1){
                        //返回首页重新登录
                        BusManager.getBus().post(new ActivityEvent().setRouterValue("/app/app_main").setType(15));
                    }

                }
            });
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        // The doctor is stored and set as IMHelper's chat target before getChatInfo is read below,
        // so the chatInfo extra reflects this doctor. A sex of "1" is passed as true.
        if(doctorInfo != null){
            DataHelper.setNurseInfo(doctorInfo);
            IMHelper.getInstance().setChatInfo(doctorInfo.getImAccount(),doctorInfo.getName(),"1".equals(doctorInfo.getSex()),doctorInfo.getId());
            IMHelper.getInstance().setDoctorType(ConvertUtils.string2int(doctorInfo.getDocTypeNum(),1));
            intent.putExtra("doctorInfo", doctorInfo);
        }
        if(assessmentDetail != null){
            intent.putExtra("assessmentInfo", assessmentDetail);
        }
        // Added even when doctorInfo is null, in which case it holds whatever chat info IMHelper
        // already had.
        intent.putExtra("chatInfo", IMHelper.getInstance().getChatInfo());
        context.startActivity(intent);
    }


    @Override
    protected void initPresenter() {
        // An existing presenter is kept. The nurse lookup runs only when an ImAccount extra was
        // given; its request is tagged 1, the code SuccessBack handles as nurse data.
        if (mPresenter == null) {
            mPresenter = new ChatPresenter(this);
        }
        if (!StringUtils.isEmpty(imAccount)) {
            mPresenter.getNurseInfoByIm(imAccount);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * 加载聊天fragment
     */
    private void loadChatView() {
        // With no chat info nothing is loaded. This runs again from SuccessBack once the nurse
        // lookup has produced chat info.
        if (mChatInfo != null) {
            initChatFragment();
            //进入聊天默认将Message未读数归0
            IMHelper.getInstance().clearIMMsgCount(mChatInfo.getId());
            // After clearing the unread count, posts a type-4 IMChat event carrying the
            // conversation id and cancels that conversation's notification.
            BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(4).setId(mChatInfo.getId()));
            IMHelper.getInstance().cancelNotivication(mChatInfo.getId(),1);
        }
    }

    /**
     * 初始化聊天fragment
     */
    private void initChatFragment() {
        mChatFragment = new ChatFragment();
        // Reuses the activity's extras as the fragment's arguments. chatInfo is added only when
        // the intent lacked it, as when the chat info came from the nurse lookup.
        Bundle bundle = getIntent().getExtras();
        if (!bundle.containsKey("chatInfo")) {
            bundle.putSerializable("chatInfo", mChatInfo);
        }
        mChatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after state has been saved.
        // Each call replaces the fragment already in fl_chat.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_chat, mChatFragment).commitAllowingStateLoss();
    }

    @Override
    public void SuccessBack(int resultCode, Object object) {
        // Code 0 comes from a successful ChatPresenter.login and rebuilds the fragment from the
        // current mChatInfo. Code 1 carries the NurseInfo from the lookup.
        if (resultCode == 0) {
            initChatFragment();
        } else if (resultCode == 1) {
            NurseInfo.DataBean nurseInfo = ((NurseInfo) object).getData();
            this.doctorInfo = nurseInfo;
            if (nurseInfo != null) {
                DataHelper.setNurseInfo(nurseInfo);
                // The ImAccount extra, not the nurse's own field, is set as the chat target. The
                // chat info IMHelper then holds is copied into mChatInfo through
                // BeanUtils.deeplyCopy before the view loads.
                IMHelper.getInstance().setChatInfo(imAccount,doctorInfo.getName(),"1".equals(doctorInfo.getSex()), doctorInfo.getId());
                IMHelper.getInstance().setDoctorType(ConvertUtils.string2int(doctorInfo.getDocTypeNum(),1));
                this.mChatInfo = (ChatInfo) BeanUtils.deeplyCopy(IMHelper.getInstance().getChatInfo());
                loadChatView();
            }
        }
    }

    @Override
    public void FailBack(int resultCode, String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the chat as on screen while resumed; onPause clears the mark.
        IMHelper.getInstance().setChatOnShow(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before the popup is built, so later focus changes do not show it
        // again. The popup is anchored to fl_chat.
        if (hasFocus && hasAssessment) {
            hasAssessment = false;
            new AssessmentChatPopu(this, findViewById(R.id.fl_chat), assessmentDetail, doctorInfo, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        IMHelper.getInstance().setChatOnShow(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On leaving, the unread count is cleared again and the same type-4 IMChat event as on
        // entry is posted.
        if (mChatInfo != null) {
            //离开聊天时将Message未读数归0
            IMHelper.getInstance().clearIMMsgCount(mChatInfo.getId());
            BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(4).setId(mChatInfo.getId()));
        }
    }

    @Override
    public void PopuClickListen(View view, int clickType) {
        // Only click type 1 acts. The assessment is turned into JSON with GsonUtil and sent to the
        // doctor's IM account with the value 10.
        if (clickType == 1) {
            IMHelper.getInstance().sendMessagebyState(doctorInfo.getImAccount(), 10, GsonUtil.gson().toJson(assessmentDetail), new BaseCallBack() {
                @Override
                public void onSuccess(int code, Object object, String msg) {
                    // After a successful send, waits 1200 ms on the io scheduler, then posts a
                    // type-5 chat event on the main thread. Send errors are ignored.
                    Observable.just("click delay").delay(1200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(next -> {
                        BusManager.getBus().post(new ActivityEvent().setRouterValue("chat").setType(5));
                    });
                }

                @Override
                public void onError(int code, Object object, String msg) {

                }
            });
        }
    }
}
