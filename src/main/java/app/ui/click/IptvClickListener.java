/*
 * Handles a tap by navigating to the IPTV destination through the NavController found from the
 * tapped view. It then logs a Firebase Analytics event with an empty Bundle.
 */
package app.ui.click;

import com.bumptech.glide.manager.m_2;
import android.os.Bundle;
import android.view.View;

import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;

import kotlin.jvm.internal.Intrinsics;

import tv.remote.universal.wifiremote.R;

public final class IptvClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int requestCode = CastsFragment.REQUEST_CODE;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        Navigation.findNavController(view).navigate(R.id.iptv_fragment);
        // The cut keeps min(40, 19) = 19 characters, which is the full length of the 19-character
        // event name, so the name is unchanged; 40 is the longest name this keeps.
        String firebaseName = "zz_tap_iptv_feature".substring(0, Math.min(40, 19));
        Intrinsics.checkNotNullExpressionValue(firebaseName, "this as java.lang.String…ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication.Companion companion = RemoteApplication.Companion;
        // If the analytics field was never set, a Kotlin uninitialized-property exception is
        // thrown instead of logging; by then the navigation has already happened.
        FirebaseAnalytics firebaseAnalytics = m_2.h().a;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(firebaseName, bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
    }
}
