package progress;

import androidx.lifecycle.ViewModelKt;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;

import app.viewmodel.DownloadProgressJob;
import app.viewmodel.DriveItemOpenJob;
import app.viewmodel.GoogleDriveViewModel;
import host.RemoteHost;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import solmenia.app.tvremote.model.GoogleDriveItem;

/**
 * A Drive download's progress (DriveDownloadJob): each chunk's progress goes to the view model on
 * the main thread (DownloadProgressJob); once complete the cached file is opened (DriveItemOpenJob).
 * kind is the caller's variant (3: the Drive screen's download).
 */
public final class DownloadProgressListener implements MediaHttpDownloaderProgressListener {
    public final GoogleDriveViewModel viewModel;
    public final int kind;
    public final GoogleDriveItem item;
    public final RemoteHost host;

    public DownloadProgressListener(GoogleDriveViewModel viewModel, int kind, GoogleDriveItem item, RemoteHost host) {
        this.viewModel = viewModel;
        this.kind = kind;
        this.item = item;
        this.host = host;
    }

    @Override
    public void progressChanged(MediaHttpDownloader downloader) {
        if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadProgressJob(viewModel, downloader, null));
        } else if (downloader.getDownloadState() == MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new DriveItemOpenJob(viewModel, item, host, null));
        }
    }
}
