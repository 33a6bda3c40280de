/* Stand-in for Realm Java's RealmObject base class (see Realm.java). */
package io.realm;

public abstract class RealmObject implements RealmModel {
    Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.delete(this);
        realm = null;
    }
}
