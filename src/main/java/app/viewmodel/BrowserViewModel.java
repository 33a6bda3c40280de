/*
 * Holds browser screen state as LiveData: items and the selected bucket id start with no value,
 * the folder name starts as "folder" and the loading flag starts false.
 */
package app.viewmodel;

public final class BrowserViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData items = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData selectedBucketId = new androidx.lifecycle.MutableLiveData();
    public final androidx.lifecycle.MutableLiveData folderName = new androidx.lifecycle.MutableLiveData("folder");
    public final androidx.lifecycle.MutableLiveData loading = new androidx.lifecycle.MutableLiveData(Boolean.FALSE);
}
