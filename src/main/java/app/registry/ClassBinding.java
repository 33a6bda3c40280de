/*
 * Holds a Class together with its FileDecoder as an immutable pair of public final fields.
 */
package app.registry;

import app.image.FileDecoder;

public final class ClassBinding<T> {
    public final Class<T> type;
    public final FileDecoder factory;

    public ClassBinding(Class<T> cls, FileDecoder fileDecoder) {
        this.type = cls;
        this.factory = fileDecoder;
    }
}
