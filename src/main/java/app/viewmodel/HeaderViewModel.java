package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Holds items, sections and the last error as LiveData; all start with no value.
 */
public final class HeaderViewModel extends ViewModel {

    public final MutableLiveData<List<Object>> items = new MutableLiveData<>();

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public final MutableLiveData<List<Object>> sections = new MutableLiveData<>();

    // One playlist entry (recycler_item_m3uitem), set by M3UItemAdapter: its title, stream URL and
    // logo URL.
    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> url = new MutableLiveData<>();

    public final MutableLiveData<String> logoUrl = new MutableLiveData<>();
}
