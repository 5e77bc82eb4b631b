package support.boot.loader;

import android.app.Application;

/**
 * Holds the application for the helpers that have no context of their own.
 */
public class ContextInstaller {

    private static Application application;

    public static void install(Application app) {
        application = app;
    }

    public static Application getContext() {
        return application;
    }
}
