/*
 * Stand-in for Realm Java (io.realm), whose native library cannot load on the JVM that runs this
 * app here: a small in-memory object store with the members the app calls. Objects live per
 * configuration name for the life of the process; writes happen inside a transaction.
 */
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm implements Closeable {
    private static final Map<String, List<RealmModel>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    final List<RealmModel> objects;
    private List<RealmModel> pending;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            List<RealmModel> store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new ArrayList<>();
                STORES.put(configuration.getRealmFileName(), store);
            }
            this.objects = store;
        }
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        if (pending != null) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        pending = new ArrayList<>();
    }

    public void insert(RealmModel object) {
        if (pending == null) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
        pending.add(object);
    }

    public void commitTransaction() {
        if (pending == null) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        synchronized (objects) {
            for (RealmModel object : pending) {
                if (object instanceof RealmObject) {
                    ((RealmObject) object).realm = this;
                }
                objects.add(object);
            }
        }
        pending = null;
    }

    /** A query over the stored objects of the class (see RealmQuery). */
    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        synchronized (objects) {
            for (RealmModel object : objects) {
                if (clazz.isInstance(object)) {
                    found.add(clazz.cast(object));
                }
            }
        }
        return new RealmQuery<>(found);
    }

    /** Objects to keep past close: the stand-in's objects stay readable once it closes, so they are their own copies. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(object);
        }
        return copies;
    }

    void delete(RealmModel object) {
        synchronized (objects) {
            objects.remove(object);
        }
    }

    @Override
    public void close() {
        pending = null;
    }
}
