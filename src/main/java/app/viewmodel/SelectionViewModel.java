package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Two independent integer values that start unset (null).
 */
public final class SelectionViewModel extends ViewModel {
    public final MutableLiveData<Integer> first = new MutableLiveData<>();
    public final MutableLiveData<Integer> second = new MutableLiveData<>();
}
