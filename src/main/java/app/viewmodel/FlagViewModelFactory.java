/*
 * Builds a FileViewModel from the flag given at construction. Both create overloads ignore the
 * requested class and any extras and return a new FileViewModel on each call.
 */
package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class FlagViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final boolean flag;

    public FlagViewModelFactory(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls) {
        return new FileViewModel(this.flag);
    }

    @Override
    public final androidx.lifecycle.ViewModel create(Class cls, CreationExtras extras) {
        return create(cls);
    }
}
