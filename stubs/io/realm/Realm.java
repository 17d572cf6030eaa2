// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One store per configuration path, kept in memory for the life of the process. Rows are objects
 * of the model classes: writes store copies (matched by the @PrimaryKey field, found by
 * reflection) and queries hand out the stored objects themselves, so setters called on them
 * inside a transaction change the stored row. One Realm instance per thread and path, counted
 * like Realm's own cache: close() ends it when every getDefaultInstance() has been closed.
 * One writer per store at a time: beginTransaction waits for another thread's transaction to end,
 * and cancelTransaction puts back the rows and field values seen at beginTransaction.
 * Not copied from Realm: objects are shared between threads, and setters called on a stored
 * object outside a transaction are not refused.
 */
public class Realm implements Closeable {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    public interface Transaction {
        void execute(Realm realm);
    }

    static File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static final ThreadLocal<Map<String, Realm>> OPEN_ON_THREAD = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmConfiguration configuration;
    final Store store;
    private int references;

    private Realm(RealmConfiguration configuration, Store store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        filesDir = context.getFilesDir();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        Store store;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
            if (configuration == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            store = STORES.get(configuration.getPath());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getPath(), store);
            }
        }
        Map<String, Realm> open = OPEN_ON_THREAD.get();
        Realm realm = open.get(configuration.getPath());
        if (realm == null || realm.references == 0) {
            realm = new Realm(configuration, store);
            open.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Closing the last reference also cancels a transaction left open. */
    @Override
    public void close() {
        if (references == 0) {
            return;
        }
        if (references == 1 && isInTransaction()) {
            cancelTransaction();
        }
        references--;
    }

    public boolean isInTransaction() {
        checkOpen();
        synchronized (store) {
            return store.writer == this;
        }
    }

    public void beginTransaction() {
        checkOpen();
        synchronized (store) {
            if (store.writer == this) {
                throw new IllegalStateException("The Realm is already in a write transaction for " + configuration.getPath());
            }
            while (store.writer != null) {
                try {
                    store.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new IllegalStateException("Interrupted while waiting for another write transaction", e);
                }
            }
            store.writer = this;
            store.takeSnapshot();
        }
    }

    public void commitTransaction() {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            store.endTransaction();
        }
    }

    public void cancelTransaction() {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            store.restoreSnapshot();
            store.endTransaction();
        }
    }

    /** Commits when execute returns; cancels and rethrows when it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            if (isInTransaction()) {
                commitTransaction();
            }
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** Needs a @PrimaryKey; returns the stored object, which later setters change. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            @SuppressWarnings("unchecked")
            E stored = (E) store.upsert(object, true, new IdentityHashMap<RealmModel, RealmModel>());
            return stored;
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        if (objects == null) {
            return stored;
        }
        for (E object : objects) {
            stored.add(copyToRealmOrUpdate(object));
        }
        return stored;
    }

    /** Like copyToRealmOrUpdate, but a model without a @PrimaryKey is added as a new row. */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            store.upsert(object, false, new IdentityHashMap<RealmModel, RealmModel>());
        }
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be inserted into Realm.");
        }
        for (RealmModel object : new ArrayList<>(objects)) {
            insertOrUpdate(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            List<RealmModel> removed = store.rows.remove(clazz);
            if (removed != null) {
                store.stored.removeAll(removed);
            }
            store.version++;
        }
    }

    public void deleteAll() {
        checkOpen();
        synchronized (store) {
            checkInTransaction();
            store.rows.clear();
            store.stored.clear();
            store.version++;
        }
    }

    /** Unmanaged copies of stored objects, links included. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects == null) {
            return copies;
        }
        Map<Object, Object> copied = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : realmObjects) {
                if (!store.stored.contains(object)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                @SuppressWarnings("unchecked")
                E copy = (E) detachedCopy(object, copied);
                copies.add(copy);
            }
        }
        return copies;
    }

    /**
     * Only the closed state is checked here, not the calling thread, unlike Realm, which throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    void checkOpen() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** Caller holds the store's lock. */
    void checkInTransaction() {
        if (store.writer != this) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    static void deleteStored(RealmModel object) {
        List<Store> stores;
        synchronized (Realm.class) {
            stores = new ArrayList<>(STORES.values());
        }
        for (Store store : stores) {
            synchronized (store) {
                if (store.stored.contains(object)) {
                    // Any open transaction on the store allows the delete, even one begun by
                    // another thread's instance, unlike Realm, where the object's own Realm
                    // instance must be in a write transaction.
                    if (store.writer == null) {
                        throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
                    }
                    store.delete(object);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
    }

    private static Object detachedCopy(Object object, Map<Object, Object> copied) {
        Object copy = copied.get(object);
        if (copy == null) {
            copy = newInstance(object.getClass());
            copied.put(object, copy);
            for (Field field : fields(object.getClass())) {
                Object value = read(field, object);
                // Only linked model objects get their own copies; a list held in a field is the
                // same list object in the copy and in the stored row, unlike Realm's
                // copyFromRealm, which gives linked lists unmanaged copies too.
                write(field, copy, value instanceof RealmModel ? detachedCopy(value, copied) : value);
            }
        }
        return copy;
    }

    /** The saved fields of a model class: neither static, transient nor @Ignore. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            fields = Collections.unmodifiableList(fields);
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whole numbers of any width compare as long; other values as themselves. */
    static Object comparable(Object value) {
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an object of " + clazz.getName(), e);
        }
    }

    /** The rows of one configuration. Every member is used under the Store's own lock. */
    static final class Store {
        final Map<Class<?>, List<RealmModel>> rows = new LinkedHashMap<>();
        final Set<RealmModel> stored = Collections.newSetFromMap(new IdentityHashMap<RealmModel, Boolean>());
        Realm writer;
        /** Changes on every write, so live RealmResults know to run their query again. */
        long version;
        private Map<Class<?>, List<RealmModel>> savedRows;
        private Map<RealmModel, Object[]> savedValues;

        List<RealmModel> rowsOf(Class<?> clazz) {
            List<RealmModel> list = rows.get(clazz);
            if (list == null) {
                list = new ArrayList<>();
                rows.put(clazz, list);
            }
            return list;
        }

        RealmModel upsert(RealmModel object, boolean needPrimaryKey, Map<RealmModel, RealmModel> copied) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            if (stored.contains(object)) {
                return object;
            }
            RealmModel row = copied.get(object);
            if (row != null) {
                return row;
            }
            Class<?> clazz = object.getClass();
            Field key = primaryKey(clazz);
            if (key == null && needPrimaryKey) {
                throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
            }
            if (key != null) {
                Object wanted = comparable(read(key, object));
                for (RealmModel candidate : rowsOf(clazz)) {
                    Object value = comparable(read(key, candidate));
                    if (value == null ? wanted == null : value.equals(wanted)) {
                        row = candidate;
                        break;
                    }
                }
            }
            if (row == null) {
                row = (RealmModel) newInstance(clazz);
                rowsOf(clazz).add(row);
                stored.add(row);
            }
            copied.put(object, row);
            for (Field field : fields(clazz)) {
                Object value = read(field, object);
                if (value instanceof RealmModel) {
                    value = upsert((RealmModel) value, false, copied);
                }
                write(field, row, value);
            }
            version++;
            return row;
        }

        void delete(RealmModel row) {
            List<RealmModel> list = rowsOf(row.getClass());
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == row) {
                    list.remove(i);
                    break;
                }
            }
            stored.remove(row);
            version++;
        }

        void takeSnapshot() {
            savedRows = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : rows.entrySet()) {
                savedRows.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            }
            savedValues = new IdentityHashMap<>();
            for (RealmModel row : stored) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    // Each value is saved by reference, so a list changed in place during the
                    // transaction stays changed after cancelTransaction, unlike Realm, which
                    // discards every change made in a cancelled transaction.
                    values[i] = read(fields.get(i), row);
                }
                savedValues.put(row, values);
            }
        }

        /** Puts back the rows and, in the same objects, the field values saved at beginTransaction. */
        void restoreSnapshot() {
            for (Map.Entry<RealmModel, Object[]> entry : savedValues.entrySet()) {
                List<Field> fields = fields(entry.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    write(fields.get(i), entry.getKey(), entry.getValue()[i]);
                }
            }
            rows.clear();
            rows.putAll(savedRows);
            stored.clear();
            stored.addAll(savedValues.keySet());
        }

        void endTransaction() {
            savedRows = null;
            savedValues = null;
            writer = null;
            version++;
            notifyAll();
        }
    }
}
