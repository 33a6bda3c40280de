/*
 * Coroutine body that loads media buckets for a FileViewModel from a new MediaRepository built on
 * the given context. It returns image buckets when the view model's cloud flag is set and video
 * buckets otherwise. create copies the context and view model into a new instance for the given
 * continuation, and invoke runs it at once.
 */
package app.viewmodel;

import android.content.Context;

import app.util.MediaRepository;

public final class FileListFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;
    public final FileViewModel loader;

    public FileListFetcher(Context context2, FileViewModel fileViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context2;
        this.loader = fileViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        FileListFetcher fetcher = new FileListFetcher(this.context, this.loader, continuation);
        return fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileListFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MediaRepository repository = new MediaRepository(this.context);
        // cloud is fixed in the FileViewModel constructor, so every run for one view model picks
        // the same kind of bucket.
        if (this.loader.cloud) {
            return repository.getImageBuckets();
        }
        return repository.getVideoBuckets();
    }
}
