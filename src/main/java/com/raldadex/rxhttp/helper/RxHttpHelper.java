/*
 * Static wrapper around ViseHttp that configures the client once and sends GET, POST, PUT and
 * multipart upload requests. Each outcome goes to an IHttpCallBack along with the caller's integer
 * tag. Responses arrive as Gson LinkedTreeMap objects, and most methods read a "success" flag from
 * them to choose between httpSuccess and httpError. The single-file uploads instead map the
 * response to BaseModel and check its code. Every request-level failure goes to httpError with the
 * library's message, and when the callback is null, results are only logged.
 */
package com.raldadex.rxhttp.helper;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.internal.LinkedTreeMap;
import com.raldadex.common.base.BaseModel;
import com.raldadex.rxhttp.http.ViseHttp;
import com.raldadex.rxhttp.http.callback.ACallback;
import com.raldadex.rxhttp.http.callback.UCallback;
import com.raldadex.rxhttp.http.interceptor.HttpLogInterceptor;
import com.raldadex.rxhttp.http.mode.CacheMode;
import com.raldadex.rxhttp.http.request.GetRequest;
import com.raldadex.rxhttp.http.request.PostRequest;
import com.raldadex.rxhttp.http.request.PutRequest;
import com.raldadex.rxhttp.http.request.UploadRequest;
import com.raldadex.rxhttp.listener.IHttpCallBack;
import com.raldadex.rxhttp.utils.GsonUtil;

import java.io.File;
import java.util.Map;

public class RxHttpHelper {

    /**
     * Guards init so that repeated calls, even with different arguments, keep the first
     * configuration.
     */
    private static boolean isInit = false;

    private static String TAG = "http";

    public static void init(Application application, Boolean isDebug, String platformCode, boolean enableHttp) {
        if (!isInit) {
            Utils.init(application);
            // A stack depth of 1 limits LogUtils to the calling frame.
            LogUtils.getConfig().setStackDeep(1);
            // When enableHttp is false, only the utility library and logging are set up, and this
            // helper leaves ViseHttp unconfigured.
            if (enableHttp) {
                ViseHttp.init(application, isDebug);
                // Cookies are on, the global cache is off, and full bodies are logged only when
                // isDebug is true.
                ViseHttp.CONFIG()
                        //配置是否使用cookie
                        .setCookie(true)
                        //配置是否使用全局缓存
                        .setHttpCache(false)
                        //配置拦截器，用于log信息打印
                        .interceptor(new HttpLogInterceptor().setLevel(isDebug ? HttpLogInterceptor.Level.BODY : HttpLogInterceptor.Level.NONE));
                ViseHttp.setPlatformCode(platformCode);
            }
            isInit = true;
        }
    }

