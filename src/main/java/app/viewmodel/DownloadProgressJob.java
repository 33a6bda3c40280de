package app.viewmodel;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

import checks.RuntimeChecks;
import continuations.Continuation;
import functions.ResultCallback;
import scopes.CoroutineScope;
import suspending.SuspendBlock;
import values.Unit;

/**
 * Pushes the downloader's current progress to the view model on each run.
 */
public final class DownloadProgressJob extends SuspendBlock implements ResultCallback {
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
        RuntimeChecks.throwOnFailure(obj);
        this.viewModel.progress.k(new Double(this.downloader.getProgress()));
        return Unit.INSTANCE;
    }
}
