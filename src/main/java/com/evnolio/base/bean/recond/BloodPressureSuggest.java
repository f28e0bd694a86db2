/*
 * Carries advice for a blood pressure reading as a BaseModel payload. DataBean pairs one
 * PressureSuggestBean with one HeartSuggestBean. The two beans share the same fields apart from
 * suggest, which is a String in the first and an untyped Object in the second. String getters map
 * null to "", int and boolean fields fall back to the Java defaults 0 and false, and the DataBean
 * getters return null when a part is absent. Setters return the same object for chaining.
 */
package com.evnolio.base.bean.recond;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class BloodPressureSuggest extends BaseModel<BloodPressureSuggest.DataBean> {

    /**
     * The getters here have no null fallback, unlike the other getters in these beans, so callers
     * must check for null before reading either suggestion.
     */
    public static class DataBean implements Serializable {

        private HeartSuggestBean heartSuggest;
        private PressureSuggestBean pressureSuggest;

        public PressureSuggestBean getPressureSuggest() {
            return pressureSuggest;
        }

        public DataBean setPressureSuggest(PressureSuggestBean pressureSuggest) {
            this.pressureSuggest = pressureSuggest;
            return this;
        }

        public HeartSuggestBean getHeartSuggest() {
            return heartSuggest;
        }

        public DataBean setHeartSuggest(HeartSuggestBean heartSuggest) {
            this.heartSuggest = heartSuggest;
            return this;
        }
    }

    /**
     * One suggestion record. level, hisSick and id are plain ints, so an absent value reads as 0
     * and cannot be told apart from a real 0.
     */
    public static class PressureSuggestBean implements Serializable {

        private int hisSick;
        private boolean warn;
        private int serialVersionUID;
        private int level;
        private String author;
        private String suggest;
        private String createTime;
        private String description;
        private int id;
        private String type;

        public int getHisSick() {
            return hisSick;
        }

        public PressureSuggestBean setHisSick(int hisSick) {
            this.hisSick = hisSick;
            return this;
        }

        /**
         * Returns false both when the value is false and when it was never set.
         */
        public boolean isWarn() {
            return warn;
        }

        public PressureSuggestBean setWarn(boolean warn) {
            this.warn = warn;
            return this;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public PressureSuggestBean setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public PressureSuggestBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public PressureSuggestBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public PressureSuggestBean setAuthor(String author) {
            this.author = author;
            return this;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public PressureSuggestBean setDescription(String description) {
            this.description = description;
            return this;
        }

        public int getId() {
            return id;
        }

        public PressureSuggestBean setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Null maps to "", so an empty string means either no advice text at all or an empty one.
         */
        public String getSuggest() {
            return suggest == null ? "" : suggest;
        }

        public PressureSuggestBean setSuggest(String suggest) {
            this.suggest = suggest;
            return this;
        }

        /**
         * type is kept as text, unlike the int level, and a null type reads as "".
         */
        public String getType() {
            return type == null ? "" : type;
        }

        public PressureSuggestBean setType(String type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Mirrors PressureSuggestBean field for field except suggest. That field is held as Object, so
     * it can carry any value the caller stores without conversion.
     */
    public static class HeartSuggestBean implements Serializable {

        private int hisSick;
        private boolean warn;
        private int serialVersionUID;
        private int level;
        private String createTime;
        private String author;
        private String description;
        private int id;
        private Object suggest;
        private String type;

        public int getHisSick() {
            return hisSick;
        }

        public HeartSuggestBean setHisSick(int hisSick) {
            this.hisSick = hisSick;
            return this;
        }

        public boolean isWarn() {
            return warn;
        }

        public HeartSuggestBean setWarn(boolean warn) {
            this.warn = warn;
            return this;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public HeartSuggestBean setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
            return this;
        }

        public int getLevel() {
            return level;
        }

        public HeartSuggestBean setLevel(int level) {
            this.level = level;
            return this;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public HeartSuggestBean setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public String getAuthor() {
            return author == null ? "" : author;
        }

        public HeartSuggestBean setAuthor(String author) {
            this.author = author;
            return this;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public HeartSuggestBean setDescription(String description) {
            this.description = description;
            return this;
        }

        public int getId() {
            return id;
        }

        public HeartSuggestBean setId(int id) {
            this.id = id;
            return this;
        }

        /**
         * Returns the raw Object with no null fallback, so callers must check for null and cast to
         * the type they expect. A wrong cast throws ClassCastException.
         */
        public Object getSuggest() {
            return suggest;
        }

        public HeartSuggestBean setSuggest(Object suggest) {
            this.suggest = suggest;
            return this;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public HeartSuggestBean setType(String type) {
            this.type = type;
            return this;
        }
    }
}
