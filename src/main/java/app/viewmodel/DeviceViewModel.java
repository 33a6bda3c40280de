package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * Holds the device list and errors; both start with no value.
 */
public final class DeviceViewModel extends ViewModel {

    public final MutableLiveData<List<Object>> devices = new MutableLiveData<>();

    public final MutableLiveData<Throwable> errors = new MutableLiveData<>();
}
