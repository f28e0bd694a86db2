/*
 * Host-side piece for running under Robolectric: drives the app as Android would on a device. It starts the launcher
 * of the manifest, opens every activity the app starts (stopping, finishing and resuming the ones below as Android
 * does, handing results back), lets the main looper and the app's worker threads run, and reads or draws what the
 * current screen shows. Used by the start (Start) and by the tests' support.
 */
package standin.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.function.BooleanSupplier;

public class AppHost {

    /** Default wait for answers of the backend and the app's worker threads. */
    public static final long TIMEOUT_MS = 15000;

    /** The activity stack, bottom first. */
    protected final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Started intents that no activity of the app answers (dialer, browser, camera, share...), oldest first. */
    public final List<Intent> external = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();
    private long lastIdle = System.currentTimeMillis();
    /** The host of the test now running. */
    private static AppHost running;

    public AppHost() {
        running = this;
    }

    /**
     * Ends the activities the test that ran left open, top first: their requests and timers tied to their life stop, as
     * the end of the app's process would stop them, so that none reaches the next test. The runner calls it after each test.
     */
    public static void endRunning() {
        AppHost host = running;
        running = null;
        for (int i = host == null ? -1 : host.stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = host.stack.remove(i);
            host.stop(c);
            c.destroy();
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity as the home screen does, lets it run, and gives that activity. */
    public Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) throw new AssertionError("the manifest names no launcher activity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity launcher = open(intent);
        idle();
        return launcher;
    }

    /** The activity on top (the one the user sees), or null. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The activities alive, bottom of the stack first. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        for (ActivityController<? extends Activity> c : stack) out.add(c.get());
        return out;
    }

    /** Runs what is due on the main looper, advancing its clock with the real time passed, and follows the app. */
    public void idle() {
        long now = System.currentTimeMillis();
        long passed = Math.max(0, Math.min(200, now - lastIdle));
        lastIdle = now;
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(passed));
            passed = 0;
            if (!followStarted() && !settle()) return;
        }
    }

    /**
     * Idles the main looper in short steps, letting worker threads answer, until the condition holds. A condition that
     * fails (e.g. a view it reads is not shown yet) does not hold yet; after the timeout its failure is given.
     */
    public void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            idle();
            AssertionError notYet = null;
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError e) {
                notYet = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMs + " ms " + (notYet != null ? notYet.getMessage() : "on " + describe()), notYet);
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** idleUntil with TIMEOUT_MS. */
    public void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, TIMEOUT_MS);
    }

    /** Idles in short steps for the real time given, so that answers due meanwhile arrive and are handled. */
    public void idleFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        idleUntil(() -> System.currentTimeMillis() >= end, ms + TIMEOUT_MS);
    }

    /** Waits until an activity of the class is on top and gives it. */
    public <T extends Activity> T waitFor(Class<T> screen) {
        idleUntil(() -> screen.isInstance(current()));
        return screen.cast(current());
    }

    /** Opens the activity the intent names (explicitly or through an intent filter of the app) on top. */
    public Activity open(Intent intent) {
        Class<? extends Activity> cls = activityClass(intent);
        if (cls == null) throw new AssertionError("no activity of the app answers " + intent);
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).get().getClass() == cls) at = i;
            for (int i = Math.max(at, 0); at >= 0 && i < stack.size(); i++) stack.get(i).get().finish();
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) pause(below);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(c);
        // On a device create..resume and adding the window run in one message and the first frame lays the window out
        // before later answers; here real time passes between those steps, so answers wait until the first frame.
        int held = Looper.getMainLooper().getQueue().postSyncBarrier();
        try {
            c.setup();
        } finally {
            Looper.getMainLooper().getQueue().removeSyncBarrier(held);
        }
        if (below != null) stop(below);
        settle();
        return c.get();
    }

    /** Presses the back key on the top activity and follows what it does. */
    public void back() {
        Activity top = current();
        if (top == null) throw new AssertionError("no screen is open");
        top.onBackPressed();
        idle();
    }

    /** Activity class of the app that answers the intent, or null. */
    public Class<? extends Activity> activityClass(Intent intent) {
        String name = null;
        if (intent.getComponent() != null) {
            if (intent.getComponent().getPackageName().equals(app().getPackageName())) name = intent.getComponent().getClassName();
        } else {
            List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo r : found) {
                if (r.activityInfo != null && app().getPackageName().equals(r.activityInfo.packageName)) {
                    name = r.activityInfo.name;
                    break;
                }
            }
        }
        if (name == null) return null;
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private boolean followStarted() {
        boolean any = false;
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            if (activityClass(next) == null) {
                external.add(next);
            } else {
                open(next);
                any = true;
            }
        }
        return any;
    }

    /** Ends finished activities (handing their result back) and resumes the one then on top; true if any ended. */
    private boolean settle() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            pause(c);
            stop(c);
            c.destroy();
            stack.remove(i);
            paused.remove(c);
            stopped.remove(c);
            any = true;
            if (i > 0) {
                try {
                    shadowOf(stack.get(i - 1).get()).receiveResult(c.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
            }
            if (wasTop && i > 0 && !stack.get(i - 1).get().isFinishing()) resume(stack.get(i - 1));
        }
        return any;
    }

    private void pause(ActivityController<? extends Activity> c) {
        if (paused.add(c)) c.pause();
    }

    private void stop(ActivityController<? extends Activity> c) {
        pause(c);
        if (stopped.add(c)) c.stop();
    }

    private void resume(ActivityController<? extends Activity> c) {
        if (stopped.remove(c)) c.restart();
        if (paused.remove(c)) c.resume();
    }

    // ------------------------------------------------------------------ what the screen shows

    /** Root views of the current screen: the top activity's window and the windows shown over it (dialogs, popups). */
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity top = current();
        if (top == null) return roots;
        View decor = top.getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        int from = all.indexOf(decor);
        if (from < 0) {
            roots.add(decor);
            from = all.size();
        }
        for (int i = from; i < all.size(); i++) {
            if (all.get(i).isShown()) roots.add(all.get(i));
        }
        return roots;
    }

    /** The texts (or, when empty, the hints) of the text views on the screen, in order, dialogs last. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collectTexts(root, out);
        return out;
    }

    private static void collectTexts(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && v.getGlobalVisibleRect(new Rect())) {
            TextView t = (TextView) v;
            CharSequence s = t.getText();
            if (s == null || s.toString().trim().isEmpty()) s = t.getHint();
            if (s != null && !s.toString().trim().isEmpty()) out.add(s.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectTexts(g.getChildAt(i), out);
        }
    }

    /** Draws the top activity's window (and the windows over it) into a PNG file. */
    public void savePng(File file) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            int[] at = new int[2];
            root.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            root.draw(canvas);
            canvas.restore();
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (OutputStream o = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /** A short description of the screen for failure messages. */
    public String describe() {
        Activity top = current();
        return (top == null ? "no screen" : top.getClass().getSimpleName()) + " " + texts();
    }
}
