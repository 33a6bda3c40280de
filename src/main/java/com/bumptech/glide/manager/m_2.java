package com.bumptech.glide.manager;

import app.util.PreferenceStore;
import solmenia.app.tvremote.application.RemoteApplication;

/**
 * R8's name for the application's companion (moved into this package), under which most callers
 * reach it: h() is the running RemoteApplication, f() its preference store.
 */
public final class m_2 {
    private m_2() {
    }

    public static RemoteApplication h() {
        return RemoteApplication.instance;
    }

    public static PreferenceStore f() {
        return PreferenceStore.instance;
    }
}
