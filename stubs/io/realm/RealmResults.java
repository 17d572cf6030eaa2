// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A live list: after any write to the store the query runs again on the next read. Iterating
 * walks the rows found when the loop began, so deleting inside a for-each is safe.
 */
public class RealmResults<E extends RealmModel> extends java.util.AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long version;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> rows() {
        query.realm.checkOpen();
        long now;
        synchronized (query.realm.store) {
            now = query.realm.store.version;
        }
        if (rows == null || now != version) {
            rows = query.rows();
            version = now;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    /** Deletes every row in the results; only inside a write transaction. */
    public boolean deleteAllFromRealm() {
        query.realm.checkOpen();
        synchronized (query.realm.store) {
            query.realm.checkInTransaction();
            List<E> current = rows();
            if (current.isEmpty()) {
                return false;
            }
            for (E row : current) {
                query.realm.store.delete(row);
            }
            return true;
        }
    }
}
