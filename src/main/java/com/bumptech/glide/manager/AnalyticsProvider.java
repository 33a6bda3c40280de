package com.bumptech.glide.manager;

import app.util.PreferenceStore;
import solmenia.app.tvremote.application.RemoteApplication;

/**
 * The name some callers give the application's companion (R8 moved it into this package):
 * getInstance() and get() are the running RemoteApplication, getPreferenceStore() its store.
 */
public final class AnalyticsProvider {
    private AnalyticsProvider() {
    }

    public static RemoteApplication getInstance() {
        return RemoteApplication.instance;
    }

    public static RemoteApplication get() {
        return RemoteApplication.instance;
    }

    public static PreferenceStore getPreferenceStore() {
        return PreferenceStore.instance;
    }
}
