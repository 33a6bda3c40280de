package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * One Google Drive row (recycler_item_google_drive): the file's name, thumbnail link and mime type,
 * and whether its thumbnail is shown (images only). MediaAdapter sets them when it binds the row.
 */
public final class DriveItemViewModel extends ViewModel {
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> thumbnail = new MutableLiveData<>();
    public final MutableLiveData<String> mimeType = new MutableLiveData<>();
    public final MutableLiveData<Boolean> previewable = new MutableLiveData<>();
}
