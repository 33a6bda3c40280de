/*
 * Connects a Google account to Drive with read-only access and browses its folders as observable
 * state. signIn either treats an existing folder stack as connected, routes a remembered account
 * through checkPermissions, or launches the sign-in intent; checkPermissions calls connectAccount
 * once the Drive scope is granted. connectAccount builds the Drive client, pushes the root folder
 * and loads it. loadDriveItems and addFolderName push sub-folders onto the folderIds and
 * folderNames stacks, whose top getCurrentFolderName reads. Listing and downloads run as coroutine
 * jobs in the view-model scope.
 */
package app.viewmodel;

import com.bumptech.glide.manager.m_2;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Job;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.PreferenceStore;
import solmenia.app.tvremote.model.GoogleDriveItem;

import host.RemoteHost;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import tv.remote.universal.wifiremote.R;

public final class GoogleDriveViewModel extends ViewModel {
    /**
     * Null until connectAccount builds it; loadFiles and downloadFile return without doing
     * anything while it is null, and a failed build leaves it as it was.
     */
    public Drive drive;
    /**
     * Set by signIn to a client for the Drive and Photos read-only scopes; signIn launches its
     * intent only when no account is remembered.
     */
    public GoogleSignInClient signInClient;
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> signingIn = new MutableLiveData<>(false);
    public final MutableLiveData<String> accountEmail = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> hasFiles = new MutableLiveData<>(false);
    /**
     * signIn sets this true, with no new sign-in, when the folder stack is already non-empty.
     */
    public final MutableLiveData<Boolean> signedIn = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> syncing = new MutableLiveData<>(false);
    public final MutableLiveData<Double> progress = new MutableLiveData<>(Double.valueOf(0.0));
    // The current folder's files, set by DriveFilesLoadJob, and whether that folder is empty.
    public final MutableLiveData<List<GoogleDriveItem>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isEmpty = new MutableLiveData<>();
    /**
     * Folder ids from root to the open folder; connectAccount pushes root and loadDriveItems
     * pushes each sub-folder. folderNames grows separately through addFolderName, so a caller
     * pushing an id must also push its name for the two lists to line up.
     */
    public final ArrayList<String> folderIds = new ArrayList<>();
    public final ArrayList<String> folderNames = new ArrayList<>();

    /**
     * Holds the most recent load or download job; each call of loadFiles or downloadFile replaces
     * it without cancelling the earlier job.
     */
    public Job loadJob;
    public Job refreshJob;

    /**
     * Returns the top of folderNames or, when that list is empty, the Drive menu title from string
     * resources; after opening a folder named Photos it returns Photos.
     */
    public final String getCurrentFolderName() {
        String last = (String) CollectionsKt.lastOrNull(this.folderNames);
        if (last != null) {
            return last;
        }
        RemoteApplication instance = RemoteApplication.instance;
        String name = m_2.h().getString(R.string.menu_google_drive);
        Intrinsics.checkNotNullExpressionValue(name, "RemoteApplication.instan\u2026string.menu_google_drive)");
        return name;
    }

    public final void loadFiles(String folderId) {
        Drive drive = this.drive;
        if (drive == null) {
            return;
        }
        // The id is not pushed here; loadDriveItems pushes it before calling this.
        // EmptyCoroutineContext leaves the job on the scope's own dispatcher.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DriveFilesLoadJob(this, drive, folderId).run(continuation));
    }

