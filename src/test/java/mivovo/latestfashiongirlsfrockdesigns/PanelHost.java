package mivovo.latestfashiongirlsfrockdesigns;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import panel.PanelServer;

/**
 * Starts the panel stand-in (stubs/server/panel/PanelServer) once per JVM and points both sections
 * of the app at it: the wallpaper section through the system property wallpaper.server (read by
 * AppConstants.getConfig), the video section through video.server (read by AppKeyHelper.getAppKey);
 * requests to other hosts (the YouTube thumbnails) through the JVM's proxy settings, which the
 * stand-in answers by path and query alone (README, "Panel stand-in").
 */
public final class PanelHost {

    private PanelHost() {
    }

    /** Returns the stand-in's address, "http://127.0.0.1:PORT/". */
    public static String start() {
        // The system properties are shared by the whole JVM, while this class may be loaded once
        // per Robolectric sandbox; they hold the one server's address.
        synchronized (System.getProperties()) {
            // panel.base is set only after a server has started. Checking it under the lock means
            // only one server ever runs in the JVM.
            String base = System.getProperty("panel.base");
            if (base == null) {
                try {
                    PanelServer server = PanelServer.start();
                    base = server.baseUrl();
                    System.setProperty("panel.base", base);
                    // The port is kept for the proxy settings below, which need it on their own.
                    System.setProperty("panel.port", String.valueOf(server.port()));
                } catch (IOException e) {
                    throw new IllegalStateException("panel stand-in did not start", e);
                }
            }
            String port = System.getProperty("panel.port");
            // Rewritten on every call, so a test's own wallpaper.server override is undone the
            // next time start runs.
            System.setProperty("wallpaper.server", base);
            System.setProperty("video.server", base);
            // Both the http and https proxies point at the panel server, so requests to other
            // hosts reach it too.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            return base;
        }
    }

    /** Idles the main looper until the condition holds (background HTTP runs on real threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // 400 tries 25 ms apart is about 10 s of sleeping before the wait gives up.
        for (int i = 0; i < 400; i++) {
            // Idling first delivers whatever the background threads posted to the main thread,
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }
}
