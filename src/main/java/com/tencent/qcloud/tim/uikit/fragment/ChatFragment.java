/*
 * Hosts a chat panel. initView reads a serialized ChatInfo from the fragment arguments and
 * configures the ChatLayout: it hides the built-in title bar, gates input actions by doctor type,
 * sets up message item menus, and then loads the conversation. The fragment registers itself on
 * the event bus in initListener and unregisters in onDestroy. Matching bus events reload messages
 * through refreshMessage, which does nothing until initView has stored the layout.
 */
package com.tencent.qcloud.tim.uikit.fragment;

import android.view.View;

import com.raldadex.commonui.base.BaseFragment;
import com.raldadex.commonui.event.ActivityEvent;
import com.raldadex.commonui.eventbus.BusManager;
import com.raldadex.commonui.eventbus.IEvent;
import com.raldadex.commonui.eventbus.Subscribe;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.helper.ChatLayoutHelper;
import com.tencent.qcloud.tim.uikit.helper.IMHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatFragment extends BaseFragment<ChatPresenter> implements ChatContract.View{

    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private ChatLayout mChatLayout;
    private View mBaseView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    protected void initParam() {

    }

    @Override
    protected void initView(View view) {
        // 单聊组聊的资料可以从会话列表传过来，也可以自己组装
        mChatInfo = (ChatInfo) getArguments().getSerializable("chatInfo");
        // Without a chatInfo argument, initView returns before mBaseView and mChatLayout are set,
        // so refreshMessage later stays a no-op.
        if (mChatInfo == null) {
            return;
        }
        mBaseView = view;

        // 从布局文件中获取聊天面板组件
        mChatLayout = mBaseView.findViewById(R.id.chat_layout);
        // 隐藏聊天面板自带的标题栏，如需自定义可在上述布局文件中引入对应的标题栏布局
        // 必须调用初始化方法
        mChatLayout.getTitleBar().setVisibility(View.GONE);
        mChatLayout.initDefault();
        // Doctor type 3 disables both video recording and file sending; every other value
        // explicitly re-enables both.
        if (IMHelper.getInstance().getDoctorType()==3){//居民
            //居民不能发送文件和视频录像
            mChatLayout.getInputLayout().disableVideoRecordAction(true);
            mChatLayout.getInputLayout().disableSendFileAction(true);
        }else {
            mChatLayout.getInputLayout().disableVideoRecordAction(false);
            mChatLayout.getInputLayout().disableSendFileAction(false);
        }
        // 自定义 UI 效果，可按照如下方法定义，不需要请忽略
        // 自定义标题栏，标题栏样式的自定义请到 TitleBarLayout 中，可使用实例中的 titlebar 作为靶点设置
        ChatLayoutHelper.customizeChatLayout(getActivity(),mChatLayout);

        // 传入单聊或者群聊的信息，即可加载聊天数据
        mChatLayout.setChatInfo(mChatInfo);

        // 下面一些按钮事件的监听处理，如果不关注则无需调用
        // 返回按钮点击事件监听
        mTitleBar = mChatLayout.getTitleBar();
        // Hides the title bar's right-hand group whatever the conversation type.
        mTitleBar.getRightGroup().setVisibility(View.GONE);
        mTitleBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // 标题栏"+"号按钮点击事件监听
        if (mChatInfo.getType() == TIMConversationType.C2C) {//咨询单聊
            mTitleBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // 消息列表的点击事件监听及对应的操作监听
        mChatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The popup gets position minus one, so a long-click reported at position 1 opens
                // the menu for index 0.
                mChatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });

    }

    @Override
    protected void initListener() {
        // Pairs with the unregister in onDestroy; onBusEvent only receives events while the
        // fragment is registered.
        BusManager.getBus().register(this);
    }

    @Override
    protected void initPresenter() {
        if (mPresenter == null) {
            // Creates the presenter only once and keeps any existing one if initPresenter runs
            // again.
            mPresenter = new ChatPresenter(this);
        }
    }

    public void refreshMessage() {
        if (mChatLayout == null) {
            return;
        }
        // Reloads messages for the ChatInfo that initView passed to the layout.
        mChatLayout.loadChatMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusManager.getBus().unregister(this);
    }

    @Override
    public void SuccessBack(int tag, Object o) {

    }

    @Override
    public void FailBack(int tag, String msg) {
    }

    @Subscribe
    public void onBusEvent(IEvent event) {
        if (event != null) {
            if (event instanceof ActivityEvent) {
                ActivityEvent activityEvent = (ActivityEvent) event;
                // Only an ActivityEvent with router value "chat" and type 5 triggers a reload; any
                // other event is ignored. equals is called on getRouterValue(), so that value must
                // be non-null.
                if (activityEvent.getRouterValue().equals("chat") && activityEvent.getType() == 5) {
                    refreshMessage();
                }
            }
        }
    }
}
