/*
 * Adds one observable state holder, starting with no value, to ProgressViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

public final class StateViewModel extends ProgressViewModel {
   public final MutableLiveData state = new MutableLiveData();
}
