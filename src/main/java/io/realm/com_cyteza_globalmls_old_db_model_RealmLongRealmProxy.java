/*
 * Maps RealmLong objects onto a Realm table named "RealmLong" that has one nullable integer
 * column, "id". Managed instances hold a ProxyState whose Row backs realmGet$id and realmSet$id.
 * RealmLongColumnInfo supplies the column key for that row. Static helpers build objects from
 * JSON, copy unmanaged objects in through OsObjectBuilder, bulk-insert rows through native Table
 * calls, and make detached copies. The constructor dereferences proxyState, which only
 * realm$injectObjectContext assigns. So that method must already have run, using the thread's
 * object context that newProxyInstance fills before constructing and clears afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyteza.globalmls.old.db.model.RealmLong;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_cyteza_globalmls_old_db_model_RealmLongRealmProxy extends RealmLong
    implements RealmObjectProxy, com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface {

    /**
     * Holds the resolved key of the id column, so accessors never look the column up by name on
     * each read or write.
     */
    static final class RealmLongColumnInfo extends ColumnInfo {
        /**
         * Column key used for every read and write of id in this class, both through Row and
         * through the native Table calls.
         */
        long idColKey;

        RealmLongColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument 1 matches the single column registered below.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmLong");
            // Looks up the "id" column in the "RealmLong" object schema and keeps the key it
            // returns.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
        }

        RealmLongColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The superclass constructor cannot assign the subclass field idColKey, so the typed
            // copy below transfers it.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmLongColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is not a RealmLongColumnInfo.
            final RealmLongColumnInfo src = (RealmLongColumnInfo) rawSrc;
            final RealmLongColumnInfo dst = (RealmLongColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both stay null until realm$injectObjectContext runs; every accessor and hashCode/equals
     * dereference them.
     */
    private RealmLongColumnInfo columnInfo;
    private ProxyState<RealmLong> proxyState;

    com_cyteza_globalmls_old_db_model_RealmLongRealmProxy() {
        // Works only if proxyState was already injected; otherwise this line throws
        // NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The first injection wins; a second call keeps the existing row and realm.
        if (this.proxyState != null) {
            return;
        }
        // Reads the thread-local context that newProxyInstance sets just before construction and
        // clears right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmLongColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmLong>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public Long realmGet$id() {
        // Checks the owning Realm before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so the null check comes first; only a non-null cell is read as a
        // long and boxed.
        if (proxyState.getRow$realm().isNull(columnInfo.idColKey)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public void realmSet$id(Long value) {
        // While the proxy is still under construction, writes are dropped unless the context
        // accepted default values. Accepted writes go through the Table with the trailing flag
        // true, marking them as defaults. newProxyInstance passes false, so construction-time
        // assignments do not reach the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.idColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.idColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // Normal path after construction: the Realm is checked, then null clears the cell and any
        // other value is stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for the single persisted property added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RealmLong", false, 1, 0);
        // The three false flags leave id without primary key, without index and not required,
        // which is why null is a legal stored value throughout this class.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static RealmLongColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RealmLongColumnInfo(schemaInfo);
    }

    /**
     * Creates the row first, with default values accepted, then fills id only if the key is
     * present. For example {"id":5} stores 5, {"id":null} stores null, and {} leaves the new row's
     * id as created.
     */
    public static RealmLong createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        RealmLong obj = realm.createObjectInternal(RealmLong.class, true, excludeFields);
        final com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                // getLong throws JSONException when the value cannot be read as a number.
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        return obj;
    }

    /**
     * Fills a new unmanaged RealmLong from the stream and then copies it into the Realm. Names
     * other than "id" have their values skipped, so unknown keys are tolerated.
     */
    public static RealmLong createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        RealmLong obj = new RealmLong();
        final com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null still has to be consumed with skipValue so the reader advances to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The context is set with acceptDefaultValue false and no excluded fields. The constructor
     * picks it up through realm$injectObjectContext, and the context is cleared so no later
     * construction on this thread reuses this row.
     */
    static com_cyteza_globalmls_old_db_model_RealmLongRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        context.set(realm, row, realm.getSchema().getColumnInfo(RealmLong.class), false,
                Collections.<String> emptyList());
        com_cyteza_globalmls_old_db_model_RealmLongRealmProxy realmObjectProxy = new com_cyteza_globalmls_old_db_model_RealmLongRealmProxy();
        context.clear();
        return realmObjectProxy;
    }

    public static RealmLong copyOrUpdate(Realm realm, RealmLongColumnInfo columnInfo, RealmLong object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object from another thread is rejected. One already in a Realm at the
        // same path is returned as is. Frozen objects, and managed objects from a different path,
        // fall through and are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(
                            "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Within one copy operation the cache maps source objects to their managed copies, so the
        // same source is copied at most once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static RealmLong copy(Realm realm, RealmLongColumnInfo columnInfo, RealmLong newObject, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the existing copy if this source was already copied in the current operation.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmLong) cachedRealmObject;
        }

        com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface realmObjectSource = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) newObject;

        Table table = realm.getTable(RealmLong.class);
        // The builder collects field values and writes them when createNewObject is called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy; caching it under the source object makes later lookups in
        // this operation reuse it.
        com_cyteza_globalmls_old_db_model_RealmLongRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the object key of the row for this object. A live object already managed by a Realm
     * at the same path yields its existing key and no new row.
     */
    public static long insert(Realm realm, RealmLong object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any field is written, so the same source maps to this row for
        // the rest of the operation.
        cache.put(object, objKey);
        Long idValue = ((com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) object).realmGet$id();
        // A null id is not written, so the column keeps whatever value the new row was created
        // with.
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        }
        return objKey;
    }

    /**
     * Table, native pointer and column info are fetched once for the whole batch. An object
     * already in the cache is skipped, so repeats in the iterator produce one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        RealmLong object = null;
        while (objects.hasNext()) {
            object = (RealmLong) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null
                        && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already managed by a Realm at the same path only records its
                    // existing key; no row is created.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Long idValue = ((com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that a null id is written explicitly with
     * nativeSetNull instead of being left untouched.
     */
    public static long insertOrUpdate(Realm realm, RealmLong object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        Long idValue = ((com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) object).realmGet$id();
        if (idValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
        } else {
            // Explicit null write for a missing id.
            Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It caches and skips the same cases as the batch insert, and
     * writes null explicitly for a missing id.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
            Map<RealmModel, Long> cache) {
        Table table = realm.getTable(RealmLong.class);
        long tableNativePtr = table.getNativePtr();
        RealmLongColumnInfo columnInfo = (RealmLongColumnInfo) realm.getSchema().getColumnInfo(RealmLong.class);
        RealmLong object = null;
        while (objects.hasNext()) {
            object = (RealmLong) objects.next();
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null
                        && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Long idValue = ((com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) object).realmGet$id();
            if (idValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, idValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idColKey, objKey, false);
            }
        }
    }

    /**
     * Returns an unmanaged copy, or null when the depth limit is passed or the input is null. For
     * example, with maxDepth 0 a call at currentDepth 1 returns null.
     */
    public static RealmLong createDetachedCopy(RealmLong realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmLong unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmLong();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // The cache remembers the shallowest depth at which each source was seen. If the entry
            // was made at depth 2, a call at depth 3 returns the cached copy as is. A call at
            // depth 1 refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmLong) cachedObject.object;
            }
            unmanagedObject = (RealmLong) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface unmanagedCopy = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) unmanagedObject;
        com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface realmSource = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Invalid objects print a fixed text instead of reading a row that can no longer be used.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmLong = proxy[");
        {
            stringBuilder.append("{id:");
            // realmGet$id is called twice here, and each call reads the row again.
            stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, the same values equals compares, so
        // equal proxies get equal hashes. The key is folded into 32 bits: key 2^32+5 gives
        // (int)((2^32+5) ^ 1) = 4.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Identity, null and exact-class checks run before any proxy state is read.
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (getClass() != o.getClass())
            return false;
        com_cyteza_globalmls_old_db_model_RealmLongRealmProxy aRealmLong = (com_cyteza_globalmls_old_db_model_RealmLongRealmProxy) o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRealmLong.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies are equal only if they share path, frozen state, version, table name and object
        // key, in that order.
        if (path1 == null ? path2 != null : !path1.equals(path2))
            return false;
        if (realm.isFrozen() != otherRealm.isFrozen())
            return false;
        // Two proxies for the same row are unequal when their Realms are at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRealmLong.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName))
            return false;
        if (proxyState.getRow$realm().getObjectKey() != aRealmLong.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

    public static String getSimpleClassName() {
        return "RealmLong";
    }

    /**
     * Exposes the same "RealmLong" name used for the schema lookup and the expected schema above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RealmLong";
    }
}
