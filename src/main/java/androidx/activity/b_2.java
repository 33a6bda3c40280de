/*
 * Bundles many small deferred tasks into one Runnable. The constructor stores a target object and
 * an integer selector, and run() casts the target to the type that selector expects before doing
 * that case's action. Callers must pair each selector with a matching target type, or run() throws
 * ClassCastException. The cases cover menu invalidation and activity recreation, process lifecycle
 * pause/stop dispatch, starting a delegated worker under constraints, ad reloading, revealing
 * close buttons on purchase screens, media polling and long-press key events. Selector 12 has no
 * case and, like any value above 28, falls to the default ImageButtonTouch branch.
 */
package androidx.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.w0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.l1_2;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.connectsdk.service.capability.MediaControl;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.common.io.CharSource;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.installations.FirebaseInstallations;

import e2.z_2;

import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumOptionsActivity;
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity;
import solmenia.app.tvremote.ui.fragment.casts.CastsFragment;
import solmenia.app.tvremote.ui.fragment.googledrive.GoogleDriveFragment;
import solmenia.app.tvremote.ui.fragment.googlephotos.GooglePhotosFragment;
import solmenia.app.tvremote.widget.ButtonTouch;
import solmenia.app.tvremote.widget.ImageButtonTouch;

import app.ads.AdManager;
import app.cast.CastManager;
import app.core.t_2;
import app.notification.ResumeCommand;
import app.tvremote.adapter.LoadMoreAdapter;
import app.tvremote.upgrade.ServiceBoundActivity;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.SubscriptionBaseBinding;
import app.ui.binding.SubscriptionDialogBinding;
import app.ui.binding.SubscriptionDialogBinding2;
import host.RemoteHost;
import app.util.PrefKeys;
import viewmodel.GoogleDriveViewModel;
import app.viewmodel.MediaListViewModel;
import app.viewmodel.MediaViewModel2;
import remote.KeyAction2;

