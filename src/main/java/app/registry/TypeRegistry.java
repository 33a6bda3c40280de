/*
 * Maps each triple of classes, wrapped in a TypeKey, to a TypeChain, writing under a lock on the
 * map itself. A null chain is replaced by defaultValue, a shared chain built once in the static
 * block with Object.class for all three types and a single entry.
 */
package app.registry;

import app.task.TypeChain;
import app.task.TypeChainEntry;
import app.util2.TypeKey;
import collection.SmallArrayMap;
import dialogs.AlertDialogs;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class TypeRegistry {
    public static final TypeChain defaultValue;
    public final SmallArrayMap cache = new SmallArrayMap();
    public final AtomicReference<TypeKey> pending = new AtomicReference<>();

    static {
        Class cls = Object.class;
        defaultValue = new TypeChain(cls, cls, cls, Collections.singletonList(new TypeChainEntry(cls, cls, cls, Collections.emptyList(), new AlertDialogs(), null)), null);
    }

    public final void put(Class<?> cls, Class<?> cls2, Class<?> cls3, TypeChain typeChain) {
        // Concurrent put calls are serialized on the map instance, so they never interleave inside
        // SmallArrayMap.
        synchronized (this.cache) {
            SmallArrayMap arrayMap = this.cache;
            TypeKey typeKey = new TypeKey(cls, cls2, cls3);
            if (typeChain == null) {
                typeChain = defaultValue;
            }
            arrayMap.put(typeKey, typeChain);
        }
    }
}
