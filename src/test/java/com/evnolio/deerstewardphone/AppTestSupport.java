package com.evnolio.deerstewardphone;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnolio.deerstewardphone.login.login.LoginPageActivity;
import com.raldadex.commonui.base.BaseApplication;
import com.raldadex.commonui.widgets.PickerView;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.backend.BackendStandIn;
import standin.host.AppHost;
import standin.host.AppRunner;

/**
 * Drives the app through its own screens the way a user does, for tests run with
 * {@code @RunWith(AppRunner.class)} (standin.host.AppRunner): that runner starts the backend stand-in for each test
 * class and points the app's {@code app.server} setting at it before Robolectric creates the real DSPApplication of
 * the manifest. Make one {@code new AppTestSupport()} per test (a field is fine). Each test starts as a fresh
 * process (nobody logged in); the stand-in's state is shared by the tests of one class. Parameterised tests:
 * {@code @RunWith(Parameterized.class) @Parameterized.UseParametersRunnerFactory(AppRunner.Factory.class)}.
 * <p>
 * Inherited from {@link AppHost} (standin.host):
 * <ul>
 * <li>{@code Activity launch()} starts the manifest's launcher (main.LoadPageActivity) as the home screen does, idles, gives it.</li>
 * <li>{@code Activity current()} the activity on top.</li>
 * <li>{@code void idle()} runs what is due on the main looper and opens every activity the app started (started
 * intents no activity of the app answers go to the list {@code external}); finished activities end, results go back.</li>
 * <li>{@code void idleUntil(BooleanSupplier cond[, long timeoutMs])} idles in short steps (worker threads and the
 * stand-in answer meanwhile) until cond holds; fails with the screen's texts after the timeout (default 15 s).</li>
 * <li>{@code void idleFor(long ms)} idles in short steps for that real time (lets pending answers arrive).</li>
 * <li>{@code <T extends Activity> T waitFor(Class<T> screen)} waits until that activity is on top and gives it.</li>
 * <li>{@code Activity open(Intent intent)} opens an activity of the app on top (as if another app started it).</li>
 * <li>{@code void back()} presses back on the top activity.</li>
 * <li>{@code List<Activity> activities()} the activities alive, bottom of the stack first.</li>
 * <li>{@code List<View> roots()} root views of the current screen (activity window, then dialogs/popups over it).</li>
 * <li>{@code List<String> texts()} the texts (hints where empty) the screen shows, in order, dialogs last.</li>
 * <li>{@code void savePng(File f)} draws the screen into a PNG (needs @GraphicsMode(NATIVE) for real pixels).</li>
 * <li>{@code List<Intent> external} started intents for other apps, oldest first.</li>
 * </ul>
 */
public class AppTestSupport extends AppHost {

    /** The seeded account of the backend stand-in. */
    public static final String PHONE = "13800000001", PASSWORD = "abc12345";

    /** The backend stand-in the app talks to in this test class. */
    public BackendStandIn backend() {
        return AppRunner.backend();
    }

    /** Launches the app and waits for the login screen (nobody logged in). */
    public LoginPageActivity launchToLogin() {
        launch();
        return waitFor(LoginPageActivity.class);
    }

    /** Launches the app and logs in through the login screen with phone and password; gives MainActivity. */
    public MainActivity login(String phone, String password) {
        launchToLogin();
        type(R.id.ce_account, phone);
        type(R.id.pet_edit, password);
        click(R.id.rb_login);
        return waitFor(MainActivity.class);
    }

    /** login(PHONE, PASSWORD). */
    public MainActivity login() {
        return login(PHONE, PASSWORD);
    }

