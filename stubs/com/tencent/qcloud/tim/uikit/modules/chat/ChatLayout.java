// Stand-in for Tencent TUIKit 4.x's ChatLayout (library not served): title bar, message list and text input
// over the IM SDK stand-in. It shows the conversation of the ChatInfo, sends what is typed as a text message
// and adds messages of this conversation as they arrive (marking them read while shown).
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatLayout extends LinearLayout {
    /** Messages loaded per page, as the library does. */
    private static final int PAGE_SIZE = 20;

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private InputLayout inputLayout;
    private ChatInfo chatInfo;
    private TIMConversation conversation;

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            if (conversation == null) {
                return false;
            }
            boolean added = false;
            for (TIMMessage msg : msgs) {
                if (msg.getConversation() != null && conversation.getPeer().equals(msg.getConversation().getPeer())) {
                    messageLayout.addMessage(toMessageInfo(msg));
                    added = true;
                }
            }
            if (added) {
                conversation.setReadMessage(null, null);
            }
            return false;
        }
    };

    public ChatLayout(Context context) {
        super(context);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputLayout = new InputLayout(context);
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Wires the default behaviour: typed text is sent, the list header loads earlier messages. */
    public void initDefault() {
        // Only typed text is sent, whereas the real chat layout also sends images, voice, files
        // and video from its input panel.
        inputLayout.setMessageHandler(new InputLayout.MessageHandler() {
            @Override
            public void sendMessage(String text) {
                sendTextMessage(text);
            }
        });
        messageLayout.setLoadMoreMessageHandler(new MessageLayout.OnLoadMoreHandler() {
            @Override
            public void loadMore() {
                List<MessageInfo> shown = messageLayout.getMessages();
                if (!shown.isEmpty()) {
                    loadChatMessages(shown.get(0));
                }
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Opens the conversation of the chat info and loads its latest messages. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) {
            conversation = null;
            return;
        }
        titleBar.setTitle(chatInfo.getChatName());
        conversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        loadChatMessages(null);
    }

    /**
     * Loads a page of messages: the latest ones (replacing the list) when lastMessage is null, else the
     * ones before it (above the list). The conversation is marked read.
     */
    public void loadChatMessages(final MessageInfo lastMessage) {
        if (conversation == null) {
            return;
        }
        final TIMConversation target = conversation;
        TIMMessage last = lastMessage == null ? null : lastMessage.getTIMMessage();
        target.getMessage(PAGE_SIZE, last, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "加载消息失败: " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                if (target != conversation) {
                    return;
                }
                List<MessageInfo> infos = new ArrayList<>();
                for (TIMMessage msg : msgs) {
                    infos.add(toMessageInfo(msg));
                }
                Collections.reverse(infos);
                if (lastMessage == null) {
                    messageLayout.setMessages(infos);
                } else {
                    messageLayout.addEarlierMessages(infos);
                }
                messageLayout.setHasMore(msgs.size() >= PAGE_SIZE);
                target.setReadMessage(null, null);
            }
        });
    }

    private void sendTextMessage(String text) {
        if (conversation == null) {
            return;
        }
        TIMMessage msg = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        msg.addElement(elem);
        final TIMConversation target = conversation;
        target.sendMessage(msg, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), "发送失败: " + desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                if (target == conversation) {
                    messageLayout.addMessage(toMessageInfo(sent));
                }
                inputLayout.getInputText().setText("");
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    /** The list's view of an IM message; its first element decides the type and what is shown. */
    private static MessageInfo toMessageInfo(TIMMessage msg) {
        MessageInfo info = new MessageInfo();
        info.setId(msg.getMsgId());
        info.setFromUser(msg.getSender());
        info.setSelf(msg.isSelf());
        info.setMsgTime(msg.timestamp());
        info.setTIMMessage(msg);
        TIMElem elem = msg.getElement(0);
        info.setElement(elem);
        if (elem instanceof TIMTextElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_TEXT);
            info.setExtra(((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMImageElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_IMAGE);
            info.setDataPath(((TIMImageElem) elem).getPath());
            info.setExtra("[图片]");
        } else if (elem instanceof TIMSoundElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_AUDIO);
            info.setDataPath(((TIMSoundElem) elem).getPath());
            info.setExtra("[语音]");
        } else if (elem instanceof TIMFaceElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM_FACE);
            info.setExtra("[自定义表情]");
        } else if (elem instanceof TIMCustomElem) {
            info.setMsgType(MessageInfo.MSG_TYPE_CUSTOM);
            String desc = ((TIMCustomElem) elem).getDesc();
            info.setExtra(desc.isEmpty() ? "[自定义消息]" : desc);
        }
        return info;
    }
}
