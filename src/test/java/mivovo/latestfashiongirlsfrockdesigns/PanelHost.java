package mivovo.latestfashiongirlsfrockdesigns;

import java.io.IOException;

import panel.PanelServer;

/**
 * Starts the panel stand-in (stubs/server/panel/PanelServer) once per JVM and points both sections
 * of the app at it: the wallpaper section through the system property wallpaper.server (read by
 * AppConstants.getConfig); plain-http requests to other hosts (the YouTube thumbnails, and the video
 * section's panel) through the JVM's proxy settings, which the stand-in answers by path and query
 * alone. video.server holds the same address for the video section's base (README, "Panel stand-in").
 */
public final class PanelHost {

    private PanelHost() {
    }

    /** Returns the stand-in's address, "http://127.0.0.1:PORT/". */
    public static String start() {
        // The system properties are shared by the whole JVM, while this class may be loaded once
        // per Robolectric sandbox; they hold the one server's address.
        synchronized (System.getProperties()) {
            String base = System.getProperty("panel.base");
            if (base == null) {
                try {
                    PanelServer server = PanelServer.start();
                    base = server.baseUrl();
                    System.setProperty("panel.base", base);
                    System.setProperty("panel.port", String.valueOf(server.port()));
                } catch (IOException e) {
                    throw new IllegalStateException("panel stand-in did not start", e);
                }
            }
            String port = System.getProperty("panel.port");
            System.setProperty("wallpaper.server", base);
            System.setProperty("video.server", base);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
            System.setProperty("https.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyPort", port);
            return base;
        }
    }
}
