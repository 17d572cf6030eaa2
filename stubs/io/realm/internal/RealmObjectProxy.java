// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm.internal;

/**
 * Implemented by generated proxy subclasses in real Realm. This store creates no proxies, so the
 * models' "this instanceof RealmObjectProxy" checks are always false.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
