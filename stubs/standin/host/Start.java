/*
 * Host-side piece: the start command. Runs the app under Robolectric, its host here, as Android starts it: the real
 * DSPApplication of the manifest, then the launcher activity, against the backend stand-in running in this JVM on a
 * free loopback port (AppRunner points the app's "app.server" setting at it). It follows the app to the screen it
 * opens next, prints the texts and hints that screen shows, one per line, and saves a PNG of it
 * (target/start-screen.png, or the path given as the first argument or as the system property start.png).
 * It is not a test and asserts nothing.
 */
package standin.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;

public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        // What the build's test runs set on the command line, for a start run from the plain class path.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.setProperty("standin.start.png", args.length > 0 ? args[0] : System.getProperty("start.png", "target/start-screen.png"));
        // What the app and Robolectric log goes to target/start.log; this prints only what the screen shows.
        PrintStream out = System.out, err = System.err;
        Result result;
        new File("target").mkdirs();
        try (PrintStream log = new PrintStream(new FileOutputStream("target/start.log"), true, "UTF-8")) {
            System.setOut(log);
            System.setErr(log);
            result = new JUnitCore().run(Screen.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        for (Failure f : result.getFailures()) {
            err.println("The app stopped: " + f.getMessage());
            err.println(f.getTrace());
        }
        String screen = System.getProperty("standin.start.screen");
        if (screen != null) out.print(screen);
        out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Run by main in the Robolectric sandbox; drawn with the platform's real graphics. */
    @RunWith(AppRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void start() throws Exception {
            AppHost host = new AppHost();
            Activity launcher = host.launch();
            // the launcher asks the backend for the newest version, then opens the next screen and closes
            host.idleUntil(() -> host.current() != launcher);
            host.idleFor(500);
            File png = new File(System.getProperty("standin.start.png"));
            host.savePng(png);
            StringBuilder shown = new StringBuilder();
            shown.append("== ").append(host.current().getClass().getSimpleName())
                    .append(" (backend stand-in at ").append(AppRunner.backend().baseUrl()).append(")\n");
            for (String text : host.texts()) shown.append(text).append('\n');
            shown.append("== screen saved to ").append(png.getPath()).append('\n');
            System.setProperty("standin.start.screen", shown.toString());
        }
    }
}
