/*
 * Opens a cached Drive file in a coroutine body that does nothing unless the view model's syncing
 * flag holds true. In that case it builds a MediaItem for the cached path, casts images through
 * CastManager and hands video and audio to the host activity. It then logs one analytics event
 * named for the type and sets syncing back to false, so a later run with the same flag does
 * nothing.
 */
package app.viewmodel;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.cast.CastManager;
import app.notification.EventNameBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.GoogleDriveItem;
import solmenia.app.tvremote.model.MediaItem;
import solmenia.app.tvremote.ui.activity.MainActivity;
import kotlin.jvm.functions.Function2;
import host.RemoteHost;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.text.StringsKt;
import remote.MediaType;
import kotlin.Unit;

import java.io.File;

public final class DriveItemOpenJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveViewModel viewModel;
    public final GoogleDriveItem item;
    public final RemoteHost listener;

    public DriveItemOpenJob(GoogleDriveViewModel googleDriveViewModel, GoogleDriveItem googleDriveItem, RemoteHost remoteHost, Continuation continuation) {
        super(2, continuation);
        this.viewModel = googleDriveViewModel;
        this.item = googleDriveItem;
        this.listener = remoteHost;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveItemOpenJob(this.viewModel, this.item, this.listener, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveItemOpenJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failure result before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        GoogleDriveViewModel googleDriveViewModel = this.viewModel;
        Boolean bool = (Boolean) googleDriveViewModel.syncing.getValue();
        if (bool != null) {
            RemoteApplication remoteApplication = RemoteApplication.instance;
            GoogleDriveItem googleDriveItem = this.item;
            // This is the same cache path DriveDownloadJob writes: id, then ".", then extension.
            // The file's existence is not checked here.
            String str = com.bumptech.glide.manager.m_2.h().getCacheDir().toString() + File.separator + googleDriveItem.getId() + "." + googleDriveItem.getFileExtension();
            if (bool) {
                MediaType mediaType;
                // The prefix tests are case-sensitive. Example: "video/mp4" gives VIDEO,
                // "audio/mpeg" gives AUDIO, and anything else, such as "application/pdf", is
                // treated as IMAGE.
                if (StringsKt.startsWith(googleDriveItem.getMimeType(), "video/", false)) {
                    mediaType = MediaType.VIDEO;
                } else if (StringsKt.startsWith(googleDriveItem.getMimeType(), "audio/", false)) {
                    mediaType = MediaType.AUDIO;
                } else {
                    mediaType = MediaType.IMAGE;
                }
                MediaItem mediaItem = new MediaItem(googleDriveItem.getName(), str, googleDriveItem.getThumbnailLink(), mediaType);
                String substring;
                Bundle bundle;
                FirebaseAnalytics firebaseAnalytics;
                if (mediaType == MediaType.IMAGE) {
                    CastManager.castItem(mediaItem);
                    // min(40, 22) is 22, the name's own length, so the full event name is kept;
                    // the 40 caps event names at 40 characters.
                    substring = "zz_cast_photo_gg_drive".substring(0, Math.min(40, 22));
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    bundle = new Bundle();
                    // If the analytics instance is unset, UninitializedPropertyAccessException is
                    // thrown, which fails the job after the item has already been cast.
                    firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                    if (firebaseAnalytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } else {
                    // A non-null host must be a MainActivity, since it is cast to one and opens
                    // the item as a one-element list starting at index 0.
                    RemoteHost remoteHost = this.listener;
                    // With no host the item is not opened, but the event is still logged and
                    // syncing is still reset.
                    if (remoteHost != null) {
                        ((MainActivity) remoteHost).openMediaItem(kotlin.collections.CollectionsKt.arrayListOf(new MediaItem[]{mediaItem}), 0);
                    }
                    if (mediaType == MediaType.VIDEO) {
                        substring = EventNameBuilder.truncatedSubstring(40, 22, "zz_cast_video_gg_drive", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    } else {
                        substring = EventNameBuilder.truncatedSubstring(40, 22, "zz_cast_audio_gg_drive", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                        bundle = new Bundle();
                        firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                        if (firebaseAnalytics == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                }
                // The bundle is always empty, so each event carries only its name and no
                // parameters.
                firebaseAnalytics.logEvent(substring, bundle);
                // The flag is reset only after the open and the log succeed, so an exception above
                // leaves it true.
                googleDriveViewModel.syncing.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
