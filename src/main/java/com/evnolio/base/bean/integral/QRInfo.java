/*
 * Wraps a DataBean holding a url and a Base64 string whose decoded bytes form an image; getUrl and
 * getBase64 return "" for null, and getBitmap turns the string into an Android Bitmap.
 */
package com.evnolio.base.bean.integral;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;
import com.raldadex.common.base.BaseModel;

import java.io.Serializable;

public class QRInfo extends BaseModel<QRInfo.DataBean> {
    public static class DataBean implements Serializable {
        private String url;
        private String base64;
        private Bitmap bitmap;

        public String getUrl() {
            return url == null ? "" : url;
        }

        public DataBean setUrl(String url) {
            this.url = url;
            return this;
        }

        public String getBase64() {
            return base64 == null ? "" : base64;
        }

        public DataBean setBase64(String base64) {
            this.base64 = base64;
            return this;
        }

        /**
         * Decodes afresh on every call. An unset or empty base64 gives null, undecodable image
         * bytes make BitmapFactory return null, and malformed Base64 makes Base64.decode throw
         * IllegalArgumentException.
         */
        public Bitmap getBitmap() {
            if (!StringUtils.isEmpty(base64)) {
                byte[] imageBytes = Base64.decode(base64, Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            }
            return null;
        }
    }
}
