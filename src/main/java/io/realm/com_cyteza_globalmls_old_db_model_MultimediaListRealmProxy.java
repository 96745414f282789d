/*
 * Maps the MultimediaList model onto a Realm table with one column, a list of links to
 * MultimediaWrapper rows. A proxy instance takes its realm, row and column keys from the
 * thread-local object context when injected. After that, its getter wraps the native list lazily
 * and its setter rewrites that list from a Java list. Static helpers build the schema, create
 * objects from JSON objects or streams, copy or insert unmanaged objects into a Realm, and make
 * detached copies up to a depth limit. Each helper passes an identity cache down to the
 * MultimediaWrapper proxy, so a shared or circular reference maps to a single row. The constructor
 * dereferences proxyState, so the context must be filled before construction, as newProxyInstance
 * does.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyteza.globalmls.old.db.model.MultimediaList;
import com.cyteza.globalmls.old.db.model.MultimediaWrapper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Realm Object Proxy is an implementation of a RealmModel. The Proxy class lets Realm "inject"
 * internal code and auxiliary methods after compilation into each RealmModel class persisted in the
 * Realm. This way we can provide the correct implementation without having to rely on inheritance
 * and setup internal and public API more suited for our use.
 * <p>
 * Proxy objects are under no circumstances meant to be created manually and always delegate all
 * logic back to {@link Realm}.
 */
