/*
 * Stand-in for Realm Java's io.realm.RealmSchema (see Realm): the classes a store holds rows of.
 */
package io.realm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private final Realm.Store store;
    private final Map<String, RealmObjectSchema> schemas = new HashMap<>();

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    /** The schema of the stored class of that simple name, or null when the store holds none. */
    public RealmObjectSchema get(String className) {
        for (Class<?> clazz : store.tables.keySet()) {
            if (clazz.getSimpleName().equals(className)) return schemas.computeIfAbsent(className, n -> new RealmObjectSchema(clazz));
        }
        return null;
    }
}