import java.io.BufferedReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class b_2 implements Runnable {
    /**
     * The object the chosen case acts on; its runtime type must match the cast used by the case
     * for type, which is only checked when run() executes.
     */
    public final Object target;
    /**
     * Selector for the switch in run(); it is fixed at construction, so each instance always
     * performs the same action.
     */
    public final int type;

    /**
     * Both values are stored unchanged; no check on the pairing happens until run().
     */
    public b_2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 10 uses this; starting at null means absent or non-String input data takes the
        // "No worker to delegate to" path.
        String className = null;
        switch (this.type) {
            case 0:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 1:
                k_2.a((k_2) target);
                return;
            case 2:
                ((p_2) target).b();
                return;
            case 3:
                // Recreates the activity; below API 28 it first tries the reflective relaunch path.
                Activity activity = (Activity) target;
                int compatState = x.i_2.a;
                // A finishing activity is left alone, so no replacement instance is created for
                // it.
                if (activity.isFinishing()) {
                    return;
                }
                // From API 28 on, the platform recreate() is used directly and the reflective path
                // below is skipped.
                if (Build.VERSION.SDK_INT >= 28) {
                    Class<?> recreatorClass = x.k_2.a;
                    activity.recreate();
                    return;
                }
                Class<?> legacyRecreatorClass = x.k_2.a;
                boolean relaunched = true;
                // On API 26 and 27 the reflective path needs the method in x.k_2.f; when it is
                // null there, control goes straight to the plain recreate() at the end of this
                // case.
                boolean legacyRelease = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                if (!legacyRelease || x.k_2.f != null) {
                    // The reflective attempt runs only when x.k_2.e or x.k_2.d is non-null;
                    // otherwise the code falls through to a single plain recreate().
                    if (x.k_2.e != null || x.k_2.d != null) {
                        try {
                            // Two values are read reflectively from the activity; a null in either
                            // marks the attempt as failed, so the fallback recreate() below still
                            // runs.
                            Object argumentValue = x.k_2.c.get(activity);
                            if (argumentValue == null) {
                                relaunched = false;
                            } else {
                                Object receiver = x.k_2.b.get(activity);
                                if (receiver == null) {
                                    relaunched = false;
                                } else {
                                    // Callbacks are registered and a task with the first value is
                                    // posted before relaunching; the finally block posts the
                                    // matching cleanup with the application, so it is queued even
                                    // when the invoke throws.
                                    x.j_2 callbacks = new x.j_2(activity);
                                    Application application = activity.getApplication();
                                    application.registerActivityLifecycleCallbacks(callbacks);
                                    Handler handler = x.k_2.g;
                                    handler.post(new androidx.appcompat.widget.j_2(callbacks, argumentValue, 2));
                                    int legacyInvoke = 0;
                                    // On API 26 and 27 the relaunch goes through the reflected
                                    // nine-argument method, passing the first value and null, 0 or
                                    // false for the rest; other releases below 28 call recreate()
                                    // inside the same callback window.
                                    if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
                                        legacyInvoke = 1;
                                    }
                                    try {
                                        if (legacyInvoke != 0) {
                                            Method method = x.k_2.f;
                                            Object[] args = new Object[9];
                                            args[0] = argumentValue;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = 0;
                                            Boolean falseValue = Boolean.FALSE;
                                            args[4] = falseValue;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = falseValue;
                                            args[8] = falseValue;
                                            method.invoke(receiver, args);
                                        } else {
                                            activity.recreate();
                                        }
                                    } finally {
                                        handler.post(new androidx.appcompat.widget.j_2(application, callbacks, 3));
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                            // Any failure, reflection errors included, clears relaunched, so the
                            // activity is still recreated once by the plain call below.
                            relaunched = false;
                        }
                        // A successful relaunch returns here, which avoids a second recreate() of
                        // the same activity.
                        if (relaunched) {
                            return;
                        }
                    }
                    activity.recreate();
                    return;
                }
                activity.recreate();
                return;
            case 4:
                ArrayList transitioningViews = (ArrayList) target;
                x7.a_2.t(transitioningViews, "$transitioningViews");
                l1_2.a(4, transitioningViews);
                return;
            case 5:
                Fragment.a((Fragment) target);
                return;
            case 6:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) target;
                ProcessLifecycleOwner sharedOwner = ProcessLifecycleOwner.k;
                x7.a_2.t(lifecycleOwner, "this$0");
                // When field b is zero, c is set and ON_PAUSE is sent through g.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.c = true;
                    lifecycleOwner.g.e(androidx.lifecycle.o_2.ON_PAUSE);
                }
                // ON_STOP is sent only when a is zero and c is already true, so it never goes out
                // before the flag c has been set; d is then set.
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    lifecycleOwner.g.e(androidx.lifecycle.o_2.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 7:
                ((androidx.mediarouter.media.e_2) target).n = -1;
                return;
            case 8:
                p1.k_2 syncTarget = (p1.k_2) target;
                // Clearing g and calling i.d() both happen under the lock object l, so other code
                // synchronizing on l sees the two changes together.
                synchronized (syncTarget.l) {
                    syncTarget.g = false;
                    syncTarget.i.d();
                }
                return;
            case 9:
                CoroutineWorker coroutineWorker = (CoroutineWorker) target;
                x7.a_2.t(coroutineWorker, "this$0");
                // a(null) is called on a only when the future in b holds an o2.a_2 state; any
                // other state leaves a untouched.
                if (coroutineWorker.b.a instanceof o2.a_2) {
                    coroutineWorker.a.a(null);
                    return;
                }
                return;
            case 10:
                // Starts the delegate worker once its constraints are met, else retries or fails.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) target;
                x7.a_2.t(constraintTrackingWorker, "this$0");
                // Returns at once when future d already holds an o2.a_2 state, so no delegate is
                // created or started after that.
                if (constraintTrackingWorker.d.a instanceof o2.a_2) {
                    return;
                }
                // The delegate's class name comes from the input data under this fixed key; a
                // missing or non-String value leaves className null.
                Object classNameValue = constraintTrackingWorker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                if (classNameValue instanceof String) {
                    className = (String) classNameValue;
                }
                Logger logger = Logger.d();
                x7.a_2.s(logger, "get()");
                String tag = q2.a_2.a;
                // A null or empty name is logged and then falls through to completing the future
                // with m_2 at the end of this case.
                if (className == null || className.length() == 0) {
                    logger.b(tag, "No worker to delegate to.");
                } else {
                    // The worker factory builds the delegate from the class name with this
                    // worker's parameters; the result is kept in f, and a null result also ends at
                    // the m_2 completion.
                    ListenableWorker delegate = constraintTrackingWorker.getWorkerFactory().a(constraintTrackingWorker.getApplicationContext(), className, constraintTrackingWorker.a);
                    constraintTrackingWorker.f = delegate;
                    if (delegate == null) {
                        logger.a(tag, "No worker to delegate to.");
                    } else {
                        z_2 workManager = z_2.q(constraintTrackingWorker.getApplicationContext());
                        t_2 workSpecDao = workManager.i.u();
                        String uuid = constraintTrackingWorker.getId().toString();
                        x7.a_2.s(uuid, "id.toString()");
                        // The work spec is looked up by this worker's id; when none is found,
                        // control reaches the m_2 completion below.
                        m2.r workSpec = workSpecDao.h(uuid);
                        if (workSpec != null) {
                            m2.o_2 trackers = workManager.u;
                            x7.a_2.s(trackers, "workManagerImpl.trackers");
                            // A constraint tracker is built for this single spec and then queried
                            // by this worker's id to decide whether the delegate may start now.
                            i2.c_2 constraintsTracker = new i2.c_2(trackers, constraintTrackingWorker);
                            constraintsTracker.c(x7.a_2.h0(workSpec));
                            String trackedId = constraintTrackingWorker.getId().toString();
                            x7.a_2.s(trackedId, "id.toString()");
                            if (constraintsTracker.a(trackedId)) {
                                logger.a(tag, "Constraints met for delegate " + className);
                                try {
                                    ListenableWorker delegateWorker = constraintTrackingWorker.f;
                                    x7.a_2.q(delegateWorker);
                                    ListenableFuture startWork = delegateWorker.startWork();
                                    x7.a_2.s(startWork, "delegate!!.startWork()");
                                    // The listener runs on the background executor once the
                                    // delegate's start future finishes, and this worker's
                                    // completion is left to it, so the method returns without
                                    // touching d.
                                    startWork.addListener(new w0_2(11, constraintTrackingWorker, startWork), constraintTrackingWorker.getBackgroundExecutor());
                                    return;
                                } catch (Throwable throwable) {
                                    String errorTag = q2.a_2.a;
                                    String message = ad.e_2.i("Delegated worker ", className, " threw exception in startWork.");
                                    if (logger.a <= 3) {
                                        Log.d(errorTag, message, throwable);
                                    }
                                    // Under lock b, flag c picks the outcome: when set, d is
                                    // completed with n_2 as the "Retrying" log says; when clear,
                                    // with m_2.
                                    synchronized (constraintTrackingWorker.b) {
                                        if (constraintTrackingWorker.c) {
                                            logger.a(errorTag, "Constraints were unmet, Retrying.");
                                            o2.j_2 retryFuture = constraintTrackingWorker.d;
                                            x7.a_2.s(retryFuture, "future");
                                            retryFuture.h(new androidx.work.n_2());
                                        } else {
                                            o2.j_2 failureFuture = constraintTrackingWorker.d;
                                            x7.a_2.s(failureFuture, "future");
                                            failureFuture.h(new androidx.work.m_2());
                                        }
                                        return;
                                    }
                                }
                            } else {
                                // Unmet constraints complete d with n_2 and never start the
                                // delegate.
                                logger.a(tag, "Constraints not met for delegate " + className + ". Requesting retry.");
                                o2.j_2 unmetFuture = constraintTrackingWorker.d;
                                x7.a_2.s(unmetFuture, "future");
                                unmetFuture.h(new androidx.work.n_2());
                                return;
                            }
                        }
                    }
                }
                // Reached for an empty or missing name, a null delegate or a missing work spec;
                // all three end with d completed with m_2.
                o2.j_2 finalFuture = constraintTrackingWorker.d;
                x7.a_2.s(finalFuture, "future");
                finalFuture.h(new androidx.work.m_2());
                return;
            case 11:
                WorkInitializer.b((WorkInitializer) target);
                return;
            case 13:
                CharSource.a((BufferedReader) target);
                return;
            case 14:
                FirebaseInstallations.b((FirebaseInstallations) target);
                return;
            case 15:
                q4.i_2.a((q4.i_2) ((s3.i_2) target).b);
                return;
            case 16:
                r4.b_2 controller = ((r4.a_2) target).a;
                // b is cleared before a() runs, so a() already sees the reset flag.
                controller.b = false;
                controller.a();
                return;
            case 17:
                AdManager adManager = (AdManager) target;
                Intrinsics.checkNotNullParameter(adManager, "this$0");
                // A new ad is requested only when none is held, so repeated posts of this task
                // don't start a second load while one ad is loaded.
                if (adManager.loadedAd == null) {
                    adManager.loadAd();
                    return;
                }
                return;
            case 18:
                ServiceBoundActivity serviceBoundActivity = (ServiceBoundActivity) target;
                int defaultFlags = ServiceBoundActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(serviceBoundActivity, "this$0");
                // The first run only sets initialized. Later runs execute ResumeCommand, and an
                // exception is printed instead of thrown, so the flag is still set afterwards.
                if (serviceBoundActivity.initialized) {
                    try {
                        ResumeCommand.INSTANCE.execute(serviceBoundActivity);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                serviceBoundActivity.initialized = true;
                return;
            case 19:
                UpgradePremiumActivity upgradePremiumActivity = (UpgradePremiumActivity) target;
                int noFlags = UpgradePremiumActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(upgradePremiumActivity, "this$0");
                SubscriptionDialogBinding subscriptionDialogBinding = upgradePremiumActivity.binding;
                // Makes the close button visible (0 is View.VISIBLE); an unset lateinit binding
                // throws the Kotlin uninitialized-property exception instead.
                if (subscriptionDialogBinding != null) {
                    subscriptionDialogBinding.closeButton.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 20:
                UpgradePremiumOptionsActivity upgradePremiumOptionsActivity = (UpgradePremiumOptionsActivity) target;
                int optionsIndex = UpgradePremiumOptionsActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(upgradePremiumOptionsActivity, "this$0");
                SubscriptionBaseBinding subscriptionBaseBinding = upgradePremiumOptionsActivity.binding;
                // Same reveal as case 19, for this activity's own binding type.
                if (subscriptionBaseBinding != null) {
                    subscriptionBaseBinding.closeButton.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 21:
                UpgradePremiumSwitchActivity upgradePremiumSwitchActivity = (UpgradePremiumSwitchActivity) target;
                int switchIndex = UpgradePremiumSwitchActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(upgradePremiumSwitchActivity, "this$0");
                SubscriptionDialogBinding2 switchBinding = upgradePremiumSwitchActivity.binding;
                // Same reveal as case 19, for this activity's own binding type.
                if (switchBinding != null) {
                    switchBinding.closeButton.setVisibility(0);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 22:
                CastsFragment castsFragment = (CastsFragment) target;
                Intrinsics.checkNotNullParameter(castsFragment, "this$0");
                int castsFlags = CastsFragment.DEFAULT_FLAGS;
                // The button container is hidden (8 is View.GONE) only when ad.e_2.v returns true
                // for the shared config; otherwise nothing changes.
                if (ad.e_2.v(PrefKeys.sharedConfig)) {
                    NativeAdBinding nativeAdBinding = castsFragment.binding;
                    if (nativeAdBinding != null) {
                        nativeAdBinding.buttonContainer.setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            case 23:
                GoogleDriveFragment googleDriveFragment = (GoogleDriveFragment) target;
                Intrinsics.checkNotNullParameter(googleDriveFragment, "this$0");
                RemoteHost remoteHost = googleDriveFragment.remoteHost;
                // Without a host nothing happens. The host is cast to MainActivity, so a host of
                // any other type throws ClassCastException.
                if (remoteHost != null) {
                    String title = googleDriveFragment.getViewModel().getTitle();
                    ((MainActivity) remoteHost).setActionBarTitle(title);
                    return;
                }
                return;
            case 24:
                GooglePhotosFragment googlePhotosFragment = (GooglePhotosFragment) target;
                Intrinsics.checkNotNullParameter(googlePhotosFragment, "this$0");
                LoadMoreAdapter loadMoreAdapter = googlePhotosFragment.adapter;
                // Shows the adapter's loading state; if the adapter was never assigned, the
                // uninitialized-property exception names it googlePhotosAdapter.
                if (loadMoreAdapter != null) {
                    loadMoreAdapter.showLoading();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("googlePhotosAdapter");
                    throw null;
                }
            case 25:
                MediaListViewModel mediaListViewModel = (MediaListViewModel) target;
                Intrinsics.checkNotNullParameter(mediaListViewModel, "this$0");
                // isReady must hold a non-null value or checkNotNull throws; a reload event is
                // posted only when it is true.
                Object value = mediaListViewModel.isReady.getValue();
                Intrinsics.checkNotNull(value);
                if (((Boolean) value).booleanValue()) {
                    mediaListViewModel.reloadEvent.setValue(Boolean.TRUE);
                    return;
                }
                return;
            case 26:
                MediaViewModel2 mediaViewModel = (MediaViewModel2) target;
                Intrinsics.checkNotNullParameter(mediaViewModel, "this$0");
                // Each step reads CastManager.mediaControl again and skips itself when that is
                // null. The position is always requested when a control is present.
                MediaControl mediaControl = CastManager.mediaControl;
                if (mediaControl != null) {
                    mediaControl.getPosition(mediaViewModel.positionListener);
                }
                // The duration is requested only while invalidPosition is negative.
                if (mediaViewModel.invalidPosition < 0) {
                    MediaControl durationControl = CastManager.mediaControl;
                    if (durationControl != null) {
                        durationControl.getDuration(mediaViewModel.durationListener);
                    }
                }
                MediaControl playStateControl = CastManager.mediaControl;
                // The play-state subscription happens once: isPaused is set true right after it,
                // so later runs skip it.
                if (playStateControl != null && !mediaViewModel.isPaused) {
                    playStateControl.subscribePlayState(mediaViewModel.playStateListener);
                    mediaViewModel.isPaused = true;
                }
                // The progress timer is restarted only when timerRunning is set.
                if (mediaViewModel.timerRunning) {
                    mediaViewModel.startProgressTimer();
                    return;
                }
                return;
            case 27:
                GoogleDriveViewModel googleDriveViewModel = (GoogleDriveViewModel) target;
                Intrinsics.checkNotNullParameter(googleDriveViewModel, "this$0");
                // Always loads the folder identified as "root", whatever was shown before.
                googleDriveViewModel.loadFolder("root");
                return;
            case 28:
                ButtonTouch buttonTouch = (ButtonTouch) target;
                int buttonFlags = ButtonTouch.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(buttonTouch, "this$0");
                // Acts only if the button is still being touched when this delayed task runs, and
                // then sends a single KEY_DOWN to the listener, if one is set.
                if (buttonTouch.touching) {
                    Function1 buttonListener = buttonTouch.keyListener;
                    if (buttonListener != null) {
                        buttonListener.invoke(KeyAction2.KEY_DOWN);
                        return;
                    }
                    return;
                }
                return;
            default:
                ImageButtonTouch imageButtonTouch = (ImageButtonTouch) target;
                int imageButtonFlags = ImageButtonTouch.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(imageButtonTouch, "this$0");
                // Same check as case 28, but longPressed is set before the listener is notified,
                // even when no listener is present.
                if (imageButtonTouch.touching) {
                    imageButtonTouch.longPressed = true;
                    Function1 imageButtonListener = imageButtonTouch.keyListener;
                    if (imageButtonListener != null) {
                        imageButtonListener.invoke(KeyAction2.KEY_DOWN);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