    /** The shown view with the id on the current screen (dialogs first); fails if there is none. */
    public View view(int id) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), true, x -> x.getId() == id);
            if (v != null) return v;
        }
        throw new AssertionError("no shown view " + idName(id) + " on " + describe());
    }

    /** The shown text view whose text (trimmed) equals the text, dialogs first; fails if there is none. */
    public TextView viewWithText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), true, x -> x instanceof TextView && ((TextView) x).getText().toString().trim().equals(text));
            if (v != null) return (TextView) v;
        }
        throw new AssertionError("no shown text \"" + text + "\" on " + describe());
    }

    /** True if the current screen shows a text view with exactly this text. */
    public boolean shows(String text) {
        return texts().contains(text);
    }

    /** Types into the shown, enabled edit text with the id (replacing its content), as a user does. */
    public void type(int id, String text) {
        type(view(id), text);
    }

    /** Types into the edit text (replacing its content). */
    public void type(View view, String text) {
        if (!(view instanceof EditText)) throw new AssertionError(idName(view.getId()) + " is not an edit text");
        usable(view);
        view.requestFocus();
        EditText e = (EditText) view;
        e.setText(text);
        e.setSelection(e.getText().length());
        idle();
    }

    /** Taps the shown, enabled view with the id, then idles. */
    public void click(int id) {
        click(view(id));
    }

    /** Taps the shown text with exactly this text, then idles. */
    public void clickText(String text) {
        click(viewWithText(text));
    }

    /** Taps the view (it must be shown and enabled), then idles. */
    public void click(View view) {
        usable(view);
        view.performClick();
        idle();
    }

    /** The text of the latest toast (plain or with a custom view), or null if none was shown in this test. */
    public String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = ShadowToast.getTextOfLatestToast();
        if (s != null && !s.isEmpty()) return s;
        if (t.getView() == null) return null;
        List<String> out = new ArrayList<>();
        find(t.getView(), false, x -> {
            if (x instanceof TextView && ((TextView) x).getText().length() > 0) out.add(((TextView) x).getText().toString());
            return false;
        });
        return String.join(" ", out);
    }

    /** Grants the app runtime permissions, as the user does in the system's permission dialog. */
    public void grant(String... permissions) {
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(permissions);
    }

    /** Waits for ARouter's start-up (on a worker thread in BaseApplication) and gives a postcard for the path. */
    public Postcard route(String path) {
        idleUntil(() -> BaseApplication.initRouterSuccess);
        return ARouter.getInstance().build(path);
    }

    /** Navigates along the postcard from the top activity, as the app does, and gives the activity then on top. */
    public Activity go(Postcard postcard) {
        Activity from = current();
        postcard.navigation(from != null ? from : app());
        idle();
        return current();
    }

    /** go(route(path)). */
    public Activity go(String path) {
        return go(route(path));
    }

    /** Taps the view with the id once it takes taps again (the app's screens refuse a second tap for 1.5 s). */
    public void press(int id) {
        idleUntil(() -> view(id).isEnabled());
        click(id);
    }

    /** Taps the shown title where the finger lands: the nearest view around it that listens for taps (a tab). */
    public void tab(String title) {
        View v = viewWithText(title);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        click(v);
    }

    /** The list row (child of a RecyclerView) showing the text. */
    public View row(String text) {
        View v = viewWithText(text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The edit text of the topmost dialog. */
    public EditText dialogInput() {
        List<View> roots = roots();
        return (EditText) find(roots.get(roots.size() - 1), false, x -> x instanceof EditText);
    }

    /** The edit text inside the shown view with the id (a SuperTextView's centre field). */
    public EditText centerEdit(int id) {
        return (EditText) find(view(id), false, x -> x instanceof EditText);
    }

    /**
     * A request straight to the stand-in, as another device, a web page's form or the backend's staff sends it: the form
     * as its body (when given) and the session's token (when given). Gives the answer's body; an HTTP error fails.
     */
    public static String http(String verb, String url, String token, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setRequestMethod(verb);
        if (token != null) c.setRequestProperty("token", token);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (java.io.OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
        }
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The screen's WebView (the first in its view tree), or null. */
    public static android.webkit.WebView webView(Activity a) {
        return (android.webkit.WebView) find(a.getWindow().getDecorView(), false, x -> x instanceof android.webkit.WebView);
    }

    /** The scanner of the scan screen on top decoded the text (its analyze callback, as the camera preview gives it). */
    public void scanned(String text) throws ReflectiveOperationException {
        Activity scan = current();
        java.lang.reflect.Field f = scan.getClass().getDeclaredField("analyzeCallback");
        f.setAccessible(true);
        ((com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils.AnalyzeCallback) f.get(scan)).onAnalyzeSuccess(null, text);
        idle();
    }

    /** Taps the shown text: the tap lands on the nearest clickable view holding it. */
    public void tap(String text) {
        click(clickable(viewWithText(text)));
    }

    /** Taps the shown text inside the container: the tap lands on the nearest clickable view holding it. */
    public void tapIn(View container, String text) {
        View v = textIn(container, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + describe());
        click(clickable(v));
    }

    /** The shown text view inside the container whose text (trimmed) equals the text, or null. */
    public static View textIn(View container, String text) {
        return find(container, true, x -> x instanceof TextView && ((TextView) x).getText().toString().trim().equals(text));
    }

    private static View clickable(View v) {
        while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        if (v == null) throw new AssertionError("nothing to tap");
        return v;
    }

    private void usable(View v) {
        if (!v.isShown()) throw new AssertionError(idName(v.getId()) + " is not shown on " + describe());
        if (!v.isEnabled()) throw new AssertionError(idName(v.getId()) + " is not enabled on " + describe());
    }

    private String idName(int id) {
        try {
            return id == View.NO_ID ? "view" : app().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(id);
        }
    }

    private static View find(View v, boolean shownOnly, java.util.function.Predicate<View> p) {
        if (shownOnly && !v.isShown()) return null;
        if (p.test(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), shownOnly, p);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Drags the wheel up by the given number of rows (down if negative), as a finger does. */
    public void pick(PickerView p, int rows) {
        int slop = android.view.ViewConfiguration.get(p.getContext()).getScaledTouchSlop();
        float row = rowHeight(p), x = p.getWidth() / 2f, y0 = p.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(p, t, t, MotionEvent.ACTION_DOWN, x, y0);
        touch(p, t, t + 50, MotionEvent.ACTION_MOVE, x, y0 - Math.signum(rows) * (slop + 1));
        touch(p, t, t + 100, MotionEvent.ACTION_MOVE, x, y0 - rows * row);
        touch(p, t, t + 1100, MotionEvent.ACTION_MOVE, x, y0 - rows * row);
        touch(p, t, t + 2100, MotionEvent.ACTION_UP, x, y0 - rows * row);
        idleFor(100);
    }

    /** The height of one row of the wheel (its rows are as high as twice the selected text). */
    private static float rowHeight(PickerView p) {
        try {
            java.lang.reflect.Method m = PickerView.class.getDeclaredMethod("getRowHeight");
            m.setAccessible(true);
            return (float) m.invoke(p);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void touch(View v, long down, long at, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
