/*
 * Describes a response whose DataBean payload bundles an untyped scheduleSicknessId with three
 * lists: BannerBean picture and target links, DeerBean records, and DoctorBean entries. DeerBean
 * is the item type that ArtDetail, ArtIllnessList and ArtList also carry; it holds one record's
 * text, media links, counters, timestamps and two separate TagsBean lists. The nested classes
 * share one convention: most String getters turn null into "", list getters turn null into a new
 * empty ArrayList, and setters return this for chaining. The few getters that skip this fallback
 * are noted where they appear.
 */
package com.evnolio.base.bean.art;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtInfo extends BaseModel<ArtInfo.DataBean> {
    public static class DataBean implements Serializable {
        /**
         * Typed as Object, so it holds whatever was set and is returned unchanged, null included.
         * When DataBean goes through Java serialization, the stored value must itself be
         * Serializable, or writing fails with NotSerializableException.
         */
        private Object scheduleSicknessId;
        private List<BannerBean> banner;
        private List<DeerBean> deer;
        private List<DoctorBean> doctor;

        public Object getScheduleSicknessId() {
            return scheduleSicknessId;
        }

        public DataBean setScheduleSicknessId(Object scheduleSicknessId) {
            this.scheduleSicknessId = scheduleSicknessId;
            return this;
        }

        public List<BannerBean> getBanner() {
            // The empty ArrayList made for a null field is not stored back, so items added to it
            // are lost; use setBanner to attach a list. The same holds for getDeer and getDoctor.
            return banner == null ? new ArrayList<>() : banner;
        }

        public DataBean setBanner(List<BannerBean> banner) {
            this.banner = banner;
            return this;
        }

        public List<DeerBean> getDeer() {
            return deer == null ? new ArrayList<>() : deer;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getDeer.
         */
        public DataBean setDeer(List<DeerBean> deer) {
            this.deer = deer;
            return this;
        }

        public List<DoctorBean> getDoctor() {
            return doctor == null ? new ArrayList<>() : doctor;
        }

        public DataBean setDoctor(List<DoctorBean> doctor) {
            this.doctor = doctor;
            return this;
        }
    }

    /**
     * Flat record with thirty String fields plus two TagsBean lists. Counters such as clicks,
     * likes and shares stay as text, so any arithmetic needs parsing first, and an unset counter
     * reads as "" rather than "0".
     */
    public static class DeerBean implements Serializable {

        private String id;
        private String type;
        private String sickness;
        private String orderNum;
        private String titleNum;
        private String clicks;
        private String title;
        /**
         * content, htmlContent and finalContent are three independent fields; nothing here derives
         * one from another, so each must be set on its own.
         */
        private String content;
        private String htmlContent;
        private String pic;
        private String video;
        private String author;
        private String bannerUrl1;
        private String bannerUrl2;
        private String createTime;
        private String updateTime;
        private String clickedTime;
        /**
         * liked, shared, read and clicked are kept as raw strings; no boolean parsing happens in
         * this class.
         */
        private String liked;
        private String likes;
        private String likedTime;
        private String shared;
        private String shares;
        private String sharedTime;
        private String read;
        private String readTime;
        private String clicked;
        private String state;
        private String createBy;
        private String finalContent;

        /**
         * A single String, stored apart from the tag and tags lists; changing one leaves the
         * others untouched.
         */
        private String artTags;

        public String getArtTags() {
            return artTags == null ? "" : artTags;
        }

        public DeerBean setArtTags(String artTags) {
            this.artTags = artTags;
            return this;
        }

        public String getFinalContent() {
            return finalContent == null ? "" : finalContent;
        }

        public DeerBean setFinalContent(String finalContent) {
            this.finalContent = finalContent;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DeerBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public DeerBean setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Returns the String field typed as Object with no "" fallback, so it may be null, and
         * callers must cast or call String.valueOf before using it as a string.
         */
        public Object getSickness() {
            return sickness;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public DeerBean setContent(String content) {
            this.content = content;
            return this;
        }

        public String getHtmlContent() {
            return htmlContent == null ? "" : htmlContent;
        }

        public DeerBean setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
            return this;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public DeerBean setPic(String pic) {
            this.pic = pic;
            return this;
        }

        /**
         * Unlike the neighbouring getters, returns the raw field, so an unset video is null rather
         * than "".
         */
        public String getVideo() {
            return video;
        }

        public String getClicks() {
            return clicks == null ? "" : clicks;
        }

        public DeerBean setClicks(String clicks) {
            this.clicks = clicks;
            return this;
        }

        public String getLikes() {
            return likes == null ? "" : likes;
        }

        public DeerBean setLikes(String likes) {
            this.likes = likes;
            return this;
        }

        public String getShares() {
            return shares == null ? "" : shares;
        }

        public DeerBean setShares(String shares) {
            this.shares = shares;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public DeerBean setState(String state) {
            this.state = state;
            return this;
        }

        /**
         * Timestamps are plain text with no date parsing or format check, so an unset time reads
         * as "".
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public DeerBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public DeerBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public DeerBean setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * Reads the tag field declared further down; Java resolves fields across the whole class
         * body, so their placement does not matter. A null list yields a fresh empty list that is
         * not saved back.
         */
        public List<TagsBean> getTag() {
            return tag == null ? new ArrayList<>() : tag;
        }

        public DeerBean setTag(List<TagsBean> tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Raw field typed as Object: null when unset, and a String whenever setClicked stored one.
         */
        public Object getClicked() {
            return clicked;
        }

        /**
         * Accepts only a String, so getSickness returns either a String or null.
         */
        public DeerBean setSickness(String sickness) {
            this.sickness = sickness;
            return this;
        }

        public String getTitleNum() {
            return titleNum == null ? "" : titleNum;
        }

        public DeerBean setTitleNum(String titleNum) {
            this.titleNum = titleNum;
            return this;
        }

        /**
         * Compared as strings, "10" sorts before "9", so parse the value first when numeric order
         * matters.
         */
        public String getOrderNum() {
            return orderNum == null ? "" : orderNum;
        }

        public DeerBean setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public DeerBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public DeerBean setAuthor(String author) {
            this.author = author;
            return this;
        }

        /**
         * bannerUrl1 and bannerUrl2 are two separate links, each returning "" when unset.
         */
        public String getBannerUrl1() {
            return bannerUrl1 == null ? "" : bannerUrl1;
        }

        public DeerBean setBannerUrl1(String bannerUrl1) {
            this.bannerUrl1 = bannerUrl1;
            return this;
        }

        public String getBannerUrl2() {
            return bannerUrl2 == null ? "" : bannerUrl2;
        }

        public DeerBean setBannerUrl2(String bannerUrl2) {
            this.bannerUrl2 = bannerUrl2;
            return this;
        }

        public DeerBean setVideo(String video) {
            this.video = video;
            return this;
        }

        public DeerBean setClicked(String clicked) {
            this.clicked = clicked;
            return this;
        }

        /**
         * tag and tags are two independent lists of the same element type; getTag and setTag touch
         * only tag, and getTags and setTags touch only tags.
         */
        private List<TagsBean> tag;
        private List<TagsBean> tags;

        public String getClickedTime() {
            return clickedTime == null ? "" : clickedTime;
        }

        public DeerBean setClickedTime(String clickedTime) {
            this.clickedTime = clickedTime;
            return this;
        }

        public String getLiked() {
            return liked == null ? "" : liked;
        }

        public DeerBean setLiked(String liked) {
            this.liked = liked;
            return this;
        }

        public String getLikedTime() {
            return likedTime == null ? "" : likedTime;
        }

        public DeerBean setLikedTime(String likedTime) {
            this.likedTime = likedTime;
            return this;
        }

        public String getShared() {
            return shared == null ? "" : shared;
        }

        public DeerBean setShared(String shared) {
            this.shared = shared;
            return this;
        }

        public String getSharedTime() {
            return sharedTime == null ? "" : sharedTime;
        }

        public DeerBean setSharedTime(String sharedTime) {
            this.sharedTime = sharedTime;
            return this;
        }

        public String getRead() {
            return read == null ? "" : read;
        }

        public DeerBean setRead(String read) {
            this.read = read;
            return this;
        }

        public String getReadTime() {
            return readTime == null ? "" : readTime;
        }

        public DeerBean setReadTime(String readTime) {
            this.readTime = readTime;
            return this;
        }

        /**
         * Applies the same empty-list fallback as getTag, but to the separate tags list.
         */
        public List<TagsBean> getTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        public DeerBean setTags(List<TagsBean> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Pairs an int id, 0 when unset, with a label that reads as "" when null.
         */
        public static class TagsBean implements Serializable {

            private int id;
            private String label;

            public int getId() {
                return id;
            }

            public TagsBean setId(int id) {
                this.id = id;
                return this;
            }

            public String getLabel() {
                return label == null ? "" : label;
            }

            public TagsBean setLabel(String label) {
                this.label = label;
                return this;
            }
        }
    }


    public static class DoctorBean implements Serializable {

        /**
         * All four fields are Strings, counts included, and each getter maps null to "".
         */
        private String sicknessId;
        private String sickness;
        private String iconImg;
        private String counts;

        public String getSicknessId() {
            return sicknessId == null ? "" : sicknessId;
        }

        public DoctorBean setSicknessId(String sicknessId) {
            this.sicknessId = sicknessId;
            return this;
        }

        public String getSickness() {
            return sickness == null ? "" : sickness;
        }

        public DoctorBean setSickness(String sickness) {
            this.sickness = sickness;
            return this;
        }

        public String getIconImg() {
            return iconImg == null ? "" : iconImg;
        }

        public DoctorBean setIconImg(String iconImg) {
            this.iconImg = iconImg;
            return this;
        }

        public String getCounts() {
            return counts == null ? "" : counts;
        }

        public DoctorBean setCounts(String counts) {
            this.counts = counts;
            return this;
        }
    }

    /**
     * Pairs an image link with a target link; either reads as "" when unset, so callers must check
     * isEmpty before loading or opening it.
     */
    public static class BannerBean implements Serializable {

        private String picUrl;
        private String targetUrl;

        public String getPicUrl() {
            return picUrl == null ? "" : picUrl;
        }

        public BannerBean setPicUrl(String picUrl) {
            this.picUrl = picUrl;
            return this;
        }

        public String getTargetUrl() {
            return targetUrl == null ? "" : targetUrl;
        }

        public BannerBean setTargetUrl(String targetUrl) {
            this.targetUrl = targetUrl;
            return this;
        }
    }
}
