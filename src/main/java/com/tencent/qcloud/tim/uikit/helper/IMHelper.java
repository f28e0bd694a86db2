package com.tencent.qcloud.tim.uikit.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.base.BaseCallBack;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.activity.ChatActivity;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.listener.IMListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.evnolio.avkit.helper.AVkitHelper;
import com.evnolio.base.Constants.Constant;
import com.evnolio.base.bean.chat.CustomDataBean;
import com.evnolio.base.bean.msg.ChatList;
import com.evnolio.base.helper.DataHelper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/**
 * 腾讯IM帮助类：登录状态、聊天对象、未读数、通知和自定义状态消息。
 * <p>
 * 状态消息是一条自定义消息，data 为 {@link CustomDataBean} 的 JSON：messageType 取
 * {@code Constant.CUSTOM_MSG_STATE[state]}，0–6 为音视频通话状态（messageBody 为 VideoBody 的 JSON：
 * roomId、refuseReason、callDuration），其余状态的 messageBody 为附带的内容（如评估的 JSON）。
 * 收到的通话状态（0–6）交给 {@link IMListener#callVideo(int)}，0 为医生发起的通话邀请（其房间号先交给
 * AVkitHelper，发起人由 getAvUserId 取得）。
 */
public class IMHelper {
    private static final String TAG = "IMHelper";

    /** 腾讯IM应用的 SDKAppID（占位，源码中没有） */
    public static final int SDKAPPID = 0;

    /** checkLogin 的结果：未登录、登录中、已登录（小于 LOGIN_SUCCESS 即不能聊天） */
    public static final int LOGIN_NONE = 0;
    public static final int LOGIN_ING = 1;
    public static final int LOGIN_SUCCESS = 2;

    /** 通知的种类：聊天消息、视频通话 */
    public static final int NOTIFY_CHAT = 1;
    public static final int NOTIFY_CALL = 2;
    private static final String CHANNEL_CHAT = "im_chat";
    private static final String CHANNEL_CALL = "im_call";

    /** 最后一个音视频通话状态（CUSTOM_MSG_STATE 的下标 0–6） */
    private static final int LAST_CALL_STATE = 6;
    /** 通话邀请 */
    private static final int STATE_CALL_INVITE = 0;

    private static volatile IMHelper instance;

    private final Gson gson = new Gson();
    private Context context;
    private boolean debug;
    private IMListener listener;
    private volatile int loginState = LOGIN_NONE;
    private String loginUserId;

    private ChatInfo chatInfo;
    private String chatDoctorId;
    private boolean chatIsMale;
    private int doctorType;
    private boolean chatOnShow;

