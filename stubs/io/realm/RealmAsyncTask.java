// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

/** The app only declares a field of this type and never starts an async transaction. */
public interface RealmAsyncTask {
}
