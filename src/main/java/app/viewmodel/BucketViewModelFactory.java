/*
 * Builds a BucketContentViewModel from the bucket id and includeSubfolders flag given at
 * construction, so a ViewModelProvider can create one that needs arguments.
 */
package app.viewmodel;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class BucketViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final String bucketId;
    public final boolean includeSubfolders;

    public BucketViewModelFactory(String str, boolean includeSubfolders) {
        Intrinsics.checkNotNullParameter(str, "bucketId");
        this.bucketId = str;
        this.includeSubfolders = includeSubfolders;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls) {
        return new BucketContentViewModel(this.bucketId, this.includeSubfolders);
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }
}
