/*
 * Loads media items for a BucketContentViewModel through a new MediaRepository, as a coroutine
 * body whose invokeSuspend finishes without suspending. The view model's bucketId and
 * includeSubfolders fields choose the work: includeSubfolders true reads images, false reads
 * videos, and an empty bucket id gathers items across buckets instead of reading one.
 */
package app.viewmodel;

import android.content.Context;

import app.util.MediaRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import solmenia.app.tvremote.model.MediaBucket;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

public final class BucketListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final BucketContentViewModel viewModel;

    public BucketListLoader(Context context, BucketContentViewModel bucketContentViewModel, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = bucketContentViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BucketListLoader(this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BucketListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MediaRepository mediaLoader = new MediaRepository(this.context);
        BucketContentViewModel bucketContentViewModel = this.viewModel;
        String str = bucketContentViewModel.bucketId;
        // An empty bucket id means: collect the items of every bucket.
        if (Intrinsics.areEqual(str, "")) {
            // Buckets are listed by the same flag, so images are gathered only from image buckets
            // and videos only from video buckets.
            ArrayList buckets = bucketContentViewModel.includeSubfolders ? mediaLoader.getImageBuckets() : mediaLoader.getVideoBuckets();
            ArrayList arrayList = new ArrayList();
            Iterator it = buckets.iterator();
            while (it.hasNext()) {
                String id = ((MediaBucket) it.next()).getId();
                // Buckets without an id are skipped, and items are appended in bucket order, so
                // buckets holding 3 and 2 items give one list of 5.
                if (id != null) {
                    arrayList.addAll(bucketContentViewModel.includeSubfolders ? mediaLoader.getImagesInBucket(id) : mediaLoader.getVideosInBucket(id));
                }
            }
            return arrayList;
        }
        // A non-empty id reads only the one bucket it names, with the same image or video choice.
        return bucketContentViewModel.includeSubfolders ? mediaLoader.getImagesInBucket(str) : mediaLoader.getVideosInBucket(str);
    }
}
