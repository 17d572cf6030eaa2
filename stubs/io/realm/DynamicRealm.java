// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

/** Compile-only: migrations never run, because the app's configuration deletes the store instead. */
public final class DynamicRealm {

    private DynamicRealm() {
    }

    public RealmSchema getSchema() {
        throw new UnsupportedOperationException("Migrations are not supported by this store");
    }
}
