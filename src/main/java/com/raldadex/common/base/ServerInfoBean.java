/*
 * Types the envelope's payload as DataBean, so getData() hands back the version record directly.
 */
package com.raldadex.common.base;

import java.io.Serializable;

/**
 * The newest app version the backend knows, with the lowest version that must update.
 */
public class ServerInfoBean extends BaseModel<ServerInfoBean.DataBean> {

    /**
     * Serializable, so the record can be put into an Intent or Bundle as it is.
     */
    public static class DataBean implements Serializable {
        private int type;
        private String version;
        private String versionMust;
        private String url;
        private String title;
        private String content;

        public int getType() {
            return type;
        }

        /**
         * setType is the record's only setter; every other field keeps what the answer carried.
         */
        public void setType(int type) {
            this.type = type;
        }

        public String getVersion() {
            return version;
        }

        public String getVersionMust() {
            return versionMust;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
