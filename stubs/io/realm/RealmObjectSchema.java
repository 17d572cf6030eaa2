// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

/** Compile-only, for util/Realm/Migration.java. */
public final class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private RealmObjectSchema() {
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        throw new UnsupportedOperationException("Migrations are not supported by this store");
    }

    public RealmObjectSchema transform(Function function) {
        throw new UnsupportedOperationException("Migrations are not supported by this store");
    }
}
