/*
 * A Runnable that carries two object references and an int, where type chooses the action run
 * performs. The actions include: delivering a Bundle result, routing a value by request code,
 * reporting an IntentSender failure, building permission results, reporting a font failure,
 * notifying a list of callbacks, completing a swipe once animations settle, passing a result
 * Intent on, and posting a notification. The constructors fix which slot holds which object, and
 * each case casts target and target2 to the types it expects, so a mismatched type causes a
 * ClassCastException in run.
 */
package receiver;

import com.bumptech.glide.manager.m_2;
import font.FontRetrievalListener;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;

import activityresult.ActivityResultHandler;
import adapter.PlaylistAdapter;

import androidx.activity.f_2;
import androidx.activity.result.g_2;
import androidx.appcompat.app.z0_2;
import androidx.emoji2.text.j_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h0_2;
import androidx.recyclerview.widget.h2_2;
import androidx.recyclerview.widget.j1_2;
import androidx.recyclerview.widget.k0_2;
import androidx.work.impl.foreground.SystemForegroundService;

import kotlin.jvm.internal.Intrinsics;

import solmenia.app.tvremote.application.RemoteApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import contract.SyncResult;

import solmenia.app.tvremote.model.IPTVPlaylist;
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment;

import io.realm.RealmQuery;
import io.realm.i0_2;
import io.realm.u_2;

import app.iptv.SwipeDeleteCallback;
import observer.StateObserver;
import permission.PermissionResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {

    public final Object target;
    public final Object target2;
    public final int code1;
    public int type;

    /**
     * Stores target, then code1, then target2, in that order.
     */
    public DispatchRunnable(Object target, int arg, Object target2, int type) {
        this.type = type;
        this.target = target;
        this.code1 = arg;
        this.target2 = target2;
    }

    /**
     * Same fields as the first constructor, but target2 is the first argument.
     */
    public DispatchRunnable(Object target2, Object target, int arg, int type) {
        this.type = type;
        this.target = target;
        this.code1 = arg;
        this.target2 = target2;
    }


    public DispatchRunnable(Object target, Object target2, int arg, int type, int type2) {
        this.type = type;
        this.target = target;
        this.target2 = target2;
        this.code1 = arg;
    }

    /**
     * Wraps one non-null callback in a single-element list and delegates with a null Throwable, so
     * the result is a type 6 runnable.
     */
    public DispatchRunnable(j_2 initCallback, int arg) {
        this(Arrays.asList(Objects.requireNonNull(initCallback, "initCallback cannot be null")), arg, null);
    }

    public DispatchRunnable(List initCallbacks, int result, Throwable t) {
        type = 6;
        // The list is copied, so later changes to the caller's list do not change which callbacks
        // run.
        this.target2 = new ArrayList<>(Objects.requireNonNull(initCallbacks, "initCallbacks cannot be null"));
        this.code1 = result;
        this.target = t;
    }

    /**
     * Delegates to the list constructor, which already sets type 6.
     */
    public DispatchRunnable(int code1, ArrayList target) {
        this(target, code1, null);
        type = 6;
    }

    public void run() {
        switch (type) {
            case 0:
                ((BundleCallback) target).onResult(code1, (Bundle) target2);
                return;
            case 1: {
                g_2 registry = (f_2) target;
                SyncResult syncResult = (SyncResult) target2;
                Object o = syncResult.value;
                String string = (String) registry.b.get(code1);
                if (string == null) {
                    return;
                } else {
                    androidx.activity.result.e_2 entry = (androidx.activity.result.e_2) registry.f.get(string);
                    if (entry != null && entry.a != null) {
                        androidx.activity.result.b_2 callback = entry.a;
                        // If no key is mapped for code1, nothing happens. When a callback exists,
                        // the value is delivered only if the key was still in e, so a second run
                        // with the same key does not deliver again. Without a callback, the value
                        // is stored in g under the key and the key is removed from h.
                        if (registry.e.remove(string)) {
                            callback.a(o);
                        }
                    } else {
                        registry.h.remove(string);
                        registry.g.put(string, o);
                    }
                    return;
                }
            }
            case 2: {
                f_2 activityRegistry = (f_2) target;
                IntentSender.SendIntentException sendIntentException = (IntentSender.SendIntentException) target2;
                int i = code1;
                // The exception travels as an intent extra, and 0 (Activity.RESULT_CANCELED) is
                // passed as the result code for request code1.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException);
                activityRegistry.a(i, 0, (Intent) intent);
                return;
            }
            case 3:
                ((StateObserver) target).getClass();
                throw null;
            case 4: {
                String[] strings = (String[]) target2;
                int[] ints = new int[strings.length];
                PackageManager packageManager = ((Activity) target).getPackageManager();
                String string = ((Activity) target).getPackageName();
                int size = strings.length;

                for (int i = 0; i < size; i++) {
                    // Each permission is checked for the activity's own package, giving
                    // PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) in the same order as the
                    // names.
                    ints[i] = packageManager.checkPermission(strings[i], string);
                }

                ((PermissionResultCallback) ((Activity) target)).onRequestPermissionsResult(this.code1, strings, ints);
                return;
            }
            case 5: {
                FontRetrievalListener fontRetrievalListener = (FontRetrievalListener) ((z0_2) target2).b;

                if (fontRetrievalListener != null) {
                    fontRetrievalListener.onFontRetrievalFailed(code1);
                }
                return;
            }
            case 6: {
                int i = code1;
                List list = (List) target2;
                int size = list.size();

                for (int x = 0; x < size; ++x) {
                    // A code1 of 1 calls b() on every callback in list order; any other value
                    // calls a().
                    if (i != 1) {
                        ((j_2) list.get(x)).a();
                    } else {
                        ((j_2) list.get(x)).b();
                    }
                }
                return;
            }
            case 7: {
                k0_2 touchHelper = (k0_2) target;
                RecyclerView recyclerView = touchHelper.r;
                // The swipe is dropped without retry if the RecyclerView is detached, the
                // animation's k flag is set, or the holder no longer has an adapter position (-1).
                if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                    h0_2 recoverAnimation = (h0_2) target2;
                    if (!recoverAnimation.k) {
                        h2_2 viewHolder = recoverAnimation.e;
                        if (viewHolder.getAbsoluteAdapterPosition() != -1) {
                            j1_2 itemAnimator = touchHelper.r.getItemAnimator();
                            if (itemAnimator == null || !itemAnimator.f()) {
                                ArrayList animations = touchHelper.p;
                                int n = animations.size();
                                // Wait while any other animation is still pending
                                boolean pending = false;
                                for (int n2 = 0; n2 < n; n2++) {
                                    if (!((h0_2) animations.get(n2)).l) {
                                        pending = true;
                                        break;
                                    }
                                }
                                if (!pending) {
                                    // The callback's onSwiped (SwipeDeleteCallback's IPTV delete).
                                    ((SwipeDeleteCallback) touchHelper.m).onSwiped(viewHolder, 0);
                                    return;
                                }
                            }
                            // While the item animator is running or an entry in p has l unset,
                            // this runnable reposts itself to the RecyclerView and rechecks on a
                            // later pass.
                            touchHelper.r.post(this);
                        }
                    }
                }
                return;
            }
            case 8: {
                ActivityResultHandler resultHandler = (ActivityResultHandler) target2;
                int i = code1;
                // Type 8 uses target as the result Intent and target2 as the handler, the reverse
                // of most other cases.
                Intent intent = (Intent) target;
                resultHandler.handleResult(i, intent);
                return;
            }
            default:
                ((SystemForegroundService) target).f.notify(code1, (Notification) target2);
                return;
        }

    }
}
