/*
 * Stand-in for Realm Java's io.realm.RealmObjectSchema (see Realm): the field names of a stored
 * class. The stand-in's rows are Java objects, so adding or removing a field changes the names
 * the schema lists, not the objects.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final String className;
    private final Set<String> fieldNames = new LinkedHashSet<>();

    RealmObjectSchema(Class<?> clazz) {
        className = clazz.getSimpleName();
        for (Field field : Realm.fields(clazz)) fieldNames.add(field.getName());
    }

    /**
     * fieldType is ignored here, so any type is accepted, where Realm rejects a type it cannot
     * store.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (!fieldNames.add(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fieldNames.remove(fieldName)) throw new IllegalStateException(fieldName + " does not exist.");
        return this;
    }
}
