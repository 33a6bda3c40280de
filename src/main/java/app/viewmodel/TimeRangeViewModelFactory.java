/*
 * Lets a ViewModelProvider build a SongListViewModel from a fixed start and end value, which are
 * given once to the constructor. Both create overloads ignore the requested class, and the
 * overload with extras just calls the plain one.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class TimeRangeViewModelFactory implements ViewModelProvider.Factory {
   public final long startMillis;
   public final long endMillis;

   public TimeRangeViewModelFactory(long startMillis, long endMillis) {
      this.startMillis = startMillis;
      this.endMillis = endMillis;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      // modelClass is not checked, so every request gets a new SongListViewModel with the same two
      // bounds.
      return new SongListViewModel(this.startMillis, this.endMillis);
   }

   @Override
   public final ViewModel create(Class modelClass, CreationExtras extras) {
      return create(modelClass);
   }
}
