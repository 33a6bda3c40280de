/*
 * Makes sure a Google Drive file is in the app's cache directory, as a coroutine body. It builds
 * the cache path from the item's id and file extension. If a file is already at that path, it is
 * handed to DriveItemOpenJob on the main dispatcher; otherwise the file is downloaded there, with
 * progress reported through DownloadProgressListener. Any failure ends the coroutine with the
 * original throwable.
 */
package app.viewmodel;

import com.google.api.services.drive.Drive;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.model.GoogleDriveItem;
import kotlin.jvm.functions.Function2;
import host.RemoteHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import progress.DownloadProgressListener;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class DriveDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveItem item;
    public final GoogleDriveViewModel viewModel;
    public final RemoteHost listener;
    public final Drive driveService;

    public DriveDownloadJob(GoogleDriveItem googleDriveItem, GoogleDriveViewModel googleDriveViewModel, RemoteHost remoteHost, Drive drive, Continuation continuation) {
        super(2, continuation);
        this.item = googleDriveItem;
        this.viewModel = googleDriveViewModel;
        this.listener = remoteHost;
        this.driveService = drive;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DriveDownloadJob(this.item, this.viewModel, this.listener, this.driveService, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DriveDownloadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.ResultKt.throwOnFailure(obj);
            RemoteApplication remoteApplication = RemoteApplication.instance;
            GoogleDriveItem googleDriveItem = this.item;
            // Example: id abc and extension mp4 give the path <cache dir>/abc.mp4.
            // DriveItemOpenJob builds the same path, so the two must stay in step.
            String str = com.bumptech.glide.manager.m_2.h().getCacheDir().toString() + File.separator + googleDriveItem.getId() + "." + googleDriveItem.getFileExtension();
            RemoteHost remoteHost = this.listener;
            GoogleDriveViewModel googleDriveViewModel = this.viewModel;
            // The file is checked only for existence; a failed download removes its partial file
            // so it does not count as cached.
            if (new File(str).exists()) {
                // Already cached: open it on the main thread.
                CoroutineScope scope = ViewModelKt.getViewModelScope(googleDriveViewModel);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // The job is launched in the view model's scope, so it is cancelled together with
                // the view model.
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DriveItemOpenJob(googleDriveViewModel, googleDriveItem, remoteHost, null));
            } else {
                // Opening the stream creates the file at once, which is why the failure path has
                // to delete it.
                OutputStream fileOutputStream = new FileOutputStream(str);
                try {
                    Drive.Files.Get get = this.driveService.files().get(googleDriveItem.getId());
                    Intrinsics.checkNotNullExpressionValue(get, "driveService.files().get(item.id)");
                    // The listener receives this view model, the item and the host. With a chunk
                    // size of 1,000,000 bytes, a 5,000,000-byte file is fetched in five requests,
                    // and the listener gets a progress update after each.
                    get.getMediaHttpDownloader().setProgressListener(new DownloadProgressListener(googleDriveViewModel, 3, googleDriveItem, remoteHost)).setChunkSize(1000000);
                    // Blocks until the whole file is written to the stream, so this job must not
                    // run on the main thread.
                    get.executeMediaAndDownloadTo(fileOutputStream);
                    // The stream is closed here on success; the failure path closes it and removes
                    // the partial file.
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Throwable failure) {
                    try {
                        // A failure while closing is swallowed, so the delete and the rethrow of
                        // the original error still happen.
                        fileOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    new File(str).delete();
                    throw failure;
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
