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

    /** A device row: the TV's name and its address; the row binding reads them as title and subtitle. */
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> ipAddress = new MutableLiveData<>();
    public final MutableLiveData<String> title = this.name;
    public final MutableLiveData<String> subtitle = this.ipAddress;
}
