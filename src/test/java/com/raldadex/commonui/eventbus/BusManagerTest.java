/*
 * Checks the shared bus from BusManager.getBus() end to end for one subscriber object. An event
 * posted on the test's own thread reaches the @Subscribe method before post returns. One posted
 * from another thread arrives only after the main looper is idled, and runs on the main looper's
 * thread. After unregister, a further post changes nothing.
 */
package com.raldadex.commonui.eventbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raldadex.commonui.event.ActivityEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens register on the bus, receive ActivityEvents in their @Subscribe method on the main thread,
 * and unregister when they go.
 */
@RunWith(RobolectricTestRunner.class)
public class BusManagerTest {

    /**
     * Subscriber that records only ActivityEvents, with the thread each was handled on, so
     * delivery order and thread can be asserted by index.
     */
    static class Screen {
        final List<ActivityEvent> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();

        @Subscribe
        public void onEvent(IEvent event) {
            if (event instanceof ActivityEvent) {
                received.add((ActivityEvent) event);
                threads.add(Thread.currentThread());
            }
        }
    }

    @Test
    public void postedEventsReachARegisteredScreenUntilItUnregisters() throws Exception {
        Screen screen = new Screen();
        BusManager.getBus().register(screen);
        try {
            ActivityEvent close = new ActivityEvent().setRouterValue("AVChat").setType(4);
            // No looper idle follows, so delivery must already have happened inside post when it
            // is called from this thread.
            BusManager.getBus().post(close);
            assertEquals(1, screen.received.size());
            assertSame(close, screen.received.get(0));

            // Posted from a worker thread (as the IM and call callbacks may be): arrives on the main thread.
            ActivityEvent chat = new ActivityEvent().setRouterValue("IMChat").setType(1).setId("doc_d1");
            Thread worker = new Thread(() -> BusManager.getBus().post(chat));
            // Join first, so the post has run, then idle to run the delivery it queued on the main
            // looper.
            worker.start();
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, screen.received.size());
            assertSame(chat, screen.received.get(1));
            assertSame(Looper.getMainLooper().getThread(), screen.threads.get(1));
        } finally {
            // In finally, so the screen does not stay registered on the shared bus if an assertion
            // above fails.
            BusManager.getBus().unregister(screen);
        }
        BusManager.getBus().post(new ActivityEvent().setRouterValue("AVChat").setType(4));
        shadowOf(Looper.getMainLooper()).idle();
        // Still two: the post after unregister reached nothing.
        assertEquals(2, screen.received.size());
    }
}
