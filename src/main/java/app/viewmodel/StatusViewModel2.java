/*
 * Holds two observable status values, primary and secondary, each starting with no value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class StatusViewModel2 extends ViewModel {
   public final MutableLiveData primaryStatus = new MutableLiveData();
   public final MutableLiveData secondaryStatus = new MutableLiveData();
}
