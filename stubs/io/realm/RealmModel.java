/* Stand-in for Realm Java's RealmModel marker (see Realm.java). */
package io.realm;

public interface RealmModel {
}
