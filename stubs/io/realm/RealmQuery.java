// Stand-in for the Realm Java library (io.realm, API of realm-android-library 5.8-6.1 as this app calls it).
// Served Realm builds carry Android-only native code, so this pure-Java object store replaces it.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Conditions on the Java fields of one model class, all of which a row must meet. distinct and
 * sort apply in the order they are called. A String condition on a number field, or the other way
 * round, is refused as Realm refuses it.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private interface Step {
        List<RealmModel> apply(List<RealmModel> rows);
    }

    final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private final List<Step> steps = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        final Field field = typedField(fieldName, true);
        conditions.add(row -> same(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        final Field field = typedField(fieldName, false);
        conditions.add(row -> same(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        final Field field = typedField(fieldName, true);
        conditions.add(row -> !same(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        final Field field = typedField(fieldName, false);
        conditions.add(row -> !same(Realm.read(field, row), value));
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        final Field field = typedField(fieldName, true);
        final List<String> wanted = new ArrayList<>(Arrays.asList(values));
        conditions.add(row -> wanted.contains(Realm.read(field, row)));
        return this;
    }

    /** '*' stands for any run of characters and '?' for exactly one. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        final Field field = typedField(fieldName, true);
        if (value == null) {
            conditions.add(row -> Realm.read(field, row) == null);
            return this;
        }
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(c == '*' ? ".*" : ".");
            } else {
                literal.append(c);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        int flags = Pattern.DOTALL | (casing == Case.INSENSITIVE ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        final Pattern pattern = Pattern.compile(regex.toString(), flags);
        conditions.add(row -> {
            Object text = Realm.read(field, row);
            return text != null && pattern.matcher((String) text).matches();
        });
        return this;
    }

    /** Keeps the first row, in the order so far, of each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        final Field field = Realm.field(clazz, fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<RealmModel> kept = new ArrayList<>();
            for (RealmModel row : rows) {
                if (seen.add(Realm.comparable(Realm.read(field, row)))) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    /** Nulls come first in ascending order; equal rows keep their order. */
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<RealmModel> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final Field field = Realm.field(clazz, fieldNames[i]);
            Comparator<RealmModel> byField = (a, b) -> compare(Realm.read(field, a), Realm.read(field, b));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            order = order == null ? byField : order.thenComparing(byField);
        }
        final Comparator<RealmModel> comparator = order;
        steps.add(rows -> {
            rows.sort(comparator);
            return rows;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        return new RealmResults<>(this);
    }

    /** The first matching row, or null. */
    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> rows() {
        realm.checkOpen();
        List<RealmModel> rows;
        synchronized (realm.store) {
            // The stored rows are copied under the store's lock and then filtered and sorted in
            // Java, so each run sees a snapshot taken at that moment; Realm instead evaluates
            // queries in its native core.
            rows = new ArrayList<>(realm.store.rowsOf(clazz));
        }
        List<RealmModel> matching = new ArrayList<>();
        for (RealmModel row : rows) {
            boolean ok = true;
            for (Condition condition : conditions) {
                if (!condition.matches(row)) {
                    ok = false;
                    break;
                }
            }
            if (ok) {
                matching.add(row);
            }
        }
        for (Step step : steps) {
            matching = step.apply(matching);
        }
        return (List<E>) matching;
    }

    /** A String value needs a String field; a number needs a whole-number field. */
    private Field typedField(String fieldName, boolean text) {
        Field field = Realm.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean ok = text ? type == String.class
                : type == int.class || type == long.class || type == short.class || type == byte.class
                || type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        if (!ok) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName()
                    + ", expected " + (text ? "String" : "a whole number") + ".");
        }
        return field;
    }

    private static boolean same(Object stored, Object value) {
        Object a = Realm.comparable(stored);
        Object b = Realm.comparable(value);
        return a == null ? b == null : a.equals(b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        a = Realm.comparable(a);
        b = Realm.comparable(b);
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }
}
