/*
 * Stand-in for Realm Java's io.realm.Realm: the real library keeps its objects in a native core
 * that runs only on Android devices. This one keeps them in memory, one store per configuration
 * name for the life of the process. Objects copied in become rows of the store (each stored object
 * of the graph a row of its class, as Realm does); copyFromRealm hands back detached deep copies.
 * A write transaction holds the store's lock on the calling thread; cancelling it restores the rows
 * as they were when it began.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm {
    private static final Map<String, Store> stores = new HashMap<>();
    private static Context applicationContext;

    final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        applicationContext = context.getApplicationContext();
    }

    /** Opens the store the configuration names, bringing one kept at another schema version forward. */
    public static Realm getInstance(RealmConfiguration config) {
        // Realm.init need not have run before this call, since the stub never checks it, while the
        // real library refuses to build a configuration without it.
        Store store;
        synchronized (stores) {
            store = stores.get(config.name);
            if (store == null) stores.put(config.name, store = new Store(config.schemaVersion));
        }
        synchronized (store) {
            // Only version numbers are compared, so model classes changed at an unchanged version
            // open without complaint, whereas Realm compares the stored schema and demands a
            // migration.
            if (config.schemaVersion < store.version) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion + " is less than last set version " + store.version + ".");
            } else if (config.schemaVersion > store.version) {
                if (config.deleteRealmIfMigrationNeeded) store.tables.clear();
                else if (config.migration != null) config.migration.migrate(new DynamicRealm(store), store.version, config.schemaVersion);
                else throw new IllegalStateException("Migration is required: Realm version has been bumped to " + config.schemaVersion);
                store.version = config.schemaVersion;
            }
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (store.lock.isHeldByCurrentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        store.lock.lock();
        store.snapshot = store.copyTables();
    }

    public void commitTransaction() {
        store.checkWrite();
        store.snapshot = null;
        store.lock.unlock();
    }

    public void cancelTransaction() {
        store.checkWrite();
        store.tables.clear();
        store.tables.putAll(store.snapshot);
        // Unlike Realm, whose managed objects read the rolled-back data, objects handed out
        // earlier are no longer among the restored rows here and keep any fields set during the
        // transaction, though they still point at the store.
        for (List<RealmModel> rows : store.tables.values()) for (RealmModel row : rows) ((RealmObject) row).realmStore = store;
        store.snapshot = null;
        store.lock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public boolean isInTransaction() {
        return store.lock.isHeldByCurrentThread();
    }

    public boolean isEmpty() {
        checkOpen();
        for (List<RealmModel> rows : store.tables.values()) if (!rows.isEmpty()) return false;
        return true;
    }

    /**
     * Only this flag changes, so copyToRealm, delete, commitTransaction and the other methods that
     * skip checkOpen still work on a closed instance, which Realm refuses.
     */
    public void close() {
        closed = true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * No primary key is checked, so a duplicate becomes a second row, and managed copies are plain
     * objects whose fields can be set outside a transaction; Realm throws in both cases.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        store.checkWrite();
        return copy(object, new IdentityHashMap<>(), store);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        store.checkWrite();
        List<E> managed = new ArrayList<>();
        Map<Object, Object> copies = new IdentityHashMap<>();
        for (E object : objects) {
            if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            managed.add(copy(object, copies, store));
        }
        return managed;
    }

    public void insert(Collection<? extends RealmModel> objects) {
        copyToRealm(new ArrayList<RealmModel>(objects));
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        if (object == null || ((RealmObject) object).realmStore == null) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return copy(object, new IdentityHashMap<>(), null);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> seen = new IdentityHashMap<>();
        for (E object : objects) {
            if (((RealmObject) object).realmStore == null) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            copies.add(copy(object, seen, null));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        store.checkWrite();
        // Removed rows keep realmStore, so a later deleteFromRealm on one removes nothing and
        // raises no error, whereas Realm treats a deleted object as invalid and throws.
        store.tables.remove(clazz);
    }

    public void deleteAll() {
        store.checkWrite();
        store.tables.clear();
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    /**
     * Copies an object graph: into the store as rows (target set; rows of that store are linked, not
     * copied) or out of it as detached objects (target null). Shared references stay shared.
     */
    @SuppressWarnings("unchecked")
    static <E> E copy(E object, Map<Object, Object> copies, Store target) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) list.add(copy(element, copies, target));
            return (E) list;
        }
        if (object instanceof Date) return (E) new Date(((Date) object).getTime());
        if (object instanceof byte[]) return (E) ((byte[]) object).clone();
        if (!(object instanceof RealmObject)) return object;
        if (target != null && ((RealmObject) object).realmStore == target) return object;
        Object done = copies.get(object);
        if (done != null) return (E) done;
        try {
            java.lang.reflect.Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            Object copy = constructor.newInstance();
            copies.put(object, copy);
            for (Field field : fields(object.getClass())) field.set(copy, copy(field.get(object), copies, target));
            if (target != null) target.add((RealmModel) copy);
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't copy " + object.getClass().getName(), e);
        }
    }

    /** The persisted fields of a model class: its own and its superclasses' below RealmObject, not static or transient. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The rows kept under one configuration name, by class, in insertion order. */
    static final class Store {
        final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
        final ReentrantLock lock = new ReentrantLock();
        Map<Class<?>, List<RealmModel>> snapshot;
        long version;

        Store(long version) {
            this.version = version;
        }

        void checkWrite() {
            if (!lock.isHeldByCurrentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        List<RealmModel> rows(Class<?> clazz) {
            List<RealmModel> rows = tables.get(clazz);
            return rows == null ? new ArrayList<>() : rows;
        }

        void add(RealmModel row) {
            ((RealmObject) row).realmStore = this;
            tables.computeIfAbsent(row.getClass(), c -> new ArrayList<>()).add(row);
        }

        void remove(RealmModel row) {
            rows(row.getClass()).removeIf(r -> r == row);
        }

        /** Detached copies of every row, links between rows kept. */
        Map<Class<?>, List<RealmModel>> copyTables() {
            Map<Object, Object> copies = new IdentityHashMap<>();
            Map<Class<?>, List<RealmModel>> copy = new LinkedHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                List<RealmModel> rows = new ArrayList<>();
                for (RealmModel row : table.getValue()) rows.add(copy(row, copies, null));
                copy.put(table.getKey(), rows);
            }
            return copy;
        }
    }
}
