/*
 * Signs a user in with Google, makes sure the read-only Photos scope is granted, gets an OAuth
 * access token and pages through the Photos library. signIn builds the sign-in client and, for an
 * account already signed in, goes to checkPhotosPermission. That method either launches a consent
 * intent or continues to handleSignedInAccount. handleSignedInAccount reuses a stored access token
 * while it is unexpired, or else exchanges the server auth code for a new one, and fetchPhotos
 * then lists media starting at pageToken. The access token, auth code and expiry live in
 * PreferenceStore, and results reach the UI through the LiveData fields on the main thread.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.api.GoogleApiService;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;
import solmenia.app.tvremote.model.GGPhotoList;
import solmenia.app.tvremote.model.GGToken;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;

import app.api.ApiFactory;
import app.network.AuthInterceptor;
import app.util.PreferenceStore;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GooglePhotosViewModel extends ViewModel {
   /**
    * Only signIn sets this; while it is still null, signOut skips the account sign-out.
    */
   public GoogleSignInClient signInClient;
   /**
    * Page token sent with the next list request. Null asks for the first page, and loadMore
    * fetches only while it is non-null.
    */
   public String pageToken;
   public final MutableLiveData photosLiveData = new MutableLiveData();
   public final MutableLiveData isSignedIn;
   public final MutableLiveData accountEmail;
   public final MutableLiveData hasServerAuthCode;
   public final MutableLiveData tokenError;
   /** Cleared when a sign-in fails (SignInFailureListener). */
   public final MutableLiveData<Boolean> signingIn = new MutableLiveData<>(Boolean.FALSE);

   /**
    * The flags start false so signIn can unbox isSignedIn without a null check. accountEmail
    * starts with no value.
    */
   public GooglePhotosViewModel() {
      Boolean initial = Boolean.FALSE;
      this.isSignedIn = new MutableLiveData(initial);
      this.accountEmail = new MutableLiveData();
      this.hasServerAuthCode = new MutableLiveData(initial);
      this.tokenError = new MutableLiveData(initial);
   }

   public final void checkPhotosPermission(Activity activity, GoogleSignInAccount account, ActivityResultLauncher launcher) {
      // Accounts that already hold the scope skip the consent screen and go straight to token
      // handling.
      if (!GoogleSignIn.hasPermissions(account, new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))) {
         GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder().requestEmail()
               .requestScopes(new Scope("https://www.googleapis.com/auth/photoslibrary.readonly"));
         NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.i();
         // The server auth code is requested with forceCodeForRefreshToken false. The email, when
         // present, preselects the account in the consent flow.
         GoogleSignInOptions.Builder gso = builder.requestServerAuthCode(keyHelper.getClientID(), false);
         if (account.getEmail() != null && !TextUtils.isEmpty(account.getEmail())) {
            String email = account.getEmail();
            gso.setAccountName(email);
         }

         // The flow continues only when the launcher's result handler calls back into this class.
         launcher.launch(GoogleSignIn.getClient(activity, gso.build()).getSignInIntent());
      } else {
         this.handleSignedInAccount(activity, account);
      }
   }

   public final void fetchPhotos(boolean requestToken) {
      PreferenceStore store = com.bumptech.glide.manager.m_2.f();
      String accessToken = (String) store.getValue(String.class, "google_access_token");
      OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
      // A new client and service are built on every call, so the token read just now is the one
      // sent. A token stored later needs another fetch.
      AuthInterceptor interceptor = new AuthInterceptor(accessToken);
      clientBuilder.interceptors().add(interceptor);
      // The base URL can be overridden through the photos.rootUrl system property. It defaults to
      // the public Photos Library endpoint.
      GoogleApiService service = new Retrofit.Builder().client(clientBuilder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).baseUrl(System.getProperty("photos.rootUrl", "https://photoslibrary.googleapis.com/"))
            .build().create(GoogleApiService.class);
      // The request runs on the io scheduler and results arrive on the main thread, where LiveData
      // can be set directly.
      Observable<GGPhotoList> photos = service.listMedia(this.pageToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
      PhotoPageHandler pageHandler = new PhotoPageHandler(requestToken, this);
      // Success and error each go to a PhotoPageHandler wrapped in a CallbackAdapter, and both
      // handlers get requestToken and this view model.
      CallbackAdapter onSuccess = new CallbackAdapter(2, pageHandler);
      PhotoPageHandler errorHandler = new PhotoPageHandler(this, requestToken);
      photos.subscribe(onSuccess, new CallbackAdapter(3, errorHandler));
   }

   public final void handleSignedInAccount(Context context, GoogleSignInAccount googleAccount) {
      Boolean signedIn = Boolean.TRUE;
      this.isSignedIn.setValue(signedIn);
      this.accountEmail.setValue(googleAccount.getEmail());
      String authCode = googleAccount.getServerAuthCode();
      // A null auth code from the account falls back to the one saved by an earlier sign-in, and
      // the result is stored again either way.
      if (authCode == null) {
         PreferenceStore store = com.bumptech.glide.manager.m_2.f();
         authCode = (String) store.getValue(String.class, "google_server_auth_code");
      }

      PreferenceStore store = com.bumptech.glide.manager.m_2.f();
      store.putValue(authCode, "google_server_auth_code");
      // An empty auth code cannot be exchanged for a token, so the user is signed out instead.
      if (!"".equals(authCode)) {
         this.hasServerAuthCode.setValue(signedIn);
         this.tokenError.setValue(Boolean.FALSE);
         PreferenceStore tokenStore = com.bumptech.glide.manager.m_2.f();
         String accessToken = (String) tokenStore.getValue(String.class, "google_access_token");
         if (!"".equals(accessToken)) {
            // The expiry is compared with the wall clock, which it is stored on.
            long now = System.currentTimeMillis();
            PreferenceStore expiryStore = com.bumptech.glide.manager.m_2.f();
            Object expiry = expiryStore.getValue(long.class, "google_token_expired");
            // The stored access token has not expired yet, so it is used as is
            if (now < ((Number) expiry).longValue()) {
               this.pageToken = null;
               this.fetchPhotos(false);
               return;
            }
         }

         // The code is exchanged with grant type authorization_code, using the client id and
         // secret from the native key helper. The result goes to TokenSaveHandler, and failures go
         // to TokenErrorHandler with the context.
         GoogleApiService service = ApiFactory.create();
         NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.i();
         String clientId = keyHelper.getClientID();
         NDKNativeKeyHelper secretHelper = NDKNativeKeyHelper.Companion.i();
         Observable<GGToken> tokenRequest = service.token("authorization_code", clientId, secretHelper.getClientSecret(), "",
               authCode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
         TokenSaveHandler tokenHandler = new TokenSaveHandler(this, 0);
         CallbackAdapter onToken = new CallbackAdapter(0, tokenHandler);
         TokenErrorHandler errorHandler = new TokenErrorHandler(this, context);
         tokenRequest.subscribe(onToken, new CallbackAdapter(1, errorHandler));
      } else {
         this.signOut(context);
      }
   }

   public final void signOut(Context context) {
      // Analytics event names are cut to at most 40 characters
      String eventName = "zz_gg_photos_log_out".substring(0, Math.min(40, 20));
      Bundle bundle = new Bundle();
      FirebaseAnalytics firebaseAnalytics = solmenia.app.tvremote.application.RemoteApplication.Companion.getInstance().firebaseAnalytics;
      firebaseAnalytics.logEvent(eventName, bundle);
      // The analytics event is logged even when no client exists and nothing is signed out.
      GoogleSignInClient client = this.signInClient;
      if (client != null) {
         Task task = client.signOut();
         if (task != null) {
            TokenSaveHandler signOutHandler = new TokenSaveHandler(this, 1);
            // On success a TokenSaveHandler in mode 1 runs, and a failure goes to an
            // ErrorDialogListener built with the context.
            Task successTask = task.addOnSuccessListener(new CallbackAdapter(2, signOutHandler));
            if (successTask != null) {
               successTask.addOnFailureListener(new ErrorDialogListener(context, 1));
            }
         }
      }
   }

   public final void signIn(FragmentActivity activity, ActivityResultLauncher resultLauncher, ActivityResultLauncher permissionLauncher) {
      Object signedIn = this.isSignedIn.getValue();
      // An account already marked as signed in makes this call do nothing.
      if (!(Boolean) signedIn) {
         GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
               .requestEmail();
         NDKNativeKeyHelper keyHelper = NDKNativeKeyHelper.Companion.i();
         // This client also asks for the Drive read-only scope, unlike the client built in
         // checkPhotosPermission.
         GoogleSignInOptions options = builder.requestServerAuthCode(keyHelper.getClientID(), false)
               .requestScopes(new Scope("https://www.googleapis.com/auth/drive.readonly"),
                     new Scope("https://www.googleapis.com/auth/photoslibrary.readonly")).build();
         this.signInClient = GoogleSignIn.getClient(activity, options);
         GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
         // A remembered account skips the account picker and goes to the scope check. Otherwise
         // the full sign-in intent is launched.
         if (lastSignedInAccount != null) {
            this.checkPhotosPermission(activity, lastSignedInAccount, permissionLauncher);
         } else {
            GoogleSignInClient client = this.signInClient;
            resultLauncher.launch(client.getSignInIntent());
         }

      }
   }

   /** The next page, appended (EndlessScrollListener's name); nothing once the last page is in. */
   public final void loadMore(boolean append) {
      if (this.pageToken != null) {
         this.fetchPhotos(append);
      }
   }

   /** DelegatingLambda's name for signOut. */
   public final void logOut(Context context) {
      this.signOut(context);
   }
}