    public final void connectAccount(Context context, GoogleSignInAccount googleAccount) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(googleAccount, "googleAccount");
        // Flags sign-in as in progress and publishes the account email before any token work.
        this.signingIn.setValue(true);
        this.accountEmail.setValue(googleAccount.getEmail());
        String serverAuthCode = googleAccount.getServerAuthCode();
        if (serverAuthCode == null) {
            // Fall back to the auth code saved from an earlier sign-in
            PreferenceStore preferenceStore = m_2.f();
            Intrinsics.checkNotNull(preferenceStore);
            Object value = preferenceStore.getValue(String.class, "google_server_auth_code");
            // If neither the account nor the store has a code, this check throws and the
            // connection stops here.
            Intrinsics.checkNotNull(value);
            serverAuthCode = (String) value;
        }
        PreferenceStore preferenceStore2 = m_2.f();
        Intrinsics.checkNotNull(preferenceStore2);
        // The code in use is written back, so a later connection whose account carries no code can
        // reuse it.
        preferenceStore2.putValue(serverAuthCode, "google_server_auth_code");
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("https://www.googleapis.com/auth/drive.readonly");
        try {
            // The credential covers only the Drive read-only scope for this account; any exception
            // while building the client is printed and skipped, and the steps below still run.
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, arrayList);
            credential.setSelectedAccount(googleAccount.getAccount());
            // The setting drive.rootUrl points the client at another Drive server (the stand-in here).
            this.drive = new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential).setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL)).setApplicationName(context.getResources().getString(R.string.app_name)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Root goes on both stacks, then its listing is posted to the main thread 200 ms later.
        this.folderIds.add("root");
        this.folderNames.add(context.getString(R.string.menu_google_drive));
        new Handler(Looper.getMainLooper()).postDelayed(() -> loadFiles("root"), 200L);
    }

    public final void checkPermissions(Activity activity, GoogleSignInAccount googleSignInAccount, ActivityResultLauncher<Intent> activityResultLauncher) {
        // An account that already granted Drive read-only skips the consent screen and connects at
        // once.
        if (GoogleSignIn.hasPermissions(googleSignInAccount, new Scope("https://www.googleapis.com/auth/drive.readonly"))) {
            connectAccount(activity, googleSignInAccount);
            return;
        }
        // Ask again for the Drive read-only scope on the same account
        GoogleSignInOptions.Builder requestEmail = new GoogleSignInOptions.Builder().requestEmail();
        Scope scope = new Scope("https://www.googleapis.com/auth/drive.readonly");
        GoogleSignInOptions.Builder requestScopes = requestEmail.requestScopes(scope);
        NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper instance = companion.getInstance();
        Intrinsics.checkNotNull(instance);
        String clientID = instance.getClientID();
        // Requests a server auth code for the client id from NDKNativeKeyHelper without forcing a
        // new refresh token.
        GoogleSignInOptions.Builder requestServerAuthCode = requestScopes.requestServerAuthCode(clientID, false);
        Intrinsics.checkNotNullExpressionValue(requestServerAuthCode, "Builder()\n              \u2026e!!.getClientID(), false)");
        String email = googleSignInAccount.getEmail();
        // Pins the request to this account's email when it has one; a null or empty email leaves
        // the account name unset.
        if (!(email == null || TextUtils.isEmpty(email))) {
            String email2 = googleSignInAccount.getEmail();
            Intrinsics.checkNotNull(email2);
            requestServerAuthCode.setAccountName(email2);
        }
        // The result goes to the caller's launcher, not back into this method.
        activityResultLauncher.launch(GoogleSignIn.getClient(activity, requestServerAuthCode.build()).getSignInIntent());
    }

    public final void signIn(FragmentActivity activity, ActivityResultLauncher<Intent> signInLauncher, ActivityResultLauncher<Intent> permissionLauncher) {
        Intrinsics.checkNotNullParameter(signInLauncher, "signInLauncher");
        Intrinsics.checkNotNullParameter(permissionLauncher, "permissionLauncher");
        // A non-empty folder stack is taken as an existing connection, so no new sign-in starts.
        if (this.folderIds.size() > 0) {
            this.signedIn.setValue(true);
            return;
        }
        GoogleSignInOptions.Builder requestEmail = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail();
        NDKNativeKeyHelper.Companion companion = NDKNativeKeyHelper.Companion;
        NDKNativeKeyHelper instance = companion.getInstance();
        Intrinsics.checkNotNull(instance);
        String clientID = instance.getClientID();
        // One sign-in asks for the email, a server auth code and both the Drive and Photos
        // read-only scopes.
        GoogleSignInOptions build = requestEmail.requestServerAuthCode(clientID, false).requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"), new Scope("https://www.googleapis.com/auth/photoslibrary.readonly")).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti\u2026   )\n            .build()");
        this.signInClient = GoogleSignIn.getClient(activity, build);
        // A remembered account goes through the permission check instead of the sign-in screen;
        // with none, the sign-in intent is launched.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (lastSignedInAccount != null) {
            checkPermissions(activity, lastSignedInAccount, permissionLauncher);
            return;
        }
        GoogleSignInClient googleSignInClient = this.signInClient;
        Intrinsics.checkNotNull(googleSignInClient);
        signInLauncher.launch(googleSignInClient.getSignInIntent());
    }

    /** FragmentActionCallback's name for getCurrentFolderName. */
    public final String currentFolderName() {
        return getCurrentFolderName();
    }

    /** Opens a sub-folder: its id goes on the folder stack (its name by addFolderName). */
    public final void loadDriveItems(String folderId) {
        this.folderIds.add(folderId);
        loadFiles(folderId);
    }

    public final void addFolderName(String name) {
        // The name half of a folder push; pair each call with loadDriveItems for the same folder.
        this.folderNames.add(name);
    }

    /**
     * Downloads the item into the cache and opens it from there (DriveDownloadJob, then
     * DriveItemOpenJob); syncing is true until it is opened.
     */
    public final void downloadFile(GoogleDriveItem item, Context context) {
        Drive drive = this.drive;
        if (drive == null) {
            return;
        }
        this.syncing.setValue(true);
        // The context is passed on as a RemoteHost only when it implements that interface,
        // otherwise null.
        RemoteHost host = context instanceof RemoteHost ? (RemoteHost) context : null;
        // Unlike loadFiles this runs on the IO dispatcher, and it too replaces loadJob.
        this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DriveDownloadJob(item, this, host, drive, null));
    }
}
