/*
 * Holds the sharing data carried by AssessmentDetail.DataBean: an ongoing marker, a code, and an
 * image, title, description and link for sharing. Every getter turns a null field into "", so all
 * six read as text even when unset, and every setter returns this for chaining.
 */
package com.evnolio.base.bean.assessment;

import java.io.Serializable;

public class AssessmentShareBean implements Serializable {

    /**
     * Kept as text; nothing here reads it as a flag, so any conversion happens in the caller.
     */
    private String ongoing;
    private String code;
    private String shareImg;
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;

    /**
     * After setOngoing(null) this returns "", the same as for a bean that was never filled.
     */
    public String getOngoing() {
        return ongoing == null ? "" : ongoing;
    }

    public AssessmentShareBean setOngoing(String ongoing) {
        this.ongoing = ongoing;
        return this;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    public AssessmentShareBean setCode(String code) {
        this.code = code;
        return this;
    }

    public String getShareImg() {
        return shareImg == null ? "" : shareImg;
    }

    public AssessmentShareBean setShareImg(String shareImg) {
        this.shareImg = shareImg;
        return this;
    }

    public String getShareTitle() {
        return shareTitle == null ? "" : shareTitle;
    }

    public AssessmentShareBean setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public String getShareDesc() {
        return shareDesc == null ? "" : shareDesc;
    }

    public AssessmentShareBean setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
        return this;
    }

    public String getShareUrl() {
        return shareUrl == null ? "" : shareUrl;
    }

    /**
     * Returns this, so a bean can be filled as new
     * AssessmentShareBean().setShareTitle(t).setShareUrl(u).
     */
    public AssessmentShareBean setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }
}
