package app.viewmodel;

/**
 * Holds browser state; folderName starts as "folder" and loading starts false until something sets
 * them.
 */
public final class BrowserViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.g0_2 items = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 selectedBucketId = new androidx.lifecycle.g0_2();
    public final androidx.lifecycle.g0_2 folderName = new androidx.lifecycle.g0_2("folder");
    public final androidx.lifecycle.g0_2 loading = new androidx.lifecycle.g0_2(Boolean.FALSE);
}
