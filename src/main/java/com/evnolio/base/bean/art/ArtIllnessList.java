/*
 * Describes a response whose DataBean payload groups a list of Counts, one Author and a list of
 * ArtInfo.DeerBean records. Counts and Author hold only Strings that read as "" when unset. The
 * list getters return a new empty ArrayList for a null field, while the author reference has no
 * such fallback.
 */
package com.evnolio.base.bean.art;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ArtIllnessList extends BaseModel<ArtIllnessList.DataBean> {
    public static class Counts implements Serializable {

        /**
         * Both values are text, so an unset count reads as "" rather than "0", and arithmetic
         * needs parsing first.
         */
        private String clicks;
        private String counts;

        public String getClicks() {
            return clicks == null ? "" : clicks;
        }

        public Counts setClicks(String clicks) {
            this.clicks = clicks;
            return this;
        }

        public String getCounts() {
            return counts == null ? "" : counts;
        }

        public Counts setCounts(String counts) {
            this.counts = counts;
            return this;
        }
    }

    public static class DataBean implements Serializable {
        private List<Counts> counts;

        /**
         * getAuthor returns this field as is, so it is null until setAuthor runs, and callers must
         * check it before reading the name.
         */
        private Author author;
        private List<ArtInfo.DeerBean> artInfoList;

        public List<Counts> getCounts() {
            // The empty list made for a null field is not kept, so items added to it vanish;
            // setCounts is the only way to store a list, and getArtInfoList behaves the same way.
            return counts == null ? new ArrayList<>() : counts;
        }

        public DataBean setCounts(List<Counts> counts) {
            this.counts = counts;
            return this;
        }

        public Author getAuthor() {
            return author;
        }

        public DataBean setAuthor(Author author) {
            this.author = author;
            return this;
        }

        public List<ArtInfo.DeerBean> getArtInfoList() {
            return artInfoList == null ? new ArrayList<>() : artInfoList;
        }

        public DataBean setArtInfoList(List<ArtInfo.DeerBean> artInfoList) {
            this.artInfoList = artInfoList;
            return this;
        }
    }

    public static class Author implements Serializable {

        private String id;
        private String name;
        private String remark;
        private String state;

        public String getId() {
            return id == null ? "" : id;
        }

        public Author setId(String id) {
            this.id = id;
            return this;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public Author setName(String name) {
            this.name = name;
            return this;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public Author setRemark(String remark) {
            this.remark = remark;
            return this;
        }

        public String getState() {
            return state == null ? "" : state;
        }

        public Author setState(String state) {
            this.state = state;
            return this;
        }
    }
}