    /** 最近一次通话邀请的发起人和房间号 */
    private String avUserId = "";
    private String avRoomId = "";

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage msg : msgs) {
                onNewMessage(msg);
            }
            return false;
        }
    };

    public static IMHelper getInstance() {
        if (instance == null) {
            synchronized (IMHelper.class) {
                if (instance == null) {
                    instance = new IMHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化IM（Application 中调用）；已登录的用户直接登录IM。
     */
    public void init(boolean debug) {
        this.debug = debug;
        this.context = BaseApplication.getmInstance().getApplicationContext();
        TIMManager.getInstance().init(context, new TIMSdkConfig(SDKAPPID).enableLogPrint(debug));
        TIMManager.getInstance().setUserConfig(new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Log.w(TAG, "IM force offline");
                loginState = LOGIN_NONE;
            }

            @Override
            public void onUserSigExpired() {
                Log.w(TAG, "IM userSig expired");
                loginState = LOGIN_NONE;
            }
        }));
        TIMManager.getInstance().addMessageListener(messageListener);
        createChannels();
        if (DataHelper.isLogin()) {
            login();
        }
    }

    public void setListener(IMListener listener) {
        this.listener = listener;
    }

    /**
     * 用登录信息中的 IM 账号和 userSig 登录IM；同一账号已登录或正在登录时不重复登录。
     */
    public void login() {
        final String userId = DataHelper.getIMAccount();
        String userSig = DataHelper.getUserSig();
        if (StringUtils.isEmpty(userId) || StringUtils.isEmpty(userSig)) {
            Log.w(TAG, "imLogin skipped: no IM account or userSig");
            loginState = LOGIN_NONE;
            return;
        }
        if (userId.equals(loginUserId) && (loginState == LOGIN_ING
                || (loginState == LOGIN_SUCCESS && userId.equals(TIMManager.getInstance().getLoginUser())))) {
            return;
        }
        loginState = LOGIN_ING;
        loginUserId = userId;
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (!userId.equals(loginUserId)) {
                    return;
                }
                loginState = LOGIN_SUCCESS;
                // 登录时间（秒），用于过滤登录前的旧通话邀请
                BaseApplication.getmInstance().appMap.put("IMLoginTime", System.currentTimeMillis() / 1000);
                log("imLogin success " + userId);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (!userId.equals(loginUserId)) {
                    return;
                }
                loginState = LOGIN_NONE;
                Log.e(TAG, "imLogin errorCode = " + errCode + ", errorInfo = " + errMsg);
            }
        });
    }

    /**
     * 退出IM并清除通知
     */
    public void loginOut() {
        loginState = LOGIN_NONE;
        loginUserId = null;
        avUserId = "";
        avRoomId = "";
        TIMManager.getInstance().logout(null);
        NotificationManager nm = notificationManager();
        if (nm != null) {
            nm.cancelAll();
        }
    }

    /**
     * @return LOGIN_NONE、LOGIN_ING 或 LOGIN_SUCCESS
     */
    public int checkLogin() {
        if (loginState == LOGIN_SUCCESS && StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            loginState = LOGIN_NONE;
        }
        return loginState;
    }

    //------------------------------------聊天对象-----------------------------------

    public void setChatInfo(String imAccount, String name, boolean isMale, String doctorId) {
        ChatInfo info = new ChatInfo();
        info.setId(imAccount);
        info.setChatName(name);
        info.setType(TIMConversationType.C2C);
        this.chatInfo = info;
        this.chatIsMale = isMale;
        this.chatDoctorId = doctorId;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setDoctorType(int doctorType) {
        this.doctorType = doctorType;
    }

    public int getDoctorType() {
        return doctorType;
    }

    /** 聊天界面是否在前台：在前台时该会话的新消息不再通知 */
    public void setChatOnShow(boolean chatOnShow) {
        this.chatOnShow = chatOnShow;
    }

    /** 最近一次通话邀请的发起人IM账号 */
    public String getAvUserId() {
        return avUserId;
    }

    //------------------------------------未读数-----------------------------------

    /**
     * 会话（单聊，会话ID即对方IM账号）的未读消息数
     */
    public int getIMMsgCount(String conversationId) {
        if (StringUtils.isEmpty(conversationId)) {
            return 0;
        }
        return (int) TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId).getUnreadMessageNum();
    }

    /**
     * 聊天列表中所有会话的未读消息数
     */
    public long getAllChatCount(List<ChatList.DataBean> chatList) {
        long count = 0;
        if (chatList != null) {
            for (ChatList.DataBean item : chatList) {
                if (item != null) {
                    count += getIMMsgCount(item.getConversationId());
                }
            }
        }
        return count;
    }

    /**
     * 会话的消息全部标为已读
     */
    public void clearIMMsgCount(String conversationId) {
        if (StringUtils.isEmpty(conversationId)) {
            return;
        }
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, conversationId).setReadMessage(null, null);
    }

    //------------------------------------状态消息-----------------------------------

    public void sendMessagebyState(String imAccount, int state, BaseCallBack callBack) {
        sendMessagebyState(imAccount, state, null, callBack);
    }

    /**
     * 发送状态消息
     *
     * @param imAccount 对方IM账号
     * @param state     CUSTOM_MSG_STATE 的下标（0 申请视频，2 拒绝，3 挂断，10 评估…）
     * @param extra     通话状态时为通话时长（秒），其他状态为消息内容
     */
    public void sendMessagebyState(String imAccount, final int state, String extra, final BaseCallBack callBack) {
        final CustomDataBean bean = new CustomDataBean()
                .setId(UUID.randomUUID().toString())
                .setMessageType(stateName(state))
                .setDesc(stateDesc(state));
        if (state >= 0 && state <= LAST_CALL_STATE) {
            CustomDataBean.VideoBody body = new CustomDataBean.VideoBody();
            if (state != STATE_CALL_INVITE && !StringUtils.isEmpty(avRoomId)) {
                body.setRoomId(avRoomId);
            }
            if (extra != null) {
                body.setCallDuration(extra);
            }
            bean.setMessageBody(gson.toJson(body));
        } else if (extra != null) {
            bean.setMessageBody(extra);
        }
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
        elem.setDesc(bean.getDesc());
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, imAccount == null ? "" : imAccount)
                .sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "sendMessagebyState " + state + " failed: " + code + " " + desc);
                        if (callBack != null) {
                            callBack.onError(code, null, desc);
                        }
                    }

                    @Override
                    public void onSuccess(TIMMessage sent) {
                        if (callBack != null) {
                            callBack.onSuccess(state, sent, bean.getDesc());
                        }
                    }
                });
    }

    /** 状态的消息类型名；表中没有的状态用其数字 */
    private static String stateName(int state) {
        return state >= 0 && state < Constant.CUSTOM_MSG_STATE.length ? Constant.CUSTOM_MSG_STATE[state] : String.valueOf(state);
    }

    /** 状态消息在聊天中显示的文字 */
    private static String stateDesc(int state) {
        switch (state) {
            case 0:
                return "[申请视频咨询]";
            case 2:
                return "[已拒绝通话]";
            case 3:
                return "[通话结束]";
            case 10:
                return "[健康评估]";
            default:
                return "[" + stateName(state) + "]";
        }
    }

    //------------------------------------收到消息-----------------------------------

    private void onNewMessage(TIMMessage msg) {
        if (msg.isSelf() || msg.getConversation() == null) {
            return;
        }
        String peer = msg.getConversation().getPeer();
        CustomDataBean state = readState(msg);
        int type = state == null ? -1 : state.getType();
        boolean chatShowing = chatOnShow && chatInfo != null && peer.equals(chatInfo.getId());
        if (type >= 0 && type <= LAST_CALL_STATE) {
            onCallState(peer, msg, state, type);
        } else if (!chatShowing) {
            showNotification(peer, NOTIFY_CHAT, describe(msg));
        }
        if (!chatShowing) {
            //有新消息
            BusManager.getBus().post(new ActivityEvent().setRouterValue("IMChat").setType(1).setId(peer));
        }
    }

    private void onCallState(String peer, TIMMessage msg, CustomDataBean state, int type) {
        if (type == STATE_CALL_INVITE) {
            avUserId = peer;
            CustomDataBean.VideoBody body = state.getVideoBody();
            avRoomId = body == null ? "" : body.getRoomId();
            // 通话在邀请中的房间进行
            AVkitHelper.getInstance().setRoomId(ConvertUtils.string2int(avRoomId, 0));
            // 邀请时间（秒），与 IMLoginTime 比较去掉登录前的旧邀请
            BaseApplication.getmInstance().appMap.put("AVTime", msg.timestamp());
            showNotification(peer, NOTIFY_CALL, "邀请您进行视频通话");
        } else {
            cancelNotivication(peer, NOTIFY_CALL);
        }
        log("call state " + type + " from " + peer);
        if (listener != null) {
            listener.callVideo(type);
        }
    }

    /** 消息中的状态数据，不是状态消息时为 null */
    private CustomDataBean readState(TIMMessage msg) {
        for (int i = 0; i < msg.getElementCount(); i++) {
            TIMElem elem = msg.getElement(i);
            if (elem instanceof TIMCustomElem) {
                try {
                    CustomDataBean bean = gson.fromJson(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8), CustomDataBean.class);
                    if (bean != null && !StringUtils.isEmpty(bean.getMessageType())) {
                        return bean;
                    }
                } catch (RuntimeException e) {
                    log("custom message is not a state: " + e.getMessage());
                }
            }
        }
        return null;
    }

    private static String describe(TIMMessage msg) {
        TIMElem elem = msg.getElement(0);
        if (elem instanceof TIMTextElem) {
            return ((TIMTextElem) elem).getText();
        } else if (elem instanceof TIMImageElem) {
            return "[图片]";
        } else if (elem instanceof TIMSoundElem) {
            return "[语音]";
        } else if (elem instanceof TIMFaceElem) {
            return "[表情]";
        } else if (elem instanceof TIMCustomElem && !StringUtils.isEmpty(((TIMCustomElem) elem).getDesc())) {
            return ((TIMCustomElem) elem).getDesc();
        }
        return "[新消息]";
    }

    //------------------------------------通知-----------------------------------

    /**
     * 取消通知
     *
     * @param id   对方IM账号
     * @param kind NOTIFY_CHAT 聊天，NOTIFY_CALL 视频通话
     */
    public void cancelNotivication(String id, int kind) {
        NotificationManager nm = notificationManager();
        if (nm != null) {
            nm.cancel(id, kind);
        }
    }

    private void showNotification(String peer, int kind, String text) {
        NotificationManager nm = notificationManager();
        if (nm == null) {
            return;
        }
        String title = DataHelper.getDoctorName(peer);
        if (StringUtils.isEmpty(title)) {
            title = peer;
        }
        Intent intent;
        if (kind == NOTIFY_CHAT) {
            intent = new Intent(context, ChatActivity.class);
            intent.putExtra("ImAccount", peer);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, kind == NOTIFY_CHAT ? CHANNEL_CHAT : CHANNEL_CALL)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                        : (kind == NOTIFY_CHAT ? android.R.drawable.sym_action_chat : android.R.drawable.sym_call_incoming))
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(kind == NOTIFY_CALL ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            builder.setContentIntent(PendingIntent.getActivity(context, (peer + kind).hashCode(), intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        try {
            nm.notify(peer, kind, builder.build());
        } catch (SecurityException e) {
            // 没有通知权限
            Log.w(TAG, "notification not allowed", e);
        }
    }

    private void createChannels() {
        NotificationManager nm = notificationManager();
        if (nm == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_CHAT, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
        nm.createNotificationChannel(new NotificationChannel(CHANNEL_CALL, "视频通话", NotificationManager.IMPORTANCE_HIGH));
    }

    private NotificationManager notificationManager() {
        if (context == null) {
            return null;
        }
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void log(String msg) {
        if (debug) {
            Log.d(TAG, msg);
        }
    }
}
