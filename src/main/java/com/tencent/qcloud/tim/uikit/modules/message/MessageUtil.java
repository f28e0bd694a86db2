/*
 * Turns message records fetched as IMInfo beans into MessageInfo objects that wrap IM SDK
 * TIMMessage elements, and also builds outgoing custom-face messages. getMessageInfoByIMInfo looks
 * only at the first body item and picks a builder by its type string. Each builder takes the
 * shared fields (time, sender, self flag, id) from buildBaseMessage, then creates the matching
 * element. SDK fields set without a setter are written by reflection through ClassUtil, so their
 * names must match the SDK class fields exactly. Each result carries a numeric msgType: 0 text, 32
 * image, 48 sound, 112 face, 128 custom.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.utils.ClassUtil;
import com.raldadex.common.utils.ConvertUtils;
import com.raldadex.rxhttp.utils.GsonUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.evnolio.base.bean.chat.IMBean;
import com.evnolio.base.bean.chat.IMInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageUtil {

    /**
     * False for null or empty ids, so a record with no sender is never marked as one's own;
     * otherwise compares against the user logged into TIMManager.
     */
    public static boolean isSelf(String id) {
        return !StringUtils.isEmpty(id) && id.equals(TIMManager.getInstance().getLoginUser());
    }
    public static MessageInfo getMessageInfoByIMInfo(IMInfo imInfo) {
        // Null comes back when the body list is missing or empty, its first item has no content,
        // or the type matches none of the four names.
        if (imInfo.getMsgBody() != null&&imInfo.getMsgBody().getMsgBody() != null&&imInfo.getMsgBody().getMsgBody().size()>0&&imInfo.getMsgBody().getMsgBody().get(0).getMsgContent()!=null) {
            IMBean.MsgBodyBean msgBody = imInfo.getMsgBody().getMsgBody().get(0);
            // Types are matched by substring in the order Custom, Text, Image, Sound; for example
            // "TIMSoundElem" fails the first three checks and reaches buildAudioMessage.
            if (imInfo.getMsgBody().getMsgBody().get(0).getMsgType().contains("Custom")) {
                return buildCustomMessage(imInfo);
            } else if (imInfo.getMsgBody().getMsgBody().get(0).getMsgType().contains("Text")) {
                return buildTextMessage(imInfo);
            } else if (imInfo.getMsgBody().getMsgBody().get(0).getMsgType().contains("Image")) {
                return buildImageMessage(imInfo);
            } else if (imInfo.getMsgBody().getMsgBody().get(0).getMsgType().contains("Sound")) {
                return buildAudioMessage(imInfo);
            }
        }
        return null;
    }
    /**
     * Repeats the dispatcher's guard because the public builders call it directly; its null return
     * is how an empty body reaches their callers.
     */
    private static MessageInfo buildBaseMessage(IMInfo imInfo) {
        IMBean imBean = imInfo.getMsgBody();
        if(imBean.getMsgBody()==null||imBean.getMsgBody().size()<=0
        ||imBean.getMsgBody().get(0).getMsgContent()==null
        ){
            return null;
        }
        MessageInfo msg = new MessageInfo();

        // 0 is passed as the converter's fallback value for the time string.
        msg.setMsgTime(ConvertUtils.string2long(imBean.getMsgTime(), 0));
        msg.setSelf(MessageUtil.isSelf(imBean.getFrom_Account()));
        msg.setFromUser(imBean.getFrom_Account());
        msg.setId(imInfo.getId());
        return msg;
    }
    public static MessageInfo buildTextMessage(IMInfo imInfo) {
        IMBean imBean = imInfo.getMsgBody();

        MessageInfo msg = buildBaseMessage(imInfo);
        if(msg==null){
            return null;
        }
        TIMMessage timMessage = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        // The same text fills both the SDK element and the extra string.
        elem.setText(imBean.getMsgBody().get(0).getMsgContent().getText());
        timMessage.addElement(elem);
        msg.setTIMMessage(timMessage);
        msg.setElement(elem);
        msg.setExtra(imBean.getMsgBody().get(0).getMsgContent().getText());
        msg.setMsgType(0);
        return msg;
    }
    /**
     * 构建自定义表情消息
     *
     * @param index 表情在表情列表中的下标
     * @param data  表情的名称
     */
    public static MessageInfo buildCustomFaceMessage(int index, String data) {
        // Builds an outgoing message rather than converting a record, so time, sender and self
        // flag come from the current session.
        MessageInfo msg = new MessageInfo();
        TIMMessage timMessage = new TIMMessage();
        TIMFaceElem elem = new TIMFaceElem();
        elem.setIndex(index);
        // String.getBytes encodes the face name in the platform default charset.
        elem.setData(data.getBytes());
        timMessage.addElement(elem);

        msg.setExtra("[自定义表情]");
        // Time is kept in seconds: 1,700,000,000,123 ms divides down to 1,700,000,000.
        msg.setMsgTime(System.currentTimeMillis() / 1000);
        msg.setElement(elem);
        msg.setSelf(true);
        msg.setTIMMessage(timMessage);
        msg.setFromUser(TIMManager.getInstance().getLoginUser());
        msg.setMsgType(112);
        return msg;
    }
    /**
     * 构建图片消息
     */
    public static MessageInfo buildImageMessage(IMInfo imInfo) {
        IMBean imBean = imInfo.getMsgBody();

        MessageInfo msg = buildBaseMessage(imInfo);
        if(msg==null){
            return null;
        }
        TIMImageElem elem = new TIMImageElem();

        // Path, data path, width and height all come from the first entry of the image info list.
        elem.setPath(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getURL());
        msg.setDataPath(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getURL());
        msg.setImgWidth(ConvertUtils.string2int(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getWidth(),0));
        msg.setImgHeight(ConvertUtils.string2int(imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().get(0).getHeight(), 0));
        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(imBean.getFrom_Account());
        timMessage.setTimestamp(ConvertUtils.string2long(imBean.getMsgTime(),0));
        elem.setLevel(1);

        // imageFormat is written by reflection, with 1 passed as the converter's fallback.
        ClassUtil.setFieldValue(elem, "imageFormat",ConvertUtils.string2int( imBean.getMsgBody().get(0).getMsgContent().getImageFormat(), 1));
        if (imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray() != null && imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray().size() > 0) {
            ArrayList<TIMImage> images = new ArrayList<>();
            // One TIMImage is made per entry, with height, width, type (fallback 1) and url
            // written into its fields by reflection; the finished list is then written into the
            // element's imageList.
            for (IMBean.ImageInfoArray imageInfoArray : imBean.getMsgBody().get(0).getMsgContent().getImageInfoArray()) {
                TIMImage image = new TIMImage();
                ClassUtil.setFieldValue(image, "height", ConvertUtils.string2long(imageInfoArray.getHeight(),0));
                ClassUtil.setFieldValue(image, "width", ConvertUtils.string2long(imageInfoArray.getWidth(),0));
                ClassUtil.setFieldValue(image, "type", ConvertUtils.string2int(imageInfoArray.getType(),1));
                ClassUtil.setFieldValue(image, "url",imageInfoArray.getURL());
                images.add(image);
            }
            ClassUtil.setFieldValue(elem, "imageList", images);
        }
        timMessage.addElement(elem);
        msg.setTIMMessage(timMessage);
        msg.setElement(elem);
        msg.setExtra("[图片]");
        msg.setMsgType(32);
        return msg;
    }

    public static MessageInfo buildAudioMessage(IMInfo imInfo) {
        IMBean imBean = imInfo.getMsgBody();

        MessageInfo msg = buildBaseMessage(imInfo);
        if(msg==null){
            return null;
        }

        // The single URL serves as data path, element path and the one entry of the urls list.
        msg.setDataPath(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        TIMMessage timMessage = new TIMMessage();
        timMessage.setSender(imBean.getFrom_Account());
        timMessage.setTimestamp(ConvertUtils.string2long(imBean.getMsgTime(),0));
        TIMSoundElem elem = new TIMSoundElem();
        // Duration is set through the setter and again by reflection on the field "duration";
        // size, download flag and uuid get only the reflective write.
        elem.setDuration(ConvertUtils.string2long(imBean.getMsgBody().get(0).getMsgContent().getSecond(),0));
        elem.setPath(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        ClassUtil.setFieldValue(elem, "dataSize",ConvertUtils.string2long( imBean.getMsgBody().get(0).getMsgContent().getSize(), 0));
        ClassUtil.setFieldValue(elem, "duration",ConvertUtils.string2long( imBean.getMsgBody().get(0).getMsgContent().getSecond(), 0));
        ClassUtil.setFieldValue(elem, "downloadFlag",ConvertUtils.string2int( imBean.getMsgBody().get(0).getMsgContent().getDownload_Flag(), 0));
        ClassUtil.setFieldValue(elem, "uuid",imBean.getMsgBody().get(0).getMsgContent().getUUID());
        List<String> urls=new ArrayList<>();
        urls.add(imBean.getMsgBody().get(0).getMsgContent().getUrl());
        ClassUtil.setFieldValue(elem, "urls", urls);
        timMessage.addElement(elem);
        msg.setTIMMessage(timMessage);
        msg.setElement(elem);
        msg.setExtra("[语音]");
        msg.setMsgType(48);
        return msg;
    }

    public static MessageInfo buildCustomMessage(IMInfo imInfo) {
        IMBean imBean = imInfo.getMsgBody();

        MessageInfo msg = buildBaseMessage(imInfo);
        if(msg==null){
            return null;
        }
        TIMMessage timMessage = new TIMMessage();


        TIMCustomElem customMessage = new TIMCustomElem();
        // The content's data bean is serialized back to JSON with Gson, and that string's bytes
        // become the element data.
        customMessage.setData(GsonUtil.gson().toJson(imBean.getMsgBody().get(0).getMsgContent().getDataBean()).getBytes());
        customMessage.setDesc(imBean.getMsgBody().get(0).getMsgContent().getDesc());
        // Ext is optional: the element's ext is left unset when the record has none.
        if (imBean.getMsgBody().get(0).getMsgContent().getExt() != null) {
            customMessage.setExt(imBean.getMsgBody().get(0).getMsgContent().getExt().getBytes());
        }
        timMessage.addElement(customMessage);
        msg.setTIMMessage(timMessage);
        msg.setElement(customMessage);
        msg.setMsgType(128);
        return msg;
    }
}
