package app.listener;

import app.viewmodel.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * CastManager.volumeListener (MainViewModel, kind 1): a cast is torn down; marks the TV as no
 * longer in use, as seekListener does on a disconnect (a guess).
 */
public final class ListenerAdapter implements Function0<Unit> {
    public final Object target;
    public final int kind;

    public ListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 1) {
            ((MainViewModel) target).isEnabled.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