@SuppressWarnings("all")
public class com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy extends MultimediaList
    implements RealmObjectProxy, com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface {

    /**
     * Holds the native column keys for the MultimediaList table, resolved by name from the live
     * schema. Only one column is tracked, which is why the base class is sized with 1.
     */
    static final class MultimediaListColumnInfo extends ColumnInfo {

        /**
         * Key of the link-list column; every read and write of the list in this proxy and in the
         * static helpers goes through it.
         */
        long multimediaWrapperRealmListColKey;

        /**
         * The class name passed here must match the one declared in
         * createExpectedObjectSchemaInfo, or the column lookup fails.
         */
        MultimediaListColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MultimediaList");
            this.multimediaWrapperRealmListColKey = addColumnDetails("multimediaWrapperRealmList", "multimediaWrapperRealmList", objectSchemaInfo);
        }

        /**
         * The base class copies its own state first, then copy(src, this) carries over the column
         * key.
         */
        MultimediaListColumnInfo(ColumnInfo src, boolean mutableColumnInfo) {
            super(src, mutableColumnInfo);
            copy(src, this);
        }

        /**
         * Returns a new instance with the same column key, made mutable or not according to the
         * flag.
         */
        @Override
        protected final ColumnInfo copy(boolean mutableColumnInfo) {
            return new MultimediaListColumnInfo(this, mutableColumnInfo);
        }

        /**
         * Both arguments must be MultimediaListColumnInfo instances, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MultimediaListColumnInfo src = (MultimediaListColumnInfo) rawSrc;
            final MultimediaListColumnInfo dst = (MultimediaListColumnInfo) rawDst;
            dst.multimediaWrapperRealmListColKey = src.multimediaWrapperRealmListColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Stays null until realm$injectObjectContext runs; accessors used before that throw
     * NullPointerException.
     */
    private MultimediaListColumnInfo columnInfo;
    private ProxyState<MultimediaList> proxyState;
    /**
     * Wrapper around the native list, built on the first getter call and reused afterwards so
     * repeated reads do not allocate.
     */
    private RealmList<MultimediaWrapper> multimediaWrapperRealmListRealmList;

    com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set, later calls return at once, so the realm, row and flags
     * from the first injection are never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MultimediaListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<MultimediaList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still valid before touching the row. The returned RealmList is live
     * over the native list, so changes made through it write straight to the database.
     */
    @SuppressWarnings("cast")
    public RealmList<MultimediaWrapper> realmGet$multimediaWrapperRealmList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (multimediaWrapperRealmListRealmList != null) {
            return multimediaWrapperRealmListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multimediaWrapperRealmListColKey);
            multimediaWrapperRealmListRealmList = new RealmList<MultimediaWrapper>(MultimediaWrapper.class, osList, proxyState.getRealm$realm());
            return multimediaWrapperRealmListRealmList;
        }
    }

    /**
     * Works in two phases. While under construction, it drops the value when default values are
     * not accepted or the field is excluded. It also replaces an unmanaged list with one whose
     * unmanaged items are copied in. It then writes the native list: at equal size it overwrites
     * slot by slot, and otherwise it clears and appends. For example, with 3 stored links, a
     * 3-item value gives 3 setRow calls, while a 2-item value gives removeAll and then 2 addRow
     * calls.
     */
    public void realmSet$multimediaWrapperRealmList(RealmList<MultimediaWrapper> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("multimediaWrapperRealmList")) {
                return;
            }
            // A managed list passes through unchanged; only an unmanaged list is rebuilt. Null
            // items and already-managed items are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MultimediaWrapper> original = value;
                value = new RealmList<MultimediaWrapper>();
                for (MultimediaWrapper item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This point is reached both during construction and for ordinary sets, so the native list
        // is written in both cases.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.multimediaWrapperRealmListColKey);
        int objects;
        if (value != null && value.size() == osList.size()) {
            objects = 0;
            while (objects < value.size()) {
                MultimediaWrapper linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                // The cast needs every item to be a managed proxy by now. Outside construction,
                // unmanaged items are not converted, so the caller must pass managed objects.
                osList.setRow((int) objects, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                objects++;
            }
        } else {
            osList.removeAll();
            // A null value leaves the native list empty rather than failing.
            if (value == null) return ;
            objects = 0;
            while (objects < value.size()) {
                MultimediaWrapper linkedObject = value.get(objects);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
                objects++;
            }
        }
    }

    /**
     * Declares a single persisted property: a LIST link to the MultimediaWrapper class under the
     * field name multimediaWrapperRealmList.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MultimediaList", false, 1, 0);
        builder.addPersistedLinkProperty("multimediaWrapperRealmList", RealmFieldType.LIST, "MultimediaWrapper");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static MultimediaListColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MultimediaListColumnInfo(schemaInfo);
    }

    /**
     * Same name as the schema class name and ClassNameHelper.INTERNAL_CLASS_NAME; the three must
     * agree.
     */
    public static String getSimpleClassName() {
        return "MultimediaList";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "MultimediaList";
    }

    /**
     * If the key is present, it is excluded at creation, so the construction-phase setter ignores
     * it and the JSON value is applied afterwards. A missing key leaves the list untouched. A JSON
     * null empties it through the setter. An array is cleared first and then filled in order. For
     * example, {"multimediaWrapperRealmList":[{},{}]} appends two wrapper objects, each created
     * with the same update flag.
     */
    public static MultimediaList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("multimediaWrapperRealmList")) {
            excludeFields.add("multimediaWrapperRealmList");
        }
        MultimediaList obj = realm.createObjectInternal(MultimediaList.class, true, excludeFields);

        final com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) obj;
        if (json.has("multimediaWrapperRealmList")) {
            if (json.isNull("multimediaWrapperRealmList")) {
                objProxy.realmSet$multimediaWrapperRealmList(null);
            } else {
                // Clearing first means the array replaces any existing links instead of adding to
                // them.
                objProxy.realmGet$multimediaWrapperRealmList().clear();
                JSONArray array = json.getJSONArray("multimediaWrapperRealmList");
                for (int i = 0; i < array.length(); i++) {
                    MultimediaWrapper item = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$multimediaWrapperRealmList().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object while reading, skipping unknown keys and nulls, and copies it
     * into the realm only after the whole object is read. The returned value is the managed copy,
     * not the temporary object.
     */
    @SuppressWarnings("cast")
    public static MultimediaList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        MultimediaList obj = new MultimediaList();
        final com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("multimediaWrapperRealmList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$multimediaWrapperRealmList(null);
                } else {
                    // An empty unmanaged list is installed first, so the loop can append through
                    // the getter.
                    objProxy.realmSet$multimediaWrapperRealmList(new RealmList<MultimediaWrapper>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MultimediaWrapper item = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$multimediaWrapperRealmList().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Sets the thread-local context with default values off and no excluded fields, then builds
     * the proxy. It clears the context afterwards so the next proxy on this thread does not pick
     * up this row.
     */
    static com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MultimediaList.class), false, Collections.<String> emptyList());
        com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy obj = new com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * A non-frozen proxy already in a realm at the same path is returned as is. A proxy from a
     * realm on another thread is rejected with IllegalArgumentException. Anything else is looked
     * up in the cache, and copied only if absent.
     */
    public static MultimediaList copyOrUpdate(Realm realm, MultimediaListColumnInfo columnInfo, MultimediaList object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MultimediaList) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * The new row and its proxy are cached before the list is copied. A cycle back to this object
     * then finds the copy in the cache instead of recursing forever. A null source list leaves the
     * copy's list empty.
     */
    public static MultimediaList copy(Realm realm, MultimediaListColumnInfo columnInfo, MultimediaList newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MultimediaList) cachedRealmObject;
        } else {
            final com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface realmObjectSource = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) newObject;
            Table table = realm.getTable(MultimediaList.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            UncheckedRow row = builder.createNewObject();
            com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            cache.put(newObject, realmObjectCopy);

            RealmList<MultimediaWrapper> multimediaWrapperRealmListList = realmObjectSource.realmGet$multimediaWrapperRealmList();
            if (multimediaWrapperRealmListList != null) {
                RealmList<MultimediaWrapper> multimediaWrapperRealmListManagedCopy = realmObjectCopy.realmGet$multimediaWrapperRealmList();
                multimediaWrapperRealmListManagedCopy.clear();
                for (int i = 0; i < multimediaWrapperRealmListList.size(); i++) {
                    MultimediaWrapper multimediaWrapperRealmListItem = multimediaWrapperRealmListList.get(i);
                    // A wrapper that is already in the cache is linked directly, so a wrapper that
                    // appears twice yields one row, not two.
                    MultimediaWrapper cachemultimediaWrapperRealmList = (MultimediaWrapper) cache.get(multimediaWrapperRealmListItem);
                    if (cachemultimediaWrapperRealmList != null) {
                        multimediaWrapperRealmListManagedCopy.add(cachemultimediaWrapperRealmList);
                    } else {
                        multimediaWrapperRealmListManagedCopy.add(com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.copyOrUpdate(realm, (com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.MultimediaWrapperColumnInfo) realm.getSchema().getColumnInfo(MultimediaWrapper.class), multimediaWrapperRealmListItem, update, cache, flags));
                    }
                }
            }
            return realmObjectCopy;
        }
    }

    /**
     * Returns only the row key and builds no proxy. A non-frozen proxy already in a realm at the
     * same path returns its existing key. Otherwise a row is created and cached before its links
     * are written, and any wrapper missing from the cache is inserted recursively.
     */
    public static long insert(Realm realm, MultimediaList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultimediaList.class);
        long tableNativePtr = table.getNativePtr();
        MultimediaListColumnInfo columnInfo = (MultimediaListColumnInfo) realm.getSchema().getColumnInfo(MultimediaList.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        RealmList<MultimediaWrapper> multimediaWrapperRealmListList = ((com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) object).realmGet$multimediaWrapperRealmList();
        if (multimediaWrapperRealmListList != null) {
            long colKey = columnInfo.multimediaWrapperRealmListColKey;
            UncheckedRow uncheckedRow = table.getUncheckedRow(objKey);
            OsList osList = new OsList(uncheckedRow, colKey);
            for (MultimediaWrapper multimediaWrapperRealmListItem : multimediaWrapperRealmListList) {
                Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                if (cacheItemIndexmultimediaWrapperRealmList == null) {
                    cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insert(realm, multimediaWrapperRealmListItem, cache);
                }
                osList.addRow(cacheItemIndexmultimediaWrapperRealmList);
            }
        }
        return objKey;
    }

    /**
     * The cache is shared across the whole iterator. An object seen earlier, or reached through
     * another object's links, is skipped. Same-path proxies are recorded under their existing key
     * rather than copied.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultimediaList.class);
        long tableNativePtr = table.getNativePtr();
        MultimediaListColumnInfo columnInfo = (MultimediaListColumnInfo) realm.getSchema().getColumnInfo(MultimediaList.class);
        MultimediaList object = null;
        while (objects.hasNext()) {
            object = (MultimediaList) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);

            RealmList<MultimediaWrapper> multimediaWrapperRealmListList = ((com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) object).realmGet$multimediaWrapperRealmList();
            if (multimediaWrapperRealmListList != null) {
                long colKey = columnInfo.multimediaWrapperRealmListColKey;
                UncheckedRow uncheckedRow = table.getUncheckedRow(objKey);
                OsList osList = new OsList(uncheckedRow, colKey);
                for (MultimediaWrapper multimediaWrapperRealmListItem : multimediaWrapperRealmListList) {
                    Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                    if (cacheItemIndexmultimediaWrapperRealmList == null) {
                        cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insert(realm, multimediaWrapperRealmListItem, cache);
                    }
                    osList.addRow(cacheItemIndexmultimediaWrapperRealmList);
                }
            }
        }
    }

    /**
     * Like insert, but the list is written the way the setter writes it. At equal size the slots
     * are overwritten; otherwise the list is cleared and appended. A null source list leaves the
     * native list empty. Items missing from the cache go through MultimediaWrapper's
     * insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, MultimediaList object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MultimediaList.class);
        long tableNativePtr = table.getNativePtr();
        MultimediaListColumnInfo columnInfo = (MultimediaListColumnInfo) realm.getSchema().getColumnInfo(MultimediaList.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        long colKey = columnInfo.multimediaWrapperRealmListColKey;
        UncheckedRow uncheckedRow = table.getUncheckedRow(objKey);
        OsList osList = new OsList(uncheckedRow, colKey);
        RealmList<MultimediaWrapper> multimediaWrapperRealmListList = ((com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) object).realmGet$multimediaWrapperRealmList();
        if (multimediaWrapperRealmListList != null && multimediaWrapperRealmListList.size() == osList.size())  {
            int objects = multimediaWrapperRealmListList.size();
            for (int i = 0; i < objects; i++) {
                MultimediaWrapper multimediaWrapperRealmListItem = multimediaWrapperRealmListList.get(i);
                Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                if (cacheItemIndexmultimediaWrapperRealmList == null) {
                    cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insertOrUpdate(realm, multimediaWrapperRealmListItem, cache);
                }
                osList.setRow((int) i, cacheItemIndexmultimediaWrapperRealmList);
            }
        } else {
            osList.removeAll();
            if (multimediaWrapperRealmListList != null) {
                for (MultimediaWrapper multimediaWrapperRealmListItem : multimediaWrapperRealmListList) {
                    Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                    if (cacheItemIndexmultimediaWrapperRealmList == null) {
                        cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insertOrUpdate(realm, multimediaWrapperRealmListItem, cache);
                    }
                    osList.addRow(cacheItemIndexmultimediaWrapperRealmList);
                }
            }
        }
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. It uses the same cache rules as the batch insert and the same
     * list-writing rule as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(MultimediaList.class);
        long tableNativePtr = table.getNativePtr();
        MultimediaListColumnInfo columnInfo = (MultimediaListColumnInfo) realm.getSchema().getColumnInfo(MultimediaList.class);
        MultimediaList object = null;
        while (objects.hasNext()) {
            object = (MultimediaList) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            long colKey = columnInfo.multimediaWrapperRealmListColKey;
            UncheckedRow uncheckedRow = table.getUncheckedRow(objKey);
            OsList osList = new OsList(uncheckedRow, colKey);
            RealmList<MultimediaWrapper> multimediaWrapperRealmListList = ((com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) object).realmGet$multimediaWrapperRealmList();
            if (multimediaWrapperRealmListList != null && multimediaWrapperRealmListList.size() == osList.size()) {
                int objectsCount = multimediaWrapperRealmListList.size();
                for (int i = 0; i < objectsCount; i++) {
                    MultimediaWrapper multimediaWrapperRealmListItem = multimediaWrapperRealmListList.get(i);
                    Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                    if (cacheItemIndexmultimediaWrapperRealmList == null) {
                        cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insertOrUpdate(realm, multimediaWrapperRealmListItem, cache);
                    }
                    osList.setRow((int) i, cacheItemIndexmultimediaWrapperRealmList);
                }
            } else {
                osList.removeAll();
                if (multimediaWrapperRealmListList != null) {
                    for (MultimediaWrapper multimediaWrapperRealmListItem : multimediaWrapperRealmListList) {
                        Long cacheItemIndexmultimediaWrapperRealmList = cache.get(multimediaWrapperRealmListItem);
                        if (cacheItemIndexmultimediaWrapperRealmList == null) {
                            cacheItemIndexmultimediaWrapperRealmList = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.insertOrUpdate(realm, multimediaWrapperRealmListItem, cache);
                        }
                        osList.addRow(cacheItemIndexmultimediaWrapperRealmList);
                    }
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null object. The cache records the shallowest depth at
     * which each object was copied. A later visit at the same or a deeper depth reuses that copy.
     * A shallower visit refills the same copy, so its children can go deeper. For example, with
     * maxDepth 0 the list is null; with maxDepth 1 each wrapper is detached at depth 1.
     */
    public static MultimediaList createDetachedCopy(MultimediaList realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MultimediaList unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new MultimediaList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (MultimediaList)cachedObject.object;
            }
            unmanagedObject = (MultimediaList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface unmanagedCopy = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) unmanagedObject;
        com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface realmSource = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxyInterface) realmObject;
        // At the depth limit the list is set to null, not to an empty list, which shows that the
        // links were not copied.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$multimediaWrapperRealmList(null);
        } else {
            RealmList<MultimediaWrapper> managedmultimediaWrapperRealmListList = realmSource.realmGet$multimediaWrapperRealmList();
            RealmList<MultimediaWrapper> unmanagedmultimediaWrapperRealmListList = new RealmList<MultimediaWrapper>();
            unmanagedCopy.realmSet$multimediaWrapperRealmList(unmanagedmultimediaWrapperRealmListList);
            int nextDepth = currentDepth + 1;
            int size = managedmultimediaWrapperRealmListList.size();
            for (int i = 0; i < size; i++) {
                MultimediaWrapper item = com_cyteza_globalmls_old_db_model_MultimediaWrapperRealmProxy.createDetachedCopy(managedmultimediaWrapperRealmListList.get(i), nextDepth, maxDepth, cache);
                unmanagedmultimediaWrapperRealmListList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Shows only the list size, for example MultimediaList =
     * proxy[{multimediaWrapperRealmList:RealmList<MultimediaWrapper>[2]}]. An invalid object
     * returns "Invalid object" without touching the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MultimediaList = proxy[");
        stringBuilder.append("{multimediaWrapperRealmList:");
        stringBuilder.append("RealmList<MultimediaWrapper>[").append(realmGet$multimediaWrapperRealmList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and object key, the same values equals compares. The
     * 64-bit key is folded into an int by XOR-ing its high and low halves.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if they share the class, realm path, frozen state, version ID,
     * table name and object key. The same row read at different versions is therefore not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy aMultimediaList = (com_cyteza_globalmls_old_db_model_MultimediaListRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aMultimediaList.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMultimediaList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aMultimediaList.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
