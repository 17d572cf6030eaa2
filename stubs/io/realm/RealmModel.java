// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

/** Marker of the classes the store keeps (every model here extends RealmObject). */
public interface RealmModel {
}
