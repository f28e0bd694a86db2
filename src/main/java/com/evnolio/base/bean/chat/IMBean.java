/*
 * Models an IM callback message: event fields, the two accounts, sequence and time, plus a list of
 * message elements. Each MsgBodyBean pairs a MsgType string with one MsgContentBean whose fields
 * cover text, audio, image and custom elements, only some of which are set for a given type.
 * String getters return "" for null and list getters return a new empty ArrayList, so callers can
 * skip null checks except for getMsgContent and getData. For custom elements, getDataBean turns
 * the raw Data value into a CustomDataBean, which in turn parses its own messageBody.
 */
package com.evnolio.base.bean.chat;

import com.google.gson.internal.LinkedTreeMap;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IMBean implements Serializable {

    // 相对客户端，当前的事件类型
    private String CallbackCommand;

    // 第几条消息
    private String MsgSeq;
    private String MsgKey;
    // 接收腾讯id
    private String To_Account;
    // 发送腾讯id
    private String From_Account;
    // 发送时间毫秒值
    private String MsgTime;
    // 消息标记
    private String MsgRandom;

    /**
     * Elements of one message, in the order they were received.
     */
    private List<MsgBodyBean> MsgBody;

    public String getMsgRandom() {
        return MsgRandom == null ? "" : MsgRandom;
    }

    public IMBean setMsgRandom(String msgRandom) {
        MsgRandom = msgRandom;

        return this;
    }

    public String getCallbackCommand() {
        return CallbackCommand == null ? "" : CallbackCommand;
    }

    public IMBean setCallbackCommand(String callbackCommand) {
        CallbackCommand = callbackCommand;

        return this;
    }

    public String getMsgSeq() {
        return MsgSeq == null ? "" : MsgSeq;
    }

    public IMBean setMsgSeq(String msgSeq) {
        MsgSeq = msgSeq;

        return this;
    }

    public String getMsgKey() {
        return MsgKey == null ? "" : MsgKey;
    }

    public IMBean setMsgKey(String msgKey) {
        MsgKey = msgKey;

        return this;
    }

    public String getTo_Account() {
        return To_Account == null ? "" : To_Account;
    }

    public IMBean setTo_Account(String to_Account) {
        To_Account = to_Account;

        return this;
    }

    public String getFrom_Account() {
        return From_Account == null ? "" : From_Account;
    }

    public IMBean setFrom_Account(String from_Account) {
        From_Account = from_Account;

        return this;
    }

    public String getMsgTime() {
        return MsgTime == null ? "" : MsgTime;
    }

    public IMBean setMsgTime(String msgTime) {
        MsgTime = msgTime;

        return this;
    }

    public List<MsgBodyBean> getMsgBody() {

        // When the field is null a fresh empty list is returned each time, so adding to that list
        // does not store anything in the bean.
        return MsgBody == null ? new ArrayList<>() : MsgBody;
    }

    public IMBean setMsgBody(List<MsgBodyBean> msgBody) {
        MsgBody = msgBody;

        return this;
    }

    /**
     * One element of MsgBody; unlike the string getters, getMsgContent can return null when the
     * element has no content object.
     */
    public static class MsgBodyBean implements Serializable {
        /**
         * MsgType : TIMTextElem
         * MsgContent : {"Text":"数据来了"}
         */

        private String MsgType;
        private MsgContentBean MsgContent;

        public String getMsgType() {
            return MsgType == null ? "" : MsgType;
        }

        public MsgBodyBean setMsgType(String msgType) {
            MsgType = msgType;

            return this;
        }

        public MsgContentBean getMsgContent() {

            return MsgContent;
        }

        public MsgBodyBean setMsgContent(MsgContentBean msgContent) {
            MsgContent = msgContent;

            return this;
        }
    }

    /**
     * A single shape shared by all element kinds: a text element fills Text, audio fills Size,
     * Second, UUID and Url, images fill ImageFormat and ImageInfoArray, and custom elements fill
     * Data, Desc, Ext and Sound.
     */
    public static class MsgContentBean implements Serializable {


        // data 都有的 - 自定义消息
        private Object Data;

        /**
         * Text : 数据来了
         *
         *
         * Text :文本消息
         */

        private String Text;


        /**
         * Size：音频文件大小，单位是字节
         * Second：音频时间长度
         * Download_Flag：下载标记
         * UUID：文件id
         * Url：文件下载url
         */

        private String Size;
        private String Second;
        private String Download_Flag;
        private String UUID;
        private String Url;
        private String ImageFormat;

        /**
         * One entry per image variant of the same picture, described by ImageInfoArray.
         */
        private List<ImageInfoArray> ImageInfoArray;

        private String Desc;

        public String getText() {
            return Text == null ? "" : Text;
        }

        public MsgContentBean setText(String text) {
            Text = text;

            return this;
        }

        public String getSize() {
            return Size == null ? "" : Size;
        }

        public MsgContentBean setSize(String size) {
            Size = size;

            return this;
        }

        public String getSecond() {
            return Second == null ? "" : Second;
        }

        public MsgContentBean setSecond(String second) {
            Second = second;

            return this;
        }

        public String getDownload_Flag() {
            return Download_Flag == null ? "" : Download_Flag;
        }

        public MsgContentBean setDownload_Flag(String download_Flag) {
            Download_Flag = download_Flag;

            return this;
        }

        public String getUUID() {
            return UUID == null ? "" : UUID;
        }

        public MsgContentBean setUUID(String UUID) {
            this.UUID = UUID;

            return this;
        }

        public String getUrl() {
            return Url == null ? "" : Url;
        }

        public MsgContentBean setUrl(String url) {
            Url = url;

            return this;
        }

        public String getImageFormat() {
            return ImageFormat == null ? "" : ImageFormat;
        }

        public MsgContentBean setImageFormat(String imageFormat) {
            ImageFormat = imageFormat;

            return this;
        }

        public List<ImageInfoArray> getImageInfoArray() {

            return ImageInfoArray == null ? new ArrayList<>() : ImageInfoArray;
        }

        public MsgContentBean setImageInfoArray(List<ImageInfoArray> imageInfoArray) {
            ImageInfoArray = imageInfoArray;

            return this;
        }

        public String getDesc() {
            return Desc == null ? "" : Desc;
        }

        public MsgContentBean setDesc(String desc) {
            Desc = desc;

            return this;
        }

        /**
         * Typed as Object because Gson, reading into Object, yields a String for a JSON string
         * value and a LinkedTreeMap for a JSON object; getDataBean handles both forms.
         */
        public Object getData() {

            return Data;
        }

        public MsgContentBean setData(Object data) {
            Data = data;

            return this;
        }

        /**
         * Holds the last result of getDataBean or the value given to setDataBean.
         */
        private CustomDataBean dataBean;

        public CustomDataBean getDataBean() {
            // Reset on every call so the result always comes from the current Data, which also
            // means a value given to setDataBean is dropped here.
            dataBean = null;
            if (Data != null) {
                // Data already holds JSON text; a parse failure is swallowed and the method
                // returns null.
                if (Data instanceof String) {
                    try {
                        dataBean = GsonUtil.gson().fromJson((String) Data, CustomDataBean.class);
                    } catch (Exception e) {

                    }
                } else {
                    // messageBody 为对象时先转成 json 字符串
                    if (((LinkedTreeMap) Data).get("messageBody") instanceof LinkedTreeMap) {
                        ((LinkedTreeMap) Data).put("messageBody", GsonUtil.gson().toJson(((LinkedTreeMap) Data).get("messageBody")));
                    }

                    // The map is written back to JSON and read as CustomDataBean. Beforehand, a
                    // nested messageBody object is replaced in the map by its JSON string, since
                    // CustomDataBean.messageBody is a String: {"messageBody":{"roomId":"5"}}
                    // becomes {"messageBody":"{\"roomId\":\"5\"}"}. That rewrite changes Data in
                    // place, so a later call finds a String and skips it. Errors here are not
                    // caught, and a Data value that is neither a String nor a LinkedTreeMap fails
                    // the cast.
                    dataBean = GsonUtil.gson().fromJson(GsonUtil.gson().toJson(Data), CustomDataBean.class);


                }
            }


            // Null when Data is null or when parsing the string form failed.
            return dataBean;
        }

        /**
         * Only lasts until the next getDataBean call, which rebuilds the value from Data.
         */
        public MsgContentBean setDataBean(CustomDataBean dataBean) {
            this.dataBean = dataBean;

            return this;
        }

        private String Ext;

        private String Sound;

        public String getExt() {
            return Ext == null ? "" : Ext;
        }

        public MsgContentBean setExt(String ext) {
            Ext = ext;

            return this;
        }

        public String getSound() {
            return Sound == null ? "" : Sound;
        }

        public MsgContentBean setSound(String sound) {
            Sound = sound;

            return this;
        }
    }

    /**
     * Describes one image variant; each getter returns "" in place of null so the values can be
     * shown directly.
     */
    public static class ImageInfoArray implements Serializable{
        /*Type：图片类型，如原图，缩略图，大图；
          Size：图片大小单位字节；
          Width：图片宽度；
          Height：图片高度；
          URL：图片资源地址*/

        private String Type;
        private String Size;
        private String Width;
        private String Height;
        private String URL;

        public String getType() {
            return Type == null ? "" : Type;
        }

        public ImageInfoArray setType(String type) {
            Type = type;

            return this;
        }

        public String getSize() {
            return Size == null ? "" : Size;
        }

        public ImageInfoArray setSize(String size) {
            Size = size;

            return this;
        }

        public String getWidth() {
            return Width == null ? "" : Width;
        }

        public ImageInfoArray setWidth(String width) {
            Width = width;

            return this;
        }

        public String getHeight() {
            return Height == null ? "" : Height;
        }

        public ImageInfoArray setHeight(String height) {
            Height = height;

            return this;
        }

        public String getURL() {
            return URL == null ? "" : URL;
        }

        public ImageInfoArray setURL(String URL) {
            this.URL = URL;

            return this;
        }
    }
}
