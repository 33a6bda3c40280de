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
}
