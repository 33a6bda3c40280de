/*
 * Stand-in for Realm Java's RealmQuery (see Realm.java): filters the objects it was given by a
 * field's value, read through the field's getter.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public final class RealmQuery<E extends RealmModel> {
    private final List<E> results;

    RealmQuery(List<E> results) {
        this.results = results;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        List<E> kept = new ArrayList<>();
        for (E object : results) {
            try {
                Object fieldValue = object.getClass().getMethod("get" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1)).invoke(object);
                if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                    kept.add(object);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found", e);
            }
        }
        return new RealmQuery<>(kept);
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    /** The objects found, in the order they were stored. */
    public List<E> findAll() {
        return new ArrayList<>(results);
    }
}
