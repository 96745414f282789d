/*
 * Stand-in for Realm Java's io.realm.RealmQuery (see Realm): conditions on a class's rows, field
 * paths through links ("propertyInfoWrapper.id"). Conditions are joined by AND unless or() stands
 * between them; AND binds tighter than OR; beginGroup/endGroup bracket conditions.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups, innermost first; a group is a list of OR-ed terms, a term a list of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(group());
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(group());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() == 1) throw new UnsupportedOperationException("endGroup() without beginGroup()");
        return add(matcher(groups.pop()));
    }

    public RealmResults<E> findAll() {
        // Unlike Realm, whose findAll() results update live as the Realm changes, this stub
        // returns a list copied when the query runs, so later writes don't show in it.
        return new RealmResults<>(realm, rows());
    }

    public E findFirst() {
        List<E> rows = rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return rows().size();
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        realm.checkOpen();
        if (groups.size() != 1) throw new UnsupportedOperationException("Missing endGroup()");
        Predicate<Object> matcher = matcher(groups.peek());
        List<E> rows = new ArrayList<>();
        for (RealmModel row : realm.store.rows(clazz)) if (matcher.test(row)) rows.add((E) row);
        return rows;
    }

    private RealmQuery<E> equal(String fieldPath, Object value) {
        List<Field> path = new ArrayList<>();
        Class<?> type = clazz;
        for (String name : fieldPath.split("\\.")) {
            Field field = Realm.fields(type).stream().filter(f -> f.getName().equals(name)).findFirst()
                    .orElseThrow(() -> new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'."));
            path.add(field);
            type = field.getType();
        }
        // This stub checks no field type against the value, unlike Realm, which rejects a value
        // whose type doesn't fit the field; here a mismatch just makes the condition false for
        // every row.
        return add(row -> {
            Object current = row;
            try {
                for (Field field : path) {
                    if (current == null) return false;
                    current = field.get(current);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return same(current, value);
        });
    }

    private static boolean same(Object stored, Object value) {
        if (!(stored instanceof Number) || !(value instanceof Number)) return Objects.equals(stored, value);
        Number a = (Number) stored, b = (Number) value;
        boolean decimal = a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double;
        return decimal ? a.doubleValue() == b.doubleValue() : a.longValue() == b.longValue();
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> group() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return row -> group.stream().anyMatch(term -> term.stream().allMatch(condition -> condition.test(row)));
    }
}
