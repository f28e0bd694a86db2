/*
 * Carries the payload of one chat message, either parsed by IMMsg.getBody from its content JSON or
 * built in code through chained setters. The nested UIImage holds an image's width and height.
 */
package com.evnolio.base.bean.im;

import java.io.Serializable;

/**
 * When read through Gson, JSON keys map to these field names by default, so renaming a field
 * changes which key fills it.
 */
public class MsgBody implements Serializable {

    private String content;
    private String userId;
    private String userName;
    private String displayName;
    private String path;
    private String thumbPath;
    private String urlStr;
    private String thumbUrlStr;
    /**
     * An unset image is null. When present, width and height default to 0, so any aspect-ratio
     * math must guard against dividing by zero.
     */
    private UIImage image;
    private String id;

    public String getId() {
        return id;
    }

    public MsgBody setId(String id) {
        this.id = id;
        return this;
    }

    public String getContent() {
        return content;
    }

    /**
     * Unlike the other setters this returns void, so it cannot sit inside a setter chain.
     */
    public void setContent(String content) {
        this.content = content;
    }
    public String getUserId() {
        return userId;
    }

    public MsgBody setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public MsgBody setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public MsgBody setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getPath() {
        return path;
    }

    public MsgBody setPath(String path) {
        this.path = path;
        return this;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public MsgBody setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
        return this;
    }

    public String getUrlStr() {
        return urlStr;
    }

    public MsgBody setUrlStr(String urlStr) {
        this.urlStr = urlStr;
        return this;
    }

    public String getThumbUrlStr() {
        return thumbUrlStr;
    }

    public MsgBody setThumbUrlStr(String thumbUrlStr) {
        this.thumbUrlStr = thumbUrlStr;
        return this;
    }

    public UIImage getImage() {
        return image;
    }

    public MsgBody setImage(UIImage image) {
        this.image = image;
        return this;
    }

    /**
     * Implements Serializable because MsgBody's Java serialization includes its image field.
     * Without it, serializing a MsgBody that holds an image would fail with
     * NotSerializableException.
     */
    public static class UIImage implements Serializable {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

    }
}
