// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

import java.util.ArrayList;

/** The app only builds unmanaged lists, which behave as plain lists. */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
