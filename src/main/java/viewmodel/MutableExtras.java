/*
 * Extras whose map starts as a copy of another extras object's entries.
 */
package viewmodel;

import runtime.Intrinsics;

public final class MutableExtras extends BaseExtras {
    /**
     * The int argument is not used; construction always starts from EmptyExtras.INSTANCE.
     */
    public MutableExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    public MutableExtras(BaseExtras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        this.map.putAll(initialExtras.map);
    }
}
