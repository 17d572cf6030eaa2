// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

/** Base class of the app's models. */
public abstract class RealmObject implements RealmModel {

    /** Removes this stored object from its store; only inside a write transaction. */
    public final void deleteFromRealm() {
        Realm.deleteStored(this);
    }
}
