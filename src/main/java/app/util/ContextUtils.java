package app.util;

import android.content.Context;

import solmenia.app.tvremote.application.RemoteApplication;

/** The app-list rows' bundled icons: an app's icon name to its mipmap. */
public final class ContextUtils {

    private ContextUtils() {
    }

    /** The mipmap of that name in the app's resources; 0 when the app bundles none. */
    public static int getIconResId(String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        Context context = RemoteApplication.instance;
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
