/*
 * Pairs a Class with a PriorityFileDecoder; both are public final fields set once by the
 * constructor.
 */
package app.registry;

import app.image.PriorityFileDecoder;

public final class ModelBinding<T> {
    public final Class<T> type;
    public final PriorityFileDecoder converter;

    public ModelBinding(Class<T> cls, PriorityFileDecoder priorityFileDecoder) {
        this.type = cls;
        this.converter = priorityFileDecoder;
    }
}
