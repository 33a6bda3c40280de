package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * A text value and a number, independent of each other, that start unset (null).
 */
public final class SelectionViewModel extends ViewModel {
    public final MutableLiveData<String> first = new MutableLiveData<>();
    public final MutableLiveData<Long> second = new MutableLiveData<>();
}
