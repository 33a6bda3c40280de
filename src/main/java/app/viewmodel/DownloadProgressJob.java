/*
 * Copies a Drive media downloader's progress into GoogleDriveViewModel.progress as a Double, in a
 * coroutine body that finishes in one invokeSuspend call.
 */
package app.viewmodel;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class DownloadProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GoogleDriveViewModel viewModel;
    public final MediaHttpDownloader downloader;

    public DownloadProgressJob(GoogleDriveViewModel googleDriveViewModel, MediaHttpDownloader mediaHttpDownloader, Continuation continuation) {
        super(2, continuation);
        this.viewModel = googleDriveViewModel;
        this.downloader = mediaHttpDownloader;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadProgressJob(this.viewModel, this.downloader, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadProgressJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // getProgress is the downloaded fraction of the file, so 250,000 of 1,000,000 bytes posts
        // 0.25. LiveData.setValue works only on the main thread, so this job has to be launched on
        // the main dispatcher.
        this.viewModel.progress.setValue(new Double(this.downloader.getProgress()));
        return Unit.INSTANCE;
    }
}
