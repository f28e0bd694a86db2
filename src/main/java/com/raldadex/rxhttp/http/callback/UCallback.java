package com.raldadex.rxhttp.http.callback;

/**
 * Progress of an upload, on the main thread. percent runs from 0 to 100.
 */
public interface UCallback {

    void onProgress(long currentLength, long totalLength, float percent);

    void onFail(int errCode, String errMsg);
}
