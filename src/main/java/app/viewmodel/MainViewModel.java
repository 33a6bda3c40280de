package app.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiFactory;
import app.cast.CastManager;
import app.functions.SwitchLambda;
import app.listener.ListenerAdapter;
import app.mirror.signin.DispatchLambda;
import app.util.PreferenceStore;
import solmenia.app.tvremote.api.GoogleApiService;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;

/**
 * Sign-in state. The constructor registers CastManager listeners bound to this instance.
 */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> tokenValid = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>(Boolean.FALSE);

    public boolean signingIn;

    public boolean refreshing;

    public boolean canRetry = true;

    public int attempt = 1;

    /**
     * str is the final argument of the authorization_code token request. A stored token whose
     * expiry is still ahead of elapsedRealtime skips the request.
     */
    public static void requestAccessToken(String str) {
        Object value;
        PreferenceStore preferenceStore = PreferenceStore.instance;
        kotlin.jvm.internal.Intrinsics.checkNotNull(preferenceStore);
        String str2 = "";
        Object value2 = preferenceStore.getValue(String.class, "google_access_token");
        kotlin.jvm.internal.Intrinsics.checkNotNull(value2);
        // A stored token is reused until it expires.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) value2, str2)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            PreferenceStore preferenceStore2 = PreferenceStore.instance;
            kotlin.jvm.internal.Intrinsics.checkNotNull(preferenceStore2);
            // The expiry is compared with elapsedRealtime, so it must be stored on that same
            // clock.
            value = preferenceStore2.getValue(Long.TYPE, "google_token_expired");
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            if (elapsedRealtime < ((Number) value).longValue()) {
                return;
            }
        }
        GoogleApiService service = ApiFactory.create();
        NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper instance = companion.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
        String clientID = instance.getClientID();
        NDKNativeKeyHelper instance2 = companion.getInstance();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance2);
        String clientSecret = instance2.getClientSecret();
        service.token("authorization_code", clientID, clientSecret, str2, str)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new ConsumerAdapter(8, SwitchLambda.instance25), new ConsumerAdapter(9, SwitchLambda.instance26));
    }

    public MainViewModel() {
        // These are static fields, so each new instance replaces the listeners set by the one
        // before.
        CastManager.seekListener = new DispatchLambda(this, 15);
        CastManager.volumeListener = new ListenerAdapter(this, 1);
    }
}
