/*
 * Holds screen state as live values: loading, the item list, an error, the selection and a ready
 * flag. Only ready has a start value (true); the others stay null until set.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public final class MainStateViewModel extends ViewModel {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<List<Object>> items = new MutableLiveData<>();

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    public final MutableLiveData<List<Object>> selected = new MutableLiveData<>();

    public final MutableLiveData<Boolean> ready = new MutableLiveData<>(Boolean.TRUE);
}
