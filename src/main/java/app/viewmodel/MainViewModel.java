package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import androidx.lifecycle.ViewModel;

import app.api.ApiFactory;
import app.cast.CastManager;
import app.listener.ListenerAdapter;
import app.util.PreferenceStore;
import solmenia.app.tvremote.api.GoogleApiService;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import solmenia.app.tvremote.model.GGToken;
import solmenia.app.tvremote.model.MediaItem;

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

    /** Whether a TV is connected; CastManager.seekListener sets it when the connection changes. */
    public final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(Boolean.FALSE);

    /** True while the photo pager shows; the main screen then shows the view_pager menu. */
    public final MutableLiveData<Boolean> isViewPagerShowing = new MutableLiveData<>(Boolean.FALSE);

    /** Changed when the screen changes so that MainActivity rebuilds its options menu. */
    public final MutableLiveData<Boolean> navigationLiveData = new MutableLiveData<>();

    /** True until the first onResume of MainActivity has run. */
    public boolean isFirstOpen = true;

    /** Set by openUpgradePage so that the resume after the upgrade screen shows no ad. */
    public boolean skipAdOnResume;

    /** The screen to open after the upgrade screen (1 mirror, 2 YouTube, 3 image search). */
    public int openMode;

    /** Whether onResume should open the screen chosen by openMode. */
    public boolean pendingNavigation;

    /**
     * The silent Google sign-in at start has finished: a signed-in account's server auth code is
     * stored and exchanged for an access token. A failed sign-in (no account) is only printed.
     */
    public final void onSilentSignIn(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String serverAuthCode = account.getServerAuthCode();
            // A missing auth code is stored and sent as an empty string, never as null.
            if (serverAuthCode == null) {
                serverAuthCode = "";
            }
            PreferenceStore preferences = PreferenceStore.instance;
            if (preferences != null) {
                preferences.putValue(serverAuthCode, "google_server_auth_code");
            }
            requestAccessToken(serverAuthCode);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    /** Casts the item to the connected TV, off the main thread. */
    public final void castMedia(MediaItem item) {
        CastManager.currentItem = item; // read at once by the cast control screen's title
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO())),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayMediaItemContinuation(item, null));
    }

    /**
     * Stores a received access token with its expiry. The expiry is on the wall clock (expires_in
     * is in seconds), the clock requestAccessToken compares it with.
     */
    private static void saveToken(GGToken token) {
        PreferenceStore.instance.putValue(token.getAccess_token(), "google_access_token");
        PreferenceStore.instance.putValue(System.currentTimeMillis() + token.getExpires_in() * 1000L, "google_token_expired");
    }

    /**
     * str is the final argument of the authorization_code token request. A stored token whose
     * expiry is still ahead of the wall clock skips the request.
     */
    public static void requestAccessToken(String str) {
        Object value;
        PreferenceStore preferenceStore = com.bumptech.glide.manager.m_2.f();
        kotlin.jvm.internal.Intrinsics.checkNotNull(preferenceStore);
        String str2 = "";
        Object value2 = preferenceStore.getValue(String.class, "google_access_token");
        kotlin.jvm.internal.Intrinsics.checkNotNull(value2);
        // A stored token is reused until it expires.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) value2, str2)) {
            long now = System.currentTimeMillis();
            PreferenceStore preferenceStore2 = com.bumptech.glide.manager.m_2.f();
            kotlin.jvm.internal.Intrinsics.checkNotNull(preferenceStore2);
            // The expiry is compared with the wall clock, so it must be stored on that same
            // clock.
            value = preferenceStore2.getValue(Long.TYPE, "google_token_expired");
            kotlin.jvm.internal.Intrinsics.checkNotNull(value);
            if (now < ((Number) value).longValue()) {
                return;
            }
        }
        GoogleApiService service = ApiFactory.create();
        NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper instance = companion.i();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance);
        String clientID = instance.getClientID();
        NDKNativeKeyHelper instance2 = companion.i();
        kotlin.jvm.internal.Intrinsics.checkNotNull(instance2);
        String clientSecret = instance2.getClientSecret();
        service.token("authorization_code", clientID, clientSecret, str2, str)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(MainViewModel::saveToken, Throwable::printStackTrace);
    }

    public MainViewModel() {
        // These are static fields, so each new instance replaces the listeners set by the one
        // before.
        CastManager.seekListener = enabled -> {
            isEnabled.setValue((Boolean) enabled);
            return Unit.INSTANCE;
        };
        CastManager.volumeListener = new ListenerAdapter(this, 1);
    }
}
