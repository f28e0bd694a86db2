/*
 * Holds the shared integer codes for chat kinds, message types, send states, row sides and picker
 * actions, plus the storage paths; as interface fields they are all implicitly public static
 * final.
 */
package com.evnolio.base.Constants;

import android.os.Environment;

import com.raldadex.commonui.base.BaseApplication;

public interface IMConstantsValue {
    /**
     * 单人聊天
     * 1000接收,1001发送
     */
    int SINGLE_CHAT = 1000;
    /**
     * SINGLE_LOOK_HTTP reuses 1000 from SINGLE_CHAT, and MASS_LOOK_HTTP reuses 2000 from
     * MASS_CHAT, so one switch cannot list both of a pair as case labels.
     */
    int SINGLE_LOOK_HTTP = 1000;
    int SINGLE_SEND_HTTP = 1001;
    int SINGLE_USERINFO_HTTP = 1002;
    /**
     * 群聊
     * 2000接收,2001发送
     */
    int MASS_CHAT = 2000;
    int MASS_LOOK_HTTP = 2000;
    int MASS_SEND_HTTP = 2001;
    /**
     * 系统通知
     */
    int NOTIFICATION = 5;

    /**
     * 消息类型
     */
    int TEXT_TYPE = 0;
    int IMAGE_TYPE = 1;
    int AUDIO_TYPE = 2;
    int VIDEO_TYPE = 3;
    int FILE_TYPE = 4;
    int TIP_TYPE = 6;
    int PATIENT_TYPE = 9;
    int RX_TYPE = 11;


    /**
     * 消息发送状态
     */
    int MSG_SEND_SUCCESS = 1;
    int MSG_SEND_INPOGRESS = 2;
    int MSG_SEND_CREATE = 3;
    int MSG_SEND_FAIL = 4;

    /**
     * 单位像素
     */

    int IMAGE_ROW_WIDTH = 160;
    int IMAGE_ROW_HEIGHT = 160;

    int RIGHT_ROW = 9000;
    int LEFT_ROW = 8000;

    /**
     * 相机Action
     */
    int CAMERA_ACTION = 1;
    int ALBUM_ACTION = 2;
    int REPLY_ACTION = 3;
    int INTERROGATION_ACTION = 4;
    int RX_ACTION = 11;

    /**
     * 显示时间 5min
     */
    int SHOW_TIME_STAMP = 300000;

    /**
     * 路径
     */
    String BASE_SAVE_PATH = Environment.getExternalStorageDirectory().getPath() + "/" + BaseApplication.getmInstance().getPackageName() + "/";

    /**
     * BASE_SAVE_PATH ends with a slash, so this becomes the external storage path, a slash, the
     * package name, then audio/, and a file name can be appended directly.
     */
    String AUDIO_PATH = BASE_SAVE_PATH + "audio/";

}
