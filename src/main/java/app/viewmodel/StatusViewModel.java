/*
 * Holds a status code, message text and integer progress as live data, each unset until set; the
 * class is not final.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StatusViewModel extends ViewModel {
    public final MutableLiveData<Integer> status = new MutableLiveData<>();
    public final MutableLiveData<String> message = new MutableLiveData<>();
    public final MutableLiveData<Integer> progress = new MutableLiveData<>();
}
