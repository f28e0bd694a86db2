/*
 * Drives BasePresenter.Request against a recording view, one canned BaseModel answer at a time.
 * Each answer goes through setFlowable, setTag and http(). The helper then polls and idles the
 * main looper until the view records exactly one new callback, so each assertion reads the entry
 * for that request. Success answers must reach SuccessBack with the same model instance. Failures
 * must reach FailBack with the server's message and never touch the data list, and the test counts
 * Robolectric's toasts to see which messages were shown.
 */
package com.raldadex.commonui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldadex.common.base.BaseModel;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Observable;

/**
 * Every screen's request goes through Request.http(): the answer's code decides whether the view
 * gets SuccessBack (with the request's tag and the answer) or FailBack (with the server's message).
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /** A view that records its callbacks as "success:TAG" / "fail:TAG:MSG". */
    static class TestView implements BaseContract.BaseView {
        /**
         * Holds one entry per callback, in arrival order, so tests can index it by request order.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Only SuccessBack adds here, so an empty list proves no failure delivered data.
         */
        final List<Object> data = new ArrayList<>();

        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void SuccessBack(int tag, Object d) {
            calls.add("success:" + tag);
            data.add(d);
        }

        @Override
        public void FailBack(int tag, String msg) {
            calls.add("fail:" + tag + ":" + msg);
        }

        /**
         * A lifecycle that never emits, so the binding never cuts a request short while the test
         * waits for its callback.
         */
        @Override
        public <T> LifecycleTransformer<T> bindToLife() {
            return RxLifecycle.bind(Observable.never());
        }
    }

    /**
     * The anonymous subclass sets msg in its initializer block, while code and data go through
     * setters. The fixed data lets tests check that the whole model, not just its data, is handed
     * over.
     */
    private static BaseModel<String> answer(int code, String text) {
        BaseModel<String> model = new BaseModel<String>() {
            {
                msg = text;
            }
        };
        model.setCode(code);
        model.setData("data");
        return model;
    }

    /** Sends the answer through Request and waits until the view got it on the main thread. */
    private static void request(TestView view, BaseModel<String> model, int tag) throws InterruptedException {
        // Callback count taken before sending, so the loop below waits for this request's own
        // callback.
        int before = view.calls.size();
        new BasePresenter.Request(view).setFlowable(Flowable.just(model)).setTag(tag).http();
        // Polls for at most 5 seconds, idling the main looper each time so queued main-thread
        // deliveries run. On timeout it returns quietly and the caller's next assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (view.calls.size() == before && System.currentTimeMillis() < end) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void codes0And21003And20200AreSuccessWithTagAndAnswer() throws Exception {
        TestView view = new TestView();
        // Tags 1, 2 and 3 tie each code to its callback entry, e.g. code 21003 must produce
        // "success:2".
        int[] codes = {0, 21003, 20200};
        for (int i = 0; i < codes.length; i++) {
            BaseModel<String> model = answer(codes[i], "ok");
            request(view, model, i + 1);
            assertEquals("success:" + (i + 1), view.calls.get(i));
            // Same instance, so the view gets the model itself rather than a copy or its data.
            assertSame(model, view.data.get(i));
        }
        assertEquals(3, view.calls.size());
    }

    @Test
    public void otherCodesFailWithTheServersMessageToastedWhenChinese() throws Exception {
        TestView view = new TestView();
        // Baseline so the count checks below only see toasts shown by this test.
        int shown = ShadowToast.shownToastCount();

        request(view, answer(500, "账号或密码错误"), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail:0:账号或密码错误", view.calls.get(0));
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // The shown toast's view carries the message as its tag, which is how the text is read
        // back here.
        assertEquals("账号或密码错误", String.valueOf(ShadowToast.getLatestToast().getView().getTag()));

        // A release build (BuildConfig.BUILD_INT 2) shows no toast for a message without Chinese.
        request(view, answer(200, "token invalid"), 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fail:2:token invalid", view.calls.get(1));
        // Still only one toast more than the baseline, so the second failure showed none.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertTrue(view.data.isEmpty());
    }
}
