package app.viewmodel;

import android.content.Context;

import app.util.MediaRepository;

/**
 * Loads media buckets from a fresh MediaRepository: image buckets when the loader's cloud flag is
 * true, video buckets otherwise, returned from invokeSuspend.
 */
public final class FileListFetcher extends ba.h_2 implements ga.c_2 {

    public final Context context;
    public final FileViewModel loader;

    public FileListFetcher(Context context2, FileViewModel fileViewModel, z9.d_2 continuation) {
        super(2, continuation);
        this.context = context2;
        this.loader = fileViewModel;
    }

    @Override
    public final z9.d_2 create(Object obj, z9.d_2 continuation) {
        FileListFetcher fetcher = new FileListFetcher(this.context, this.loader, continuation);
        return fetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileListFetcher) create((vc.b0_2) obj, (z9.d_2) obj2)).invokeSuspend(v9.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        x7.a_2.O0(obj);
        MediaRepository repository = new MediaRepository(this.context);
        if (this.loader.cloud) {
            return repository.getImageBuckets();
        }
        return repository.getVideoBuckets();
    }
}