    public static void getHttp(String url, final int tag, final IHttpCallBack iHttpCallBack) {
        // Local caching is on, but the mode is ONLY_REMOTE. Unlike the POST and PUT helpers, any
        // delivered response counts as success, with no flag check.
        ViseHttp.GET(url).tag(tag).setLocalCache(true).cacheMode(CacheMode.ONLY_REMOTE).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, data.toString());
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpSuccess(data, tag);
                }
            }

            // Only errMsg is forwarded; errCode is dropped.
            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }

    public static void postHttp(String url, Map<String, String> param, final int tag, final IHttpCallBack iHttpCallBack) {

        ViseHttp.POST(url).tag(tag).addParams(param).setLocalCache(false).cacheMode(CacheMode.ONLY_REMOTE).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, data.toString());
                if (iHttpCallBack != null) {
                    // String.valueOf turns a missing key into "null", so parseBoolean is true only
                    // for a value printing as "true" in any case. For example, {success=false,
                    // msg=bad} reports "bad", and a reply lacking both keys reports "null".
                    if (Boolean.parseBoolean(String.valueOf(((LinkedTreeMap) data).get("success")))) {
                        iHttpCallBack.httpSuccess(data, tag);
                    } else {
                        iHttpCallBack.httpError(String.valueOf(((LinkedTreeMap) data).get("msg")), tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }

    public static void putHttp(String url, Map<String, String> param, final int tag, final IHttpCallBack iHttpCallBack) {

        // Unlike postHttp, param is serialized by Gson into a JSON body.
        ViseHttp.PUT(url).tag(tag).setJson(GsonUtil.gson().toJson(param)).setLocalCache(false).cacheMode(CacheMode.ONLY_REMOTE).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, data.toString());
                if (iHttpCallBack != null) {
                    if (Boolean.parseBoolean(String.valueOf(((LinkedTreeMap) data).get("success")))) {
                        iHttpCallBack.httpSuccess(data, tag);
                    } else {
                        iHttpCallBack.httpError(String.valueOf(((LinkedTreeMap) data).get("msg")), tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }

    public static void postHttpForJson(String url, Map<String, String> head, Map<String, String> param, final int tag, final IHttpCallBack iHttpCallBack) {

        // The head map becomes request headers, and param is sent as a JSON body.
        ViseHttp.POST(url).tag(tag).addHeaders(head).setJson(GsonUtil.gson().toJson(param)).setLocalCache(false).cacheMode(CacheMode.ONLY_REMOTE).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Any exception here, whether from a non-map reply, a missing "success" or message
                // key, or httpSuccess itself, is reported as a generic data error.
                try {
                    Log.d(TAG, data.toString());
                    if (iHttpCallBack != null) {
                        if (Boolean.parseBoolean(((LinkedTreeMap) data).get("success").toString())) {
                            iHttpCallBack.httpSuccess(data, tag);
                        } else {
                            // The error text prefers "message" and falls back to "msg". When both
                            // are missing, the resulting exception reaches the catch below.
                            String msg = ((LinkedTreeMap) data).containsKey("message") ? ((LinkedTreeMap) data).get("message").toString() : ((LinkedTreeMap) data).get("msg").toString();
                            iHttpCallBack.httpError(msg, tag);
                        }
                    }
                } catch (Exception e) {
                    if (iHttpCallBack != null) {
                        iHttpCallBack.httpError("返回数据异常", tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }

    /**
     * 上传文件
     */
    public static void uploadFile(String path, Map<String, String> param, File file, final int tag, final IHttpCallBack iHttpCallBack) {
        // Progress is ignored, and this callback's failure is only logged. The caller hears the
        // outcome only through the request callback below.
        ViseHttp.UPLOAD(path, new UCallback() {

            @Override
            public void onProgress(long currentLength, long totalLength, float percent) {
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
            }
        }).addParams(param).addFile("file", file).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "onSuccess:" + data.toString());
                // The map is re-serialized and parsed as BaseModel, so the callback receives the
                // typed model. A code of 0 means success; any other code reports the model's msg.
                BaseModel baseModel = GsonUtil.gson().fromJson(GsonUtil.gson().toJson((LinkedTreeMap) data), BaseModel.class);
                if (iHttpCallBack != null) {
                    if (baseModel.getCode() == 0) {
                        iHttpCallBack.httpSuccess(baseModel, tag);
                    } else {
                        iHttpCallBack.httpError(baseModel.getMsg(), tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }

    /**
     * Same as the File variant, except that the file comes from getUploadFile.
     */
    public static void uploadFile(String path, Map<String, String> param, String filePath, final int tag, final IHttpCallBack iHttpCallBack) {
        ViseHttp.UPLOAD(path, new UCallback() {

            @Override
            public void onProgress(long currentLength, long totalLength, float percent) {
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
            }
        }).addParams(param).addFile("file", getUploadFile(filePath)).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "onSuccess:" + data.toString());
                BaseModel baseModel = GsonUtil.gson().fromJson(GsonUtil.gson().toJson((LinkedTreeMap) data), BaseModel.class);
                if (iHttpCallBack != null) {
                    if (baseModel.getCode() == 0) {
                        iHttpCallBack.httpSuccess(baseModel, tag);
                    } else {
                        iHttpCallBack.httpError(baseModel.getMsg(), tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }


    /**
     * 上传文件
     */
    public static void uploadFile(String path, Map<String, String> param, Map<String, File> files, final int tag, final IHttpCallBack iHttpCallBack) {
        // Uploads several files via addFiles. Unlike the single-file variants, it checks the
        // "success" flag and passes the raw map, as postHttp does.
        ViseHttp.UPLOAD(path, new UCallback() {

            @Override
            public void onProgress(long currentLength, long totalLength, float percent) {
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
            }
        }).addParams(param).addFiles(files).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "onSuccess:" + data.toString());
                if (iHttpCallBack != null) {
                    if (Boolean.parseBoolean(String.valueOf(((LinkedTreeMap) data).get("success")))) {
                        iHttpCallBack.httpSuccess(data, tag);
                    } else {
                        iHttpCallBack.httpError(String.valueOf(((LinkedTreeMap) data).get("msg")), tag);
                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.d(TAG, errMsg);
                if (iHttpCallBack != null) {
                    iHttpCallBack.httpError(errMsg, tag);
                }
            }
        });
    }


    /**
     * Returns a File only when the path is non-empty and names something that exists; otherwise
     * returns null.
     */
    private static File getUploadFile(String filePath) {
        File imgFile = null;
        if (!StringUtils.isEmpty(filePath)) {
            imgFile = new File(filePath);
            if (!imgFile.exists()) {
                imgFile = null;
            }
        }
        return imgFile;
    }
}
