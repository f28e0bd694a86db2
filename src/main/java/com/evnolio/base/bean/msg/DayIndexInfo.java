/*
 * Wraps a response whose data is a DataBean grouping three nested records: two carry cycle and day
 * strings, and one has no fields at all. Unlike the string getters, the three object getters on
 * DataBean return null when a record is absent, so callers must check before reading cycle or day.
 */
package com.evnolio.base.bean.msg;

import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class DayIndexInfo extends BaseModel<DayIndexInfo.DataBean> {

    /**
     * Static nested, so it can be created without a DayIndexInfo instance.
     */
    public static class DataBean implements Serializable {

        private HyperlipemiaDTO hyperlipemia;
        private DiabetesDTO diabetes;
        private HypertensionDTO hypertension;

        public HyperlipemiaDTO getHyperlipemia() {
            return hyperlipemia;
        }

        public DataBean setHyperlipemia(HyperlipemiaDTO hyperlipemia) {
            this.hyperlipemia = hyperlipemia;
            return this;
        }

        public DiabetesDTO getDiabetes() {
            return diabetes;
        }

        public DataBean setDiabetes(DiabetesDTO diabetes) {
            this.diabetes = diabetes;
            return this;
        }

        public HypertensionDTO getHypertension() {
            return hypertension;
        }

        public DataBean setHypertension(HypertensionDTO hypertension) {
            this.hypertension = hypertension;
            return this;
        }

        /**
         * Declares no fields, so an instance holds no values; getHyperlipemia() can only show
         * whether one was set.
         */
        public static class HyperlipemiaDTO {
        }

        public static class DiabetesDTO {

            private String cycle;
            private String day;

            public String getCycle() {
                return cycle == null ? "" : cycle;
            }

            public DiabetesDTO setCycle(String cycle) {
                // These setters turn null into "" on write as well as on read, so cycle is never
                // null after setCycle; both DTO classes follow the same pattern.
                this.cycle = cycle == null ? "" : cycle;
                return this;
            }

            public String getDay() {
                return day == null ? "" : day;
            }

            public DiabetesDTO setDay(String day) {
                this.day = day == null ? "" : day;
                return this;
            }
        }

        public static class HypertensionDTO {

            private String cycle;
            private String day;

            public String getCycle() {
                return cycle == null ? "" : cycle;
            }

            public HypertensionDTO setCycle(String cycle) {
                this.cycle = cycle == null ? "" : cycle;
                return this;
            }

            public String getDay() {
                return day == null ? "" : day;
            }

            public HypertensionDTO setDay(String day) {
                this.day = day == null ? "" : day;
                return this;
            }
        }
    }
}
