/*
 * Models a payload that holds two article records, one in the before slot and one in the after
 * slot, each with text, media links, counters, timestamps, interaction markers and a tag list.
 * ArtNextInfo is parameterised by DataBean, which owns the two NextInfo records; each NextInfo in
 * turn owns its TagsBean list. The String and list getters turn a missing value into an empty one,
 * so a record with nothing set still reads back safely; the Object-typed getters and the two
 * record getters return whatever was stored, including null. Every setter returns its own object,
 * so several fields can be filled in one chained expression.
 */
package com.evnolio.base.bean.art;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Adds no members of its own and only fixes the payload type to DataBean; whatever BaseModel does
 * with that type is inherited unchanged.
 */
public class ArtNextInfo extends BaseModel<ArtNextInfo.DataBean> {

    /**
     * Holds the before and after records side by side; either one may be absent, and nothing here
     * ties the two together or checks that they differ.
     */
    public static class DataBean implements Serializable{

        /**
         * Has no null guard: getBefore returns null when this was never set, so callers must check
         * before reading from it.
         */
        private NextInfo before;

        public NextInfo getBefore() {
            return before;
        }

        /**
         * Returns this DataBean rather than void, so new DataBean().setBefore(a).setAfter(b) fills
         * both slots in one expression.
         */
        public DataBean setBefore(NextInfo before) {
            this.before = before;
            return this;
        }

        /**
         * Like before, left null unless set; getAfter hands null back unchanged.
         */
        private NextInfo after;

        public NextInfo getAfter() {
            return after;
        }

        public DataBean setAfter(NextInfo after) {
            this.after = after;
            return this;
        }
    }


    /**
     * Holds one article record whose fields are mostly text, including the counters and
     * timestamps, so any arithmetic or date handling has to parse them at the call site.
     */
    public static class NextInfo implements Serializable{

        private String id;
        /**
         * Kept as String, not an enum or number, so any value passes through unchecked.
         */
        private String type;
        private String sickness;
        private String titleNum;
        private String orderNum;
        private String title;
        private String author;
        private String bannerUrl1;
        private String bannerUrl2;
        private String content;
        private String htmlContent;
        private String pic;
        private String video;
        /**
         * The clicks, likes and shares counts are stored as text; a count of zero and a missing
         * count read differently, as "0" and "" respectively.
         */
        private String clicks;
        private String likes;
        private String shares;
        private String state;
        private String createTime;
        private String createBy;
        private String updateTime;
        /**
         * These eight fields are typed Object, so their getters apply no empty-value fallback and
         * return null when the field is unset.
         */
        private Object tag;
        private Object clicked;
        private Object clickedTime;
        private Object liked;
        private Object likedTime;
        private Object shared;
        private Object sharedTime;
        private Object read;
        private String readTime;
        private List<TagsBean> tags;

        /**
         * Follows the pattern shared by all String getters in this class: a stored null comes back
         * as "", so after setId(null) the result is "" rather than null, and callers cannot tell
         * an unset id from an empty one.
         */
        public String getId() {
            return id == null ? "" : id;
        }

