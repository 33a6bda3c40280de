package app.viewmodel;

import creation.ViewModelExtras;

/**
 * Ignores the requested class and always builds a FileViewModel carrying the flag given at
 * construction.
 */
public final class FlagViewModelFactory implements androidx.lifecycle.e1_2 {
    public final boolean flag;

    public FlagViewModelFactory(boolean flag) {
        this.flag = flag;
    }

    @Override // androidx.lifecycle.e1_2
    public final androidx.lifecycle.ViewModel a(Class cls) {
        return new FileViewModel(this.flag);
    }

    @Override // androidx.lifecycle.e1_2
    public final androidx.lifecycle.ViewModel b(Class cls, ViewModelExtras extras) {
        return a(cls);
    }
}
