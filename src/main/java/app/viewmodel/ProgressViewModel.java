package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Load state shared by the list screens: loading while a load runs, empty once a load ended with
 * no items, failed once it ended with an error. They start unset, which the bindings read as
 * false. The load jobs write loading and empty under the names isLoading and isEmpty (the same
 * LiveData objects).
 */
public class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = loading;
    public final MutableLiveData<Boolean> isEmpty = empty;
    /**
     * True once a load has ended and set empty: the list screens then show the list, or the empty
     * text when empty is true; before that (no load yet, or a failed one) they show the text.
     */
    public final MediatorLiveData<Boolean> loaded = new MediatorLiveData<>();

    public ProgressViewModel() {
        loaded.addSource(empty, value -> loaded.setValue(value != null));
    }
}