        /**
         * Returns this NextInfo, allowing chains such as new NextInfo().setId("7").setTitle("t").
         */
        public NextInfo setId(String id) {
            this.id = id;
            return this;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public NextInfo setType(String type) {
            this.type = type;
            return this;
        }

        public String getSickness() {
            return sickness == null ? "" : sickness;
        }

        public NextInfo setSickness(String sickness) {
            this.sickness = sickness;
            return this;
        }

        public String getTitleNum() {
            return titleNum == null ? "" : titleNum;
        }

        public NextInfo setTitleNum(String titleNum) {
            this.titleNum = titleNum;
            return this;
        }

        public String getOrderNum() {
            return orderNum == null ? "" : orderNum;
        }

        public NextInfo setOrderNum(String orderNum) {
            this.orderNum = orderNum;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public NextInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public NextInfo setAuthor(String author) {
            this.author = author;
            return this;
        }

        public String getBannerUrl1() {
            return bannerUrl1 == null ? "" : bannerUrl1;
        }

        public NextInfo setBannerUrl1(String bannerUrl1) {
            this.bannerUrl1 = bannerUrl1;
            return this;
        }

        public String getBannerUrl2() {
            return bannerUrl2 == null ? "" : bannerUrl2;
        }

        public NextInfo setBannerUrl2(String bannerUrl2) {
            this.bannerUrl2 = bannerUrl2;
            return this;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public NextInfo setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Kept apart from content; neither getter derives one from the other, so each must be set
         * on its own.
         */
        public String getHtmlContent() {
            return htmlContent == null ? "" : htmlContent;
        }

        public NextInfo setHtmlContent(String htmlContent) {
            this.htmlContent = htmlContent;
            return this;
        }

        public String getPic() {
            return pic == null ? "" : pic;
        }

        public NextInfo setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public String getVideo() {
            return video == null ? "" : video;
        }

        public NextInfo setVideo(String video) {
            this.video = video;
            return this;
        }

        /**
         * Returns "" and not "0" when nothing was stored, so parsing this into a number needs an
         * empty-string case.
         */
        public String getClicks() {
            return clicks == null ? "" : clicks;
        }

        public NextInfo setClicks(String clicks) {
            this.clicks = clicks;
            return this;
        }

        public String getLikes() {
            return likes == null ? "" : likes;
        }

        public NextInfo setLikes(String likes) {
            this.likes = likes;
            return this;
        }

        public String getShares() {
            return shares == null ? "" : shares;
        }

        public NextInfo setShares(String shares) {
            this.shares = shares;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public NextInfo setState(String state) {
            this.state = state;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public NextInfo setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public NextInfo setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public NextInfo setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
            return this;
        }

        /**
         * Returns the stored Object as is, possibly null; its runtime type is whatever the setter
         * received, so callers must check it before casting.
         */
        public Object getTag() {
            return tag;
        }

        public NextInfo setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Object getClicked() {
            return clicked;
        }

        public NextInfo setClicked(Object clicked) {
            this.clicked = clicked;
            return this;
        }

        public Object getClickedTime() {
            return clickedTime;
        }

        public NextInfo setClickedTime(Object clickedTime) {
            this.clickedTime = clickedTime;
            return this;
        }

        public Object getLiked() {
            return liked;
        }

        public NextInfo setLiked(Object liked) {
            this.liked = liked;
            return this;
        }

        public Object getLikedTime() {
            return likedTime;
        }

        public NextInfo setLikedTime(Object likedTime) {
            this.likedTime = likedTime;
            return this;
        }

        public Object getShared() {
            return shared;
        }

        public NextInfo setShared(Object shared) {
            this.shared = shared;
            return this;
        }

        public Object getSharedTime() {
            return sharedTime;
        }

        public NextInfo setSharedTime(Object sharedTime) {
            this.sharedTime = sharedTime;
            return this;
        }

        /**
         * Unlike getReadTime below, this has no fallback and can return null.
         */
        public Object getRead() {
            return read;
        }

        public NextInfo setRead(Object read) {
            this.read = read;
            return this;
        }

        /**
         * The only timestamp beside the String ones above that pairs with an Object marker; it
         * still gets the "" fallback because its type is String.
         */
        public String getReadTime() {
            return readTime == null ? "" : readTime;
        }

        public NextInfo setReadTime(String readTime) {
            this.readTime = readTime;
            return this;
        }

        /**
         * When tags is null this builds a new empty ArrayList on each call without storing it, so
         * adding to the returned list is lost: getTags().add(t) on an unset record leaves tags
         * null. Use setTags to attach a list.
         */
        public List<TagsBean> getTags() {
            return tags == null ? new ArrayList<>() : tags;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getTags.
         */
        public NextInfo setTags(List<TagsBean> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Pairs an id with a display label; both getters map null to "".
         */
        public static class TagsBean implements Serializable {

            private String id;
            private String label;

            public String getId() {
                return id == null ? "" : id;
            }

            public TagsBean setId(String id) {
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
}
