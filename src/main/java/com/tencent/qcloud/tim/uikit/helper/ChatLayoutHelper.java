/*
 * Styles a chat screen's message list with a grey background, message text of size 15 and a bubble
 * for each side, taking every fill and text colour from the app's colour resources.
 * customizeChatLayout gets the MessageLayout from the ChatLayout and sets each of these looks on
 * it, and bubble builds the rounded drawable used by both sides.
 */
package com.tencent.qcloud.tim.uikit.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

/**
 * 聊天界面的样式定制：背景、气泡和文字颜色跟随应用主题
 */
public class ChatLayoutHelper {

    public static void customizeChatLayout(Context context, ChatLayout layout) {
        MessageLayout messageLayout = layout.getMessageLayout();
        messageLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.layout_btn_gray_back));
        messageLayout.setChatContextFontSize(15);
        // 自己发的消息：主题色气泡白字；对方的消息：白色气泡深色字
        messageLayout.setRightBubble(bubble(context, ContextCompat.getColor(context, R.color.colorPrimary)));
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(context, R.color.white));
        messageLayout.setLeftBubble(bubble(context, ContextCompat.getColor(context, R.color.white)));
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(context, R.color.text_color_main));
    }

    /**
     * Each call builds a new drawable, so the left and right sides never share one
     * GradientDrawable.
     */
    private static GradientDrawable bubble(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // The radius is 8 dp converted to pixels. On a density-2.0 screen that is 8 × 2.0 = 16 px,
        // so the corners look the same size on every screen.
        drawable.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        return drawable;
    }
}
