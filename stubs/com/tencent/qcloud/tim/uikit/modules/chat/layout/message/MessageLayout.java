// Stand-in for Tencent TUIKit 4.x's MessageLayout (library not served): a scrolling list of the chat's
// messages (a "load earlier" header, then one sender line and one bubble per message, own messages on the
// right). Item positions count the header, as the library's adapter does.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The real MessageLayout is a RecyclerView with an adapter, but this stub is a ScrollView that
 * rebuilds every row's views on each full change.
 */
public class MessageLayout extends ScrollView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Asked for earlier messages when the header is tapped. */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    private final List<MessageInfo> data = new ArrayList<>();
    private LinearLayout list;
    private TextView header;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreHandler loadMoreHandler;
    private int fontSizeSp = 15;
    private int leftFontColor = 0xFF333333;
    private int rightFontColor = 0xFF333333;
    private Drawable leftBubble;
    private Drawable rightBubble;

    public MessageLayout(Context context) {
        super(context);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setFillViewport(true);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(8);
        list.setPadding(pad, pad, pad, pad);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header = new TextView(context);
        header.setText("查看更早的消息");
        header.setGravity(Gravity.CENTER);
        header.setTextColor(0xFF999999);
        header.setPadding(0, pad, 0, pad);
        header.setVisibility(GONE);
        // Earlier messages load only when this header is tapped, whereas the real list asks for
        // them when it is scrolled to the top.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadMoreHandler != null) {
                    loadMoreHandler.loadMore();
                }
            }
        });
        list.addView(header);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setLoadMoreMessageHandler(OnLoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    /** Shows or hides the "load earlier" header. */
    public void setHasMore(boolean hasMore) {
        header.setVisibility(hasMore ? VISIBLE : GONE);
    }

    /** Replaces the shown messages (oldest first) and scrolls to the newest. */
    public void setMessages(List<MessageInfo> messages) {
        data.clear();
        data.addAll(messages);
        render();
        scrollToEnd();
    }

    /** Puts earlier messages (oldest first) above the shown ones. */
    public void addEarlierMessages(List<MessageInfo> messages) {
        data.addAll(0, messages);
        render();
    }

    /** Appends a message and scrolls to it. */
    public void addMessage(MessageInfo messageInfo) {
        data.add(messageInfo);
        list.addView(itemView(messageInfo, data.size()));
        scrollToEnd();
    }

    /** The shown messages, oldest first. */
    public List<MessageInfo> getMessages() {
        return new ArrayList<>(data);
    }

    /**
     * Menu for the message at index (0-based in the data): copy its text, or delete it from the list
     * and the local store.
     */
    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        if (index < 0 || index >= data.size() || messageInfo == null) {
            return;
        }
        PopupMenu menu = new PopupMenu(getContext(), view);
        final boolean isText = messageInfo.getElement() instanceof TIMTextElem;
        if (isText) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == 1) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) messageInfo.getElement()).getText()));
                    }
                } else if (item.getItemId() == 2) {
                    if (messageInfo.getTIMMessage() != null) {
                        messageInfo.getTIMMessage().remove();
                    }
                    data.remove(messageInfo);
                    render();
                }
                return true;
            }
        });
        menu.show();
    }

    public void setChatContextFontSize(int size) {
        this.fontSizeSp = size;
        render();
    }

    public void setLeftChatContentFontColor(int color) {
        this.leftFontColor = color;
        render();
    }

    public void setRightChatContentFontColor(int color) {
        this.rightFontColor = color;
        render();
    }

    public void setLeftBubble(Drawable bubble) {
        this.leftBubble = bubble;
        render();
    }

    public void setRightBubble(Drawable bubble) {
        this.rightBubble = bubble;
        render();
    }

    private void render() {
        list.removeViews(1, list.getChildCount() - 1);
        for (int i = 0; i < data.size(); i++) {
            list.addView(itemView(data.get(i), i + 1));
        }
    }

    private View itemView(final MessageInfo info, final int position) {
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(info.isSelf() ? Gravity.END : Gravity.START);
        item.setPadding(0, dp(4), 0, dp(4));

        TextView sender = new TextView(context);
        sender.setText(info.getFromUser() == null ? "" : info.getFromUser());
        sender.setTextColor(0xFF999999);
        sender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The sender name line takes the place of the avatar, so tapping it reports
        // onUserIconClick.
        sender.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, position, info);
                }
            }
        });
        item.addView(sender);

        // Every message is drawn as a bubble of its extra text, so images, voice and faces show
        // only their placeholder, whereas the real list draws the picture or a voice player.
        TextView content = new TextView(context);
        content.setText(info.getExtra() == null ? "" : String.valueOf(info.getExtra()));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSizeSp);
        content.setTextColor(info.isSelf() ? rightFontColor : leftFontColor);
        Drawable bubble = info.isSelf() ? rightBubble : leftBubble;
        if (bubble != null && bubble.getConstantState() != null) {
            content.setBackground(bubble.getConstantState().newDrawable().mutate());
        }
        content.setPadding(dp(10), dp(6), dp(10), dp(6));
        content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, position, info);
                    return true;
                }
                return false;
            }
        });
        item.addView(content);
        return item;
    }

    private void scrollToEnd() {
        post(new Runnable() {
            @Override
            public void run() {
                fullScroll(FOCUS_DOWN);
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
