package app.viewmodel;

import checks.RuntimeChecks;
import creation.ViewModelExtras;

/**
 * Ignores the requested class and always builds a BucketContentViewModel with the stored bucket id
 * and flag.
 */
public final class BucketViewModelFactory implements androidx.lifecycle.e1_2 {
    public final String bucketId;
    public final boolean includeSubfolders;

    public BucketViewModelFactory(String str, boolean includeSubfolders) {
        RuntimeChecks.checkParameterNotNull(str, "bucketId");
        this.bucketId = str;
        this.includeSubfolders = includeSubfolders;
    }

    @Override // androidx.lifecycle.e1_2
    public final androidx.lifecycle.ViewModel a(Class cls) {
        return new BucketContentViewModel(this.bucketId, this.includeSubfolders);
    }

    @Override // androidx.lifecycle.e1_2
    public final androidx.lifecycle.ViewModel b(Class cls, ViewModelExtras extras) {
        return a(cls);
    }
}
