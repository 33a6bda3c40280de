/*
 * Immutable holder of two Class values and a ResourceDecoder, each stored in a public final field
 * by the constructor.
 */
package app.registry;

import app.image.ResourceDecoder;

public final class TypeTriple<T> {
    public final Class firstType;
    public final Class secondType;
    public final ResourceDecoder converter;

    public TypeTriple(Class cls, Class cls2, ResourceDecoder resourceDecoder) {
        this.firstType = cls;
        this.secondType = cls2;
        this.converter = resourceDecoder;
    }
}
