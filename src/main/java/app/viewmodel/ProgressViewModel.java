package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Load state shared by the list screens: loading while a load runs, failed once it ended with an
 * error. Both start unset, which the bindings read as false.
 */
public class ProgressViewModel extends ViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> failed = new MutableLiveData<>();
}
