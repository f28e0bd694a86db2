/*
 * Wraps a list of banner entries in the shared BaseModel response type. Each entry is a DataBean
 * holding display text, an image URL, jump settings and three target URLs. Each DataBean setter
 * assigns one field and returns the entry for chaining, and each getter returns "" in place of
 * null. Every field, including sort and state, is a String, so ordering or filtering by them
 * compares text unless a caller parses it first.
 */
package com.evnolio.base.bean.my;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument fixes the payload as a list of DataBean entries rather than a single object.
 */
public class BannerBean extends BaseModel<List<BannerBean.DataBean>> {

    /**
     * One banner entry, Serializable so it can be passed on as a whole. Its setters store values
     * as given, including null.
     */
    public static class DataBean implements Serializable {
        private String remarks;
        private String createBy;
        private String createDate;
        private String updateBy;
        private String updateDate;
        private String delFlag;
        private String id;
        private String title;
        private String position;
        private String type;
        private String imgUrl;
        /**
         * skipCode, skipObj and skipUrl are stored independently. No code in this class chooses
         * between them or checks that they agree.
         */
        private String skipCode;
        private String skipObj;
        private String skipUrl;
        /**
         * sort is text, so a string comparison puts "10" before "9". Order numerically only after
         * parsing, and allow for "" when unset.
         */
        private String sort;
        private String state;

        /**
         * appUrl, miniUrl and threeUrl are three separate targets with no fallback between them.
         * Unlike PersonMsgInfo.setMiniUrl, these setters keep null, and only the getters convert
         * it to "".
         */
        private String appUrl;
        private String miniUrl;
        private String threeUrl;

        public String getRemarks() {
            return remarks == null ? "" : remarks;
        }

        public DataBean setRemarks(String remarks) {
            this.remarks = remarks;
            return this;
        }

        public String getCreateBy() {
            return createBy == null ? "" : createBy;
        }

        public DataBean setCreateBy(String createBy) {
            this.createBy = createBy;
            return this;
        }

        public String getCreateDate() {
            return createDate == null ? "" : createDate;
        }

        public DataBean setCreateDate(String createDate) {
            this.createDate = createDate;
            return this;
        }

        public String getUpdateBy() {
            return updateBy == null ? "" : updateBy;
        }

        public DataBean setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
            return this;
        }

        public String getUpdateDate() {
            return updateDate == null ? "" : updateDate;
        }

        public DataBean setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
            return this;
        }

        public String getDelFlag() {
            return delFlag == null ? "" : delFlag;
        }

        public DataBean setDelFlag(String delFlag) {
            this.delFlag = delFlag;
            return this;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public DataBean setId(String id) {
            this.id = id;
            return this;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public DataBean setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getPosition() {
            return position == null ? "" : position;
        }

        public DataBean setPosition(String position) {
            this.position = position;
            return this;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public DataBean setType(String type) {
            this.type = type;
            return this;
        }

        public String getImgUrl() {
            // This returns "" rather than null when no image is set, so an image loader receives
            // an empty string and must treat it as missing.
            return imgUrl == null ? "" : imgUrl;
        }

        public DataBean setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public String getSkipCode() {
            return skipCode == null ? "" : skipCode;
        }

        public DataBean setSkipCode(String skipCode) {
            this.skipCode = skipCode;
            return this;
        }

        public String getSkipObj() {
            return skipObj == null ? "" : skipObj;
        }

        public DataBean setSkipObj(String skipObj) {
            this.skipObj = skipObj;
            return this;
        }

        public String getSkipUrl() {
            return skipUrl == null ? "" : skipUrl;
        }

        public DataBean setSkipUrl(String skipUrl) {
            this.skipUrl = skipUrl;
            return this;
        }

        public String getSort() {
            // This returns the raw sort text, or "" when unset, with no numeric conversion.
            return sort == null ? "" : sort;
        }

        public DataBean setSort(String sort) {
            this.sort = sort;
            return this;
        }

        public String getState() {
            // state is returned as text, and "" when unset. Compare it by string value, not as a
            // number.
            return state == null ? "" : state;
        }

        public DataBean setState(String state) {
            this.state = state;
            return this;
        }

        public String getAppUrl() {
            return appUrl == null ? "" : appUrl;
        }

        public DataBean setAppUrl(String appUrl) {
            this.appUrl = appUrl;
            return this;
        }

        public String getMiniUrl() {
            return miniUrl == null ? "" : miniUrl;
        }

        public DataBean setMiniUrl(String miniUrl) {
            this.miniUrl = miniUrl;
            return this;
        }

        public String getThreeUrl() {
            return threeUrl == null ? "" : threeUrl;
        }

        public DataBean setThreeUrl(String threeUrl) {
            // The last setter follows the same rule: it stores null as given and returns this
            // entry for chaining.
            this.threeUrl = threeUrl;
            return this;
        }
    }

}
