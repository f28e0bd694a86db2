/*
 * Runs ViseHttp against a local MockWebServer whose /wechat/ path is the base URL. Set-up mirrors
 * the app's network configuration: cookies on, HTTP cache off and body-level logging. The tests
 * cover a Retrofit call through AppApi, a form POST through RxHttpHelper, a multipart upload with
 * progress, and the FIRST_CACHE and ONLY_CACHE local-cache modes. Asynchronous callbacks are
 * awaited by idling the main looper until a result slot fills. The static ComDataHelper.token is
 * set per test, sent as the "token" header, and cleared after each test.
 */
package com.raldadex.rxhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.evnolio.base.api.AppApi;
import com.evnolio.base.bean.pub.AddressInfo;
import com.google.gson.internal.LinkedTreeMap;
import com.raldadex.common.base.BaseModel;
import com.raldadex.common.helper.ComDataHelper;
import com.raldadex.rxhttp.helper.RxHttpHelper;
import com.raldadex.rxhttp.http.ViseHttp;
import com.raldadex.rxhttp.http.callback.ACallback;
import com.raldadex.rxhttp.http.callback.UCallback;
import com.raldadex.rxhttp.http.interceptor.HttpLogInterceptor;
import com.raldadex.rxhttp.http.mode.CacheMode;
import com.raldadex.rxhttp.listener.IHttpCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViseHttpTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Loopback address with port 0, so the OS picks a free port; server.url then gives that
        // port.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        Application app = RuntimeEnvironment.getApplication();
        // As DSPApplication.initNet does.
        ViseHttp.init(app, true);
        // Every relative path the tests request resolves under /wechat/, e.g. "person/save"
        // becomes /wechat/person/save.
        ViseHttp.CONFIG().baseUrl(server.url("/wechat/").toString())
                .setCookie(true)
                .setHttpCache(false)
                .interceptor(new HttpLogInterceptor().setLevel(HttpLogInterceptor.Level.BODY));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The token is static, so it is cleared to keep it out of the next test's headers.
        ComDataHelper.token = null;
    }

    /**
     * Declares the body as UTF-8 JSON so the Chinese text decodes correctly.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    /**
     * Waits at most 10 seconds, idling the main looper every 10 ms because callbacks are delivered
     * there. The last idle runs anything queued after the condition turned true. A timeout is not
     * reported here; the next assertion fails instead.
     */
    private static void waitOnMain(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appApiCarriesTokenAndParsesBean() throws Exception {
        ComDataHelper.token = "tok-A1";
        server.enqueue(json("{\"code\":0,\"success\":true,\"msg\":\"ok\",\"data\":[{\"id\":\"11\",\"name\":\"北京市\",\"pId\":\"0\"}]}"));

        // blockingFirst makes the call on the test thread, so the request and bean are ready
        // without waiting on the looper.
        AddressInfo info = ViseHttp.RETROFIT().create(AppApi.class).addressFindListByP("0").blockingFirst();

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", req.getMethod());
        assertEquals("/wechat/area/findListByPid?pId=0", req.getPath());
        assertEquals("tok-A1", req.getHeader("token"));
        assertEquals(0, info.getCode());
        assertEquals("北京市", info.getData().get(0).getName());
        assertEquals("11", info.getData().get(0).getId());
        // The BODY-level log has the request line, the shortened token and the answer body.
        StringBuilder log = new StringBuilder();
        // The interceptor writes under the "http" log tag; all its lines are joined to search for
        // expected text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("http")) {
            log.append(item.msg).append('\n');
        }
        assertTrue(log.toString(), log.indexOf("--> GET " + server.url("/wechat/area/findListByPid?pId=0")) >= 0);
        assertTrue(log.toString(), log.indexOf("token: tok-A1") >= 0);
        assertTrue(log.toString(), log.indexOf("\"name\":\"北京市\"") >= 0);
    }

    @Test
    public void rxHttpHelperPostsFormFields() throws Exception {
        ComDataHelper.token = "tok-B2";
        server.enqueue(json("{\"success\":true,\"msg\":\"保存成功\",\"data\":{\"id\":7}}"));
        // Insertion order is kept, so the form body must read name first, then age; 张三 is sent
        // percent-encoded as UTF-8.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("name", "张三");
        params.put("age", "30");
        final Object[] result = new Object[2];

        // The 5 passed here must come back unchanged as the callback's second argument, whichever
        // callback runs.
        RxHttpHelper.postHttp("person/save", params, 5, new IHttpCallBack() {
            @Override
            public void httpSuccess(Object r, int code1) {
                result[0] = r;
                result[1] = code1;
            }

            @Override
            public void httpError(String msg, int code1) {
                result[0] = "error:" + msg;
                result[1] = code1;
            }
        });
        // result[1] is set by both callbacks, so the wait ends on success or error alike.
        waitOnMain(() -> result[1] != null);

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", req.getMethod());
        assertEquals("/wechat/person/save", req.getPath());
        assertEquals("tok-B2", req.getHeader("token"));
        assertTrue(req.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
        assertEquals("name=%E5%BC%A0%E4%B8%89&age=30", req.getBody().readUtf8());
        assertEquals(5, result[1]);
        // The whole JSON answer comes back as a Gson map, with msg at its top level, not as a
        // typed bean.
        assertTrue(result[0] instanceof LinkedTreeMap);
        assertEquals("保存成功", ((LinkedTreeMap<?, ?>) result[0]).get("msg"));
    }

    @Test
    public void uploadSendsMultipartWithProgress() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pic.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 20,000 bytes, enough for the progress callback to report more than once before
            // reaching 100.
            out.write(new byte[20_000]);
        }
        server.enqueue(json("{\"code\":0,\"msg\":\"ok\",\"data\":\"/img/pic.jpg\"}"));
        final List<Float> progress = new ArrayList<>();
        final Object[] result = new Object[1];
        Map<String, String> params = new LinkedHashMap<>();
        params.put("type", "head");

        ViseHttp.UPLOAD("file/uploadPic", new UCallback() {
            @Override
            public void onProgress(long currentLength, long totalLength, float percent) {
                progress.add(percent);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
            }
        }).addParams(params).addFile("file", file).request(new ACallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                result[0] = data;
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                result[0] = errMsg;
            }
        });
        // The wait keys on the request callback; progress values have all been collected by then.
        waitOnMain(() -> result[0] != null);

        RecordedRequest req = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(req.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = req.getBody().readUtf8();
        assertTrue(body.contains("name=\"type\""));
        assertTrue(body.contains("name=\"file\"; filename=\"pic.jpg\""));
        assertEquals("/img/pic.jpg", ((LinkedTreeMap<?, ?>) result[0]).get("data"));
        assertTrue(progress.size() > 1);
        assertEquals(100f, progress.get(progress.size() - 1), 0.001f);
    }

    @Test
    public void firstCacheAnswersFromCacheWithoutServer() throws Exception {
        // Only one answer is queued; the request count, not the queue, shows whether the server
        // was asked again.
        server.enqueue(json("{\"code\":0,\"data\":\"v1\"}"));
        final Object[] result = new Object[1];
        ACallback<BaseModel<String>> cb = new ACallback<BaseModel<String>>() {
            @Override
            public void onSuccess(BaseModel<String> data) {
                result[0] = data.getData();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                result[0] = "fail:" + errCode;
            }
        };
        ViseHttp.GET("config/getOneByCode").setLocalCache(true).cacheMode(CacheMode.FIRST_CACHE).request(cb);
        waitOnMain(() -> result[0] != null);
        assertEquals("v1", result[0]);
        // The cache was empty, so FIRST_CACHE went to the server once and stored the answer.
        assertEquals(1, server.getRequestCount());

        result[0] = null;
        ViseHttp.GET("config/getOneByCode").setLocalCache(true).cacheMode(CacheMode.FIRST_CACHE).request(cb);
        waitOnMain(() -> result[0] != null);
        assertEquals("v1", result[0]);
        // Same URL again: answered from the local cache, and the server count stays at 1.
        assertEquals(1, server.getRequestCount());

        result[0] = null;
        ViseHttp.GET("config/other").setLocalCache(true).cacheMode(CacheMode.ONLY_CACHE).request(cb);
        waitOnMain(() -> result[0] != null);
        // ONLY_CACHE for a URL never cached fails with code -4 and makes no network request.
        assertEquals("fail:-4", result[0]);
        assertEquals(1, server.getRequestCount());
    }
}
