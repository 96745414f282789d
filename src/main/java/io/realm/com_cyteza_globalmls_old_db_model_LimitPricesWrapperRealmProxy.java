/*
 * Backs the LimitPricesWrapper model with a Realm table row that holds 33 properties: 32 required
 * doubles, one Max/Min and Rent/Sell price per category, plus one nullable updatedDate. Getters
 * and setters read and write the row directly, using column keys cached in
 * LimitPricesWrapperColumnInfo. A proxy takes its Realm, row, column keys and default-value flag
 * from the thread-local BaseRealm.objectContext in realm$injectObjectContext, so newProxyInstance
 * sets that context before construction and clears it after. Static helpers declare the expected
 * schema, build managed objects from JSON objects or streams, copy or bulk-insert unmanaged
 * objects through an identity cache, and make depth-bounded detached copies. Equality and hashing
 * follow the row's Realm path, table name and object key, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.cyteza.globalmls.old.db.model.LimitPricesWrapper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so these realmGet$/realmSet$ overrides stand in for the plain fields,
 * and implements RealmObjectProxy so Realm helpers can reach proxyState. The static helpers cast
 * both proxies and plain model instances, such as the one made with new LimitPricesWrapper() in
 * createUsingJsonStream, to the proxy interface, so they read every object through one set of
 * accessors.
 */
@SuppressWarnings("all")
public class com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy extends LimitPricesWrapper
    implements RealmObjectProxy, com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface {

    /**
     * Holds the native column key for each of the 33 persisted properties, resolved once by name
     * from the schema. Accessors and insert helpers then index columns by a long instead of
     * looking names up on every call. Instances are obtained through
     * realm.getSchema().getColumnInfo(LimitPricesWrapper.class) in newProxyInstance and the insert
     * helpers, or through createColumnInfo.
     */
    static final class LimitPricesWrapperColumnInfo extends ColumnInfo {
        /**
         * The key fields are not final because copy(ColumnInfo, ColumnInfo) overwrites them on an
         * already built instance; each key is meaningful only against the table it was read from.
         */
        long appartmentMaxRentPriceColKey;
        long appartmentMaxSellPriceColKey;
        long appartmentMinRentPriceColKey;
        long appartmentMinSellPriceColKey;
        long houseMaxRentPriceColKey;
        long houseMaxSellPriceColKey;
        long houseMinRentPriceColKey;
        long houseMinSellPriceColKey;
        long investmentMaxRentPriceColKey;
        long investmentMaxSellPriceColKey;
        long investmentMinRentPriceColKey;
        long investmentMinSellPriceColKey;
        long landMaxRentPriceColKey;
        long landMaxSellPriceColKey;
        long landMinRentPriceColKey;
        long landMinSellPriceColKey;
        long livingMaxRentPriceColKey;
        long livingMaxSellPriceColKey;
        long livingMinRentPriceColKey;
        long livingMinSellPriceColKey;
        long officeMaxRentPriceColKey;
        long officeMaxSellPriceColKey;
        long officeMinRentPriceColKey;
        long officeMinSellPriceColKey;
        long retailMaxRentPriceColKey;
        long retailMaxSellPriceColKey;
        long retailMinRentPriceColKey;
        long retailMinSellPriceColKey;
        /**
         * Key of the only nullable column; its accessors test isNull with it before reading a
         * Date, unlike the 32 double keys around it.
         */
        long updatedDateColKey;
        long wareHouseMaxRentPriceColKey;
        long wareHouseMaxSellPriceColKey;
        long wareHouseMinRentPriceColKey;
        long wareHouseMinSellPriceColKey;

        /**
         * Resolves every column key from the live schema. Each addColumnDetails call gets the Java
         * field name and the column name, which are the same string for every property here, and
         * returns the key stored in the matching field.
         */
        LimitPricesWrapperColumnInfo(OsSchemaInfo schemaInfo) {
            // 33 is the column count handed to the ColumnInfo base; it equals the number of
            // addColumnDetails calls below and the 33 properties declared in
            // createExpectedObjectSchemaInfo, so all three must change together when a property is
            // added or removed.
            super(33);
            // Looks up the object schema by the same class name string that
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper use.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LimitPricesWrapper");
            // The calls follow the property order of the schema builder, which is alphabetical,
            // appartment first and wareHouse last, making it easy to check that no key is missing.
            this.appartmentMaxRentPriceColKey = addColumnDetails("appartmentMaxRentPrice", "appartmentMaxRentPrice", objectSchemaInfo);
            this.appartmentMaxSellPriceColKey = addColumnDetails("appartmentMaxSellPrice", "appartmentMaxSellPrice", objectSchemaInfo);
            this.appartmentMinRentPriceColKey = addColumnDetails("appartmentMinRentPrice", "appartmentMinRentPrice", objectSchemaInfo);
            this.appartmentMinSellPriceColKey = addColumnDetails("appartmentMinSellPrice", "appartmentMinSellPrice", objectSchemaInfo);
            this.houseMaxRentPriceColKey = addColumnDetails("houseMaxRentPrice", "houseMaxRentPrice", objectSchemaInfo);
            this.houseMaxSellPriceColKey = addColumnDetails("houseMaxSellPrice", "houseMaxSellPrice", objectSchemaInfo);
            this.houseMinRentPriceColKey = addColumnDetails("houseMinRentPrice", "houseMinRentPrice", objectSchemaInfo);
            this.houseMinSellPriceColKey = addColumnDetails("houseMinSellPrice", "houseMinSellPrice", objectSchemaInfo);
            this.investmentMaxRentPriceColKey = addColumnDetails("investmentMaxRentPrice", "investmentMaxRentPrice", objectSchemaInfo);
            this.investmentMaxSellPriceColKey = addColumnDetails("investmentMaxSellPrice", "investmentMaxSellPrice", objectSchemaInfo);
            this.investmentMinRentPriceColKey = addColumnDetails("investmentMinRentPrice", "investmentMinRentPrice", objectSchemaInfo);
            this.investmentMinSellPriceColKey = addColumnDetails("investmentMinSellPrice", "investmentMinSellPrice", objectSchemaInfo);
            this.landMaxRentPriceColKey = addColumnDetails("landMaxRentPrice", "landMaxRentPrice", objectSchemaInfo);
            this.landMaxSellPriceColKey = addColumnDetails("landMaxSellPrice", "landMaxSellPrice", objectSchemaInfo);
            this.landMinRentPriceColKey = addColumnDetails("landMinRentPrice", "landMinRentPrice", objectSchemaInfo);
            this.landMinSellPriceColKey = addColumnDetails("landMinSellPrice", "landMinSellPrice", objectSchemaInfo);
            this.livingMaxRentPriceColKey = addColumnDetails("livingMaxRentPrice", "livingMaxRentPrice", objectSchemaInfo);
            this.livingMaxSellPriceColKey = addColumnDetails("livingMaxSellPrice", "livingMaxSellPrice", objectSchemaInfo);
            this.livingMinRentPriceColKey = addColumnDetails("livingMinRentPrice", "livingMinRentPrice", objectSchemaInfo);
            this.livingMinSellPriceColKey = addColumnDetails("livingMinSellPrice", "livingMinSellPrice", objectSchemaInfo);
            this.officeMaxRentPriceColKey = addColumnDetails("officeMaxRentPrice", "officeMaxRentPrice", objectSchemaInfo);
            this.officeMaxSellPriceColKey = addColumnDetails("officeMaxSellPrice", "officeMaxSellPrice", objectSchemaInfo);
            this.officeMinRentPriceColKey = addColumnDetails("officeMinRentPrice", "officeMinRentPrice", objectSchemaInfo);
            this.officeMinSellPriceColKey = addColumnDetails("officeMinSellPrice", "officeMinSellPrice", objectSchemaInfo);
            this.retailMaxRentPriceColKey = addColumnDetails("retailMaxRentPrice", "retailMaxRentPrice", objectSchemaInfo);
            this.retailMaxSellPriceColKey = addColumnDetails("retailMaxSellPrice", "retailMaxSellPrice", objectSchemaInfo);
            this.retailMinRentPriceColKey = addColumnDetails("retailMinRentPrice", "retailMinRentPrice", objectSchemaInfo);
            this.retailMinSellPriceColKey = addColumnDetails("retailMinSellPrice", "retailMinSellPrice", objectSchemaInfo);
            // updatedDate sits between the retail and wareHouse keys, keeping the same
            // alphabetical order as the schema builder and copy(ColumnInfo, ColumnInfo).
            this.updatedDateColKey = addColumnDetails("updatedDate", "updatedDate", objectSchemaInfo);
            this.wareHouseMaxRentPriceColKey = addColumnDetails("wareHouseMaxRentPrice", "wareHouseMaxRentPrice", objectSchemaInfo);
            this.wareHouseMaxSellPriceColKey = addColumnDetails("wareHouseMaxSellPrice", "wareHouseMaxSellPrice", objectSchemaInfo);
            this.wareHouseMinRentPriceColKey = addColumnDetails("wareHouseMinRentPrice", "wareHouseMinRentPrice", objectSchemaInfo);
            this.wareHouseMinSellPriceColKey = addColumnDetails("wareHouseMinSellPrice", "wareHouseMinSellPrice", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base receives src and the mutable flag, and
         * copy(src, this) then fills the 33 key fields that only this subclass declares.
         */
        LimitPricesWrapperColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Makes a new instance with the same keys and the requested mutability by going through
         * the copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LimitPricesWrapperColumnInfo(this, mutable);
        }

        /**
         * Overwrites every key field of rawDst with the value from rawSrc. Both arguments must be
         * LimitPricesWrapperColumnInfo, or the casts below throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LimitPricesWrapperColumnInfo src = (LimitPricesWrapperColumnInfo) rawSrc;
            final LimitPricesWrapperColumnInfo dst = (LimitPricesWrapperColumnInfo) rawDst;
            // A key left out of this list would keep its old value in dst after a copy, so the
            // list must cover all 33 keys, the same set the schema constructor fills.
            dst.appartmentMaxRentPriceColKey = src.appartmentMaxRentPriceColKey;
            dst.appartmentMaxSellPriceColKey = src.appartmentMaxSellPriceColKey;
            dst.appartmentMinRentPriceColKey = src.appartmentMinRentPriceColKey;
            dst.appartmentMinSellPriceColKey = src.appartmentMinSellPriceColKey;
            dst.houseMaxRentPriceColKey = src.houseMaxRentPriceColKey;
            dst.houseMaxSellPriceColKey = src.houseMaxSellPriceColKey;
            dst.houseMinRentPriceColKey = src.houseMinRentPriceColKey;
            dst.houseMinSellPriceColKey = src.houseMinSellPriceColKey;
            dst.investmentMaxRentPriceColKey = src.investmentMaxRentPriceColKey;
            dst.investmentMaxSellPriceColKey = src.investmentMaxSellPriceColKey;
            dst.investmentMinRentPriceColKey = src.investmentMinRentPriceColKey;
            dst.investmentMinSellPriceColKey = src.investmentMinSellPriceColKey;
            dst.landMaxRentPriceColKey = src.landMaxRentPriceColKey;
            dst.landMaxSellPriceColKey = src.landMaxSellPriceColKey;
            dst.landMinRentPriceColKey = src.landMinRentPriceColKey;
            dst.landMinSellPriceColKey = src.landMinSellPriceColKey;
            dst.livingMaxRentPriceColKey = src.livingMaxRentPriceColKey;
            dst.livingMaxSellPriceColKey = src.livingMaxSellPriceColKey;
            dst.livingMinRentPriceColKey = src.livingMinRentPriceColKey;
            dst.livingMinSellPriceColKey = src.livingMinSellPriceColKey;
            dst.officeMaxRentPriceColKey = src.officeMaxRentPriceColKey;
            dst.officeMaxSellPriceColKey = src.officeMaxSellPriceColKey;
            dst.officeMinRentPriceColKey = src.officeMinRentPriceColKey;
            dst.officeMinSellPriceColKey = src.officeMinSellPriceColKey;
            dst.retailMaxRentPriceColKey = src.retailMaxRentPriceColKey;
            dst.retailMaxSellPriceColKey = src.retailMaxSellPriceColKey;
            dst.retailMinRentPriceColKey = src.retailMinRentPriceColKey;
            dst.retailMinSellPriceColKey = src.retailMinSellPriceColKey;
            dst.updatedDateColKey = src.updatedDateColKey;
            dst.wareHouseMaxRentPriceColKey = src.wareHouseMaxRentPriceColKey;
            dst.wareHouseMaxSellPriceColKey = src.wareHouseMaxSellPriceColKey;
            dst.wareHouseMinRentPriceColKey = src.wareHouseMinRentPriceColKey;
            dst.wareHouseMinSellPriceColKey = src.wareHouseMinSellPriceColKey;
        }
    }

    /**
     * Built once when the class is initialised and returned as the same instance by every
     * getExpectedObjectSchemaInfo call; it describes the table layout this proxy reads and writes.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, assigned in realm$injectObjectContext from the object
     * context and read by every getter and setter.
     */
    private LimitPricesWrapperColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and every accessor, toString, hashCode and equals dereference it.
     */
    private ProxyState<LimitPricesWrapper> proxyState;

    /**
     * newProxyInstance constructs proxies through this constructor after putting the Realm, row
     * and column info into the thread-local object context.
     */
    @SuppressWarnings("generated")
    com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must have run
        // before this line or it throws NullPointerException. Marking construction finished moves
        // all setters off the default-value branch and onto ordinary validated row writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local BaseRealm.objectContext into a fresh ProxyState. The caller must have set that
     * context on this thread first, as newProxyInstance does.
     */
    @Override
    public void realm$injectObjectContext() {
        // The guard makes repeated calls harmless: once a ProxyState exists, a second call returns
        // without replacing the row binding or the column keys.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so this reads the context set on the current thread, which
        // newProxyInstance fills right before constructing the proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info; newProxyInstance passes
        // realm.getSchema().getColumnInfo(LimitPricesWrapper.class), which satisfies it.
        this.columnInfo = (LimitPricesWrapperColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LimitPricesWrapper>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called before construction finishes write their values
        // as defaults or drop them; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Stored as given; newProxyInstance passes an empty list, so nothing is excluded for
        // proxies built there.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads this property from the bound row by its cached column key. checkIfValid runs on the
     * owning Realm first, so a read through a closed Realm fails before any native access. The
     * column is declared required in the schema, so there is no isNull test, and the (double) cast
     * changes nothing.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$appartmentMaxRentPrice() {
        // Every getter repeats this check before touching the row; without it a read could reach a
        // row whose Realm can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.appartmentMaxRentPriceColKey);
    }

    /**
     * Writes this property in one of three ways. During construction with defaults refused, the
     * value is dropped so an existing row keeps its data. During construction with defaults
     * accepted, it is written through the table and flagged as a default. After construction it is
     * an ordinary validated row write. No range check is made, so negative values or NaN are
     * stored as given.
     */
    @Override
    public void realmSet$appartmentMaxRentPrice(double value) {
        // True until the constructor calls setConstructionFinished; any setter call made before
        // that point takes this branch.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so wrapping an existing row never overwrites its
            // columns with values assigned during construction.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from proxyState as injected; this branch skips checkIfValid and goes
            // straight to the table.
            final Row row = proxyState.getRow$realm();
            // Writes through the Table, with the row's object key, instead of through the Row; the
            // final true marks the value as a default rather than an explicit assignment.
            row.getTable().setDouble(columnInfo.appartmentMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction, the same validity check as in the getter guards the write.
        proxyState.getRealm$realm().checkIfValid();
        // Row.setDouble stores the value in the row at once; as with any Realm write, the caller
        // must be inside a write transaction.
        proxyState.getRow$realm().setDouble(columnInfo.appartmentMaxRentPriceColKey, value);
    }

    /**
     * Reads the required appartmentMaxSellPrice column through the row, after the same validity
     * check every getter here makes.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$appartmentMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.appartmentMaxSellPriceColKey);
    }

    /**
     * Same three-way write as realmSet$appartmentMaxRentPrice, keyed by
     * appartmentMaxSellPriceColKey. Nothing compares it with appartmentMinSellPrice, so a minimum
     * above the maximum is stored as given.
     */
    @Override
    public void realmSet$appartmentMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.appartmentMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.appartmentMaxSellPriceColKey, value);
    }

    /**
     * Returns appartmentMinRentPrice from its column; the column is required, so a double always
     * comes back and there is no null branch.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$appartmentMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.appartmentMinRentPriceColKey);
    }

    /**
     * Writes appartmentMinRentPrice. During construction the value is dropped or stored as a
     * default, depending on the proxy's acceptDefaultValue flag; otherwise it is written after
     * checkIfValid.
     */
    @Override
    public void realmSet$appartmentMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.appartmentMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.appartmentMinRentPriceColKey, value);
    }

    /**
     * Returns appartmentMinSellPrice, read with appartmentMinSellPriceColKey from the row this
     * proxy wraps.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$appartmentMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.appartmentMinSellPriceColKey);
    }

    /**
     * Writes appartmentMinSellPrice following the pattern shared by all 32 double setters: drop,
     * default write, or validated row write.
     */
    @Override
    public void realmSet$appartmentMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.appartmentMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.appartmentMinSellPriceColKey, value);
    }

    /**
     * Returns houseMaxRentPrice. Each call reads the row again, so the result reflects the row as
     * this Realm instance currently sees it, not a value cached in the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$houseMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.houseMaxRentPriceColKey);
    }

    /**
     * Writes houseMaxRentPrice under houseMaxRentPriceColKey; after construction the value goes
     * into the row at once and is not buffered in the proxy.
     */
    @Override
    public void realmSet$houseMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.houseMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.houseMaxRentPriceColKey, value);
    }

    /**
     * Returns houseMaxSellPrice from the required double column keyed by houseMaxSellPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$houseMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.houseMaxSellPriceColKey);
    }

    /**
     * Writes houseMaxSellPrice. Both cases of the under-construction branch return early, so
     * checkIfValid is reached only by ordinary writes.
     */
    @Override
    public void realmSet$houseMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.houseMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.houseMaxSellPriceColKey, value);
    }

    /**
     * Returns houseMinRentPrice after confirming through checkIfValid that the owning Realm can
     * still be used.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$houseMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.houseMinRentPriceColKey);
    }

    /**
     * Writes houseMinRentPrice. When defaults are accepted during construction, the value goes
     * through row.getTable() with the row's object key instead of through the row itself.
     */
    @Override
    public void realmSet$houseMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.houseMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.houseMinRentPriceColKey, value);
    }

    /**
     * Returns houseMinSellPrice, held in the column cached as houseMinSellPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$houseMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.houseMinSellPriceColKey);
    }

    /**
     * Writes houseMinSellPrice with the shared drop, default or validated-write logic; any double,
     * including zero and negative values, is accepted.
     */
    @Override
    public void realmSet$houseMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.houseMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.houseMinSellPriceColKey, value);
    }

    /**
     * Returns investmentMaxRentPrice from the row; if the Realm has been closed since the proxy
     * was made, checkIfValid throws here instead.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$investmentMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.investmentMaxRentPriceColKey);
    }

    /**
     * Writes investmentMaxRentPrice. createOrUpdateUsingJsonObject calls this setter on a managed
     * proxy, so JSON values reach the row through it.
     */
    @Override
    public void realmSet$investmentMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.investmentMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.investmentMaxRentPriceColKey, value);
    }

    /**
     * Returns investmentMaxSellPrice, read by investmentMaxSellPriceColKey from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$investmentMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.investmentMaxSellPriceColKey);
    }

    /**
     * Writes investmentMaxSellPrice. The ordinary write after construction is validated; the
     * default-path write during construction skips checkIfValid.
     */
    @Override
    public void realmSet$investmentMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.investmentMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.investmentMaxSellPriceColKey, value);
    }

    /**
     * Returns investmentMinRentPrice from its required column after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$investmentMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.investmentMinRentPriceColKey);
    }

    /**
     * Writes investmentMinRentPrice. With defaults refused during construction the call does
     * nothing and the row keeps its stored value.
     */
    @Override
    public void realmSet$investmentMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.investmentMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.investmentMinRentPriceColKey, value);
    }

    /**
     * Returns investmentMinSellPrice read from the row through investmentMinSellPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$investmentMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.investmentMinSellPriceColKey);
    }

    /**
     * Writes investmentMinSellPrice through the same three branches as the other price setters.
     */
    @Override
    public void realmSet$investmentMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.investmentMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.investmentMinSellPriceColKey, value);
    }

    /**
     * Returns landMaxRentPrice; like every getter here it reads the row each time and caches
     * nothing in the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$landMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.landMaxRentPriceColKey);
    }

    /**
     * Writes landMaxRentPrice. The column key comes from columnInfo injected with the proxy, so
     * the setter depends on realm$injectObjectContext having run.
     */
    @Override
    public void realmSet$landMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.landMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.landMaxRentPriceColKey, value);
    }

    /**
     * Returns landMaxSellPrice from the column cached as landMaxSellPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$landMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.landMaxSellPriceColKey);
    }

    /**
     * Writes landMaxSellPrice, ignoring the value during construction when acceptDefaultValue is
     * false.
     */
    @Override
    public void realmSet$landMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.landMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.landMaxSellPriceColKey, value);
    }

    /**
     * Returns landMinRentPrice from the row bound in proxyState.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$landMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.landMinRentPriceColKey);
    }

    /**
     * Writes landMinRentPrice; there is no bounds check, so a value above landMaxRentPrice is
     * stored unchanged.
     */
    @Override
    public void realmSet$landMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.landMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.landMinRentPriceColKey, value);
    }

    /**
     * Returns landMinSellPrice after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$landMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.landMinSellPriceColKey);
    }

    /**
     * Writes landMinSellPrice using the shared construction-aware logic.
     */
    @Override
    public void realmSet$landMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.landMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.landMinSellPriceColKey, value);
    }

    /**
     * Returns livingMaxRentPrice. The validity check runs on every read, so a call after the Realm
     * is closed throws instead of returning a stale number.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$livingMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.livingMaxRentPriceColKey);
    }

    /**
     * Writes livingMaxRentPrice by livingMaxRentPriceColKey, following the shared setter pattern.
     */
    @Override
    public void realmSet$livingMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.livingMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.livingMaxRentPriceColKey, value);
    }

    /**
     * Returns livingMaxSellPrice from its required double column.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$livingMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.livingMaxSellPriceColKey);
    }

    /**
     * Writes livingMaxSellPrice; during construction, acceptDefaultValue alone decides whether the
     * value is kept.
     */
    @Override
    public void realmSet$livingMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.livingMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.livingMaxSellPriceColKey, value);
    }

    /**
     * Returns livingMinRentPrice from the row bound in proxyState.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$livingMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.livingMinRentPriceColKey);
    }

    /**
     * Writes livingMinRentPrice; no check ties it to livingMaxRentPrice.
     */
    @Override
    public void realmSet$livingMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.livingMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.livingMinRentPriceColKey, value);
    }

    /**
     * Returns livingMinSellPrice after checkIfValid.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$livingMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.livingMinSellPriceColKey);
    }

    /**
     * Writes livingMinSellPrice; depending on construction state it is dropped, stored as a
     * default or written to the row.
     */
    @Override
    public void realmSet$livingMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.livingMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.livingMinSellPriceColKey, value);
    }

    /**
     * Returns officeMaxRentPrice, looked up by officeMaxRentPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$officeMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.officeMaxRentPriceColKey);
    }

    /**
     * Writes officeMaxRentPrice. Ordinary writes go through Row.setDouble; construction-time
     * defaults go through Table.setDouble with the default flag.
     */
    @Override
    public void realmSet$officeMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.officeMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.officeMaxRentPriceColKey, value);
    }

    /**
     * Returns officeMaxSellPrice from its column in the wrapped row.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$officeMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.officeMaxSellPriceColKey);
    }

    /**
     * Writes officeMaxSellPrice using the construction-aware write shared by every double setter.
     */
    @Override
    public void realmSet$officeMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.officeMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.officeMaxSellPriceColKey, value);
    }

    /**
     * Returns officeMinRentPrice; the column is required, so a number is always returned.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$officeMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.officeMinRentPriceColKey);
    }

    /**
     * Writes officeMinRentPrice; a NaN or infinite argument is passed through unchanged.
     */
    @Override
    public void realmSet$officeMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.officeMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.officeMinRentPriceColKey, value);
    }

    /**
     * Returns officeMinSellPrice after the usual Realm check.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$officeMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.officeMinSellPriceColKey);
    }

    /**
     * Writes officeMinSellPrice by officeMinSellPriceColKey with the shared three-way logic.
     */
    @Override
    public void realmSet$officeMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.officeMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.officeMinSellPriceColKey, value);
    }

    /**
     * Returns retailMaxRentPrice; toString calls this getter, and so do the copy and insert
     * helpers whenever their source is a proxy of this class.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$retailMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.retailMaxRentPriceColKey);
    }

    /**
     * Writes retailMaxRentPrice; after construction the Realm must be valid and inside a write
     * transaction.
     */
    @Override
    public void realmSet$retailMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.retailMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.retailMaxRentPriceColKey, value);
    }

    /**
     * Returns retailMaxSellPrice from its required column.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$retailMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.retailMaxSellPriceColKey);
    }

    /**
     * Writes retailMaxSellPrice with the same branches as the other double setters.
     */
    @Override
    public void realmSet$retailMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.retailMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.retailMaxSellPriceColKey, value);
    }

    /**
     * Returns retailMinRentPrice from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$retailMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.retailMinRentPriceColKey);
    }

    /**
     * Writes retailMinRentPrice; a value refused during construction leaves the wrapped row
     * untouched.
     */
    @Override
    public void realmSet$retailMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.retailMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.retailMinRentPriceColKey, value);
    }

    /**
     * Returns retailMinSellPrice, the last double before the nullable updatedDate in schema order.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$retailMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.retailMinSellPriceColKey);
    }

    /**
     * Writes retailMinSellPrice following the shared setter pattern.
     */
    @Override
    public void realmSet$retailMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.retailMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.retailMinSellPriceColKey, value);
    }

    /**
     * Returns the nullable updatedDate column. Unlike the double getters it tests isNull first, so
     * an unset or cleared column gives null rather than a Date.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$updatedDate() {
        proxyState.getRealm$realm().checkIfValid();
        // getDate is reached only for a non-null cell; this test keeps null distinct from every
        // real timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.updatedDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.updatedDateColKey);
    }

    /**
     * Writes the nullable date, sending a null argument to setNull and any Date to setDate, both
     * in the construction branch and afterwards.
     */
    @Override
    public void realmSet$updatedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction with defaults accepted, null is written with setNull flagged as
            // a default, so the column is explicitly null rather than skipped.
            if (value == null) {
                row.getTable().setNull(columnInfo.updatedDateColKey, row.getObjectKey(), true);
                return;
            }
            // A non-null default Date is written through the table with the default flag,
            // mirroring the double setters.
            row.getTable().setDate(columnInfo.updatedDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the same split applies: null clears the column and a Date is stored
        // as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updatedDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.updatedDateColKey, value);
        }
    }

    /**
     * Returns wareHouseMaxRentPrice after the Realm validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$wareHouseMaxRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.wareHouseMaxRentPriceColKey);
    }

    /**
     * Writes wareHouseMaxRentPrice through the three-way construction-aware write.
     */
    @Override
    public void realmSet$wareHouseMaxRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.wareHouseMaxRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.wareHouseMaxRentPriceColKey, value);
    }

    /**
     * Returns wareHouseMaxSellPrice from the column keyed by wareHouseMaxSellPriceColKey.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$wareHouseMaxSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.wareHouseMaxSellPriceColKey);
    }

    /**
     * Writes wareHouseMaxSellPrice; values set during construction are dropped unless defaults are
     * accepted.
     */
    @Override
    public void realmSet$wareHouseMaxSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.wareHouseMaxSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.wareHouseMaxSellPriceColKey, value);
    }

    /**
     * Returns wareHouseMinRentPrice from its required column.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$wareHouseMinRentPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.wareHouseMinRentPriceColKey);
    }

    /**
     * Writes wareHouseMinRentPrice with no comparison against wareHouseMaxRentPrice.
     */
    @Override
    public void realmSet$wareHouseMinRentPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.wareHouseMinRentPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.wareHouseMinRentPriceColKey, value);
    }

    /**
     * Returns wareHouseMinSellPrice, the last property in schema order.
     */
    @SuppressWarnings("cast")
    @Override
    public double realmGet$wareHouseMinSellPrice() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.wareHouseMinSellPriceColKey);
    }

    /**
     * Writes wareHouseMinSellPrice using the same logic as every other double setter.
     */
    @Override
    public void realmSet$wareHouseMinSellPrice(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.wareHouseMinSellPriceColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.wareHouseMinSellPriceColKey, value);
    }

    /**
     * Declares the table this proxy expects: class LimitPricesWrapper with 33 persisted and no
     * computed properties. In each addPersistedProperty call the three flags are primary key,
     * indexed and required. No property is a primary key or indexed, the 32 doubles are required,
     * and updatedDate alone is optional, which is why only its accessors handle null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 33 and 0 size the persisted and computed property lists; 33 equals the number of
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LimitPricesWrapper", false, 33, 0);
        builder.addPersistedProperty("appartmentMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("appartmentMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("appartmentMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("appartmentMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("houseMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("houseMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("houseMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("houseMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("investmentMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("investmentMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("investmentMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("investmentMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("landMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("landMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("landMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("landMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("livingMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("livingMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("livingMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("livingMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("officeMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("officeMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("officeMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("officeMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("retailMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("retailMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("retailMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("retailMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        // The final false makes updatedDate the one nullable column; JSON null is accepted for it,
        // while null for any double throws.
        builder.addPersistedProperty("updatedDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("wareHouseMaxRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("wareHouseMaxSellPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("wareHouseMinRentPrice", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("wareHouseMinSellPrice", RealmFieldType.DOUBLE, false, false, true);
        // The built schema is stored once in expectedObjectSchemaInfo and shared by all callers.
        return builder.build();
    }

    /**
     * Returns the schema built once when the class was initialised; callers all receive the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key table from the given schema, resolving keys by name so they match
     * that schema's actual column layout.
     */
    @SuppressWarnings("hiding")
    public static LimitPricesWrapperColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LimitPricesWrapperColumnInfo(schemaInfo);
    }

    /**
     * Creates a managed object in realm and fills it from json. The row is created first with
     * default values accepted, and only keys present in json are applied after that, so an absent
     * key keeps its default. For example {"houseMaxRentPrice": 1200.5} sets that column and leaves
     * the other 31 doubles and updatedDate as construction left them. Each call creates a new row
     * through createObjectInternal, so it must run inside a write transaction.
     */
    public static LimitPricesWrapper createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // true accepts default values, so setters that run while the object is being constructed
        // write into the new row.
        LimitPricesWrapper obj = realm.createObjectInternal(LimitPricesWrapper.class, true, excludeFields);
        final com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface) obj;
        // has is also true for a key mapped to JSON null, so the isNull test inside is what
        // separates an explicit null from a real value.
        if (json.has("appartmentMaxRentPrice")) {
            if (json.isNull("appartmentMaxRentPrice")) {
                // When this throws, the row created above already exists, with any earlier fields
                // already set; undoing it is left to the caller's transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMaxRentPrice' to null.");
            } else {
                // getDouble also accepts a string holding a number, so {"appartmentMaxRentPrice":
                // "1500.5"} stores 1500.5 just like the bare number; a non-numeric value makes
                // getDouble throw JSONException.
                objProxy.realmSet$appartmentMaxRentPrice((double) json.getDouble("appartmentMaxRentPrice"));
            }
        }
        if (json.has("appartmentMaxSellPrice")) {
            if (json.isNull("appartmentMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$appartmentMaxSellPrice((double) json.getDouble("appartmentMaxSellPrice"));
            }
        }
        if (json.has("appartmentMinRentPrice")) {
            if (json.isNull("appartmentMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMinRentPrice' to null.");
            } else {
                objProxy.realmSet$appartmentMinRentPrice((double) json.getDouble("appartmentMinRentPrice"));
            }
        }
        if (json.has("appartmentMinSellPrice")) {
            if (json.isNull("appartmentMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMinSellPrice' to null.");
            } else {
                objProxy.realmSet$appartmentMinSellPrice((double) json.getDouble("appartmentMinSellPrice"));
            }
        }
        if (json.has("houseMaxRentPrice")) {
            if (json.isNull("houseMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'houseMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$houseMaxRentPrice((double) json.getDouble("houseMaxRentPrice"));
            }
        }
        if (json.has("houseMaxSellPrice")) {
            if (json.isNull("houseMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'houseMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$houseMaxSellPrice((double) json.getDouble("houseMaxSellPrice"));
            }
        }
        if (json.has("houseMinRentPrice")) {
            if (json.isNull("houseMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'houseMinRentPrice' to null.");
            } else {
                objProxy.realmSet$houseMinRentPrice((double) json.getDouble("houseMinRentPrice"));
            }
        }
        if (json.has("houseMinSellPrice")) {
            if (json.isNull("houseMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'houseMinSellPrice' to null.");
            } else {
                objProxy.realmSet$houseMinSellPrice((double) json.getDouble("houseMinSellPrice"));
            }
        }
        if (json.has("investmentMaxRentPrice")) {
            if (json.isNull("investmentMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$investmentMaxRentPrice((double) json.getDouble("investmentMaxRentPrice"));
            }
        }
        if (json.has("investmentMaxSellPrice")) {
            if (json.isNull("investmentMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$investmentMaxSellPrice((double) json.getDouble("investmentMaxSellPrice"));
            }
        }
        if (json.has("investmentMinRentPrice")) {
            if (json.isNull("investmentMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMinRentPrice' to null.");
            } else {
                objProxy.realmSet$investmentMinRentPrice((double) json.getDouble("investmentMinRentPrice"));
            }
        }
        if (json.has("investmentMinSellPrice")) {
            if (json.isNull("investmentMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMinSellPrice' to null.");
            } else {
                objProxy.realmSet$investmentMinSellPrice((double) json.getDouble("investmentMinSellPrice"));
            }
        }
        if (json.has("landMaxRentPrice")) {
            if (json.isNull("landMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'landMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$landMaxRentPrice((double) json.getDouble("landMaxRentPrice"));
            }
        }
        if (json.has("landMaxSellPrice")) {
            if (json.isNull("landMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'landMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$landMaxSellPrice((double) json.getDouble("landMaxSellPrice"));
            }
        }
        if (json.has("landMinRentPrice")) {
            if (json.isNull("landMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'landMinRentPrice' to null.");
            } else {
                objProxy.realmSet$landMinRentPrice((double) json.getDouble("landMinRentPrice"));
            }
        }
        if (json.has("landMinSellPrice")) {
            if (json.isNull("landMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'landMinSellPrice' to null.");
            } else {
                objProxy.realmSet$landMinSellPrice((double) json.getDouble("landMinSellPrice"));
            }
        }
        if (json.has("livingMaxRentPrice")) {
            if (json.isNull("livingMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'livingMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$livingMaxRentPrice((double) json.getDouble("livingMaxRentPrice"));
            }
        }
        if (json.has("livingMaxSellPrice")) {
            if (json.isNull("livingMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'livingMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$livingMaxSellPrice((double) json.getDouble("livingMaxSellPrice"));
            }
        }
        if (json.has("livingMinRentPrice")) {
            if (json.isNull("livingMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'livingMinRentPrice' to null.");
            } else {
                objProxy.realmSet$livingMinRentPrice((double) json.getDouble("livingMinRentPrice"));
            }
        }
        if (json.has("livingMinSellPrice")) {
            if (json.isNull("livingMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'livingMinSellPrice' to null.");
            } else {
                objProxy.realmSet$livingMinSellPrice((double) json.getDouble("livingMinSellPrice"));
            }
        }
        if (json.has("officeMaxRentPrice")) {
            if (json.isNull("officeMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officeMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$officeMaxRentPrice((double) json.getDouble("officeMaxRentPrice"));
            }
        }
        if (json.has("officeMaxSellPrice")) {
            if (json.isNull("officeMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officeMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$officeMaxSellPrice((double) json.getDouble("officeMaxSellPrice"));
            }
        }
        if (json.has("officeMinRentPrice")) {
            if (json.isNull("officeMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officeMinRentPrice' to null.");
            } else {
                objProxy.realmSet$officeMinRentPrice((double) json.getDouble("officeMinRentPrice"));
            }
        }
        if (json.has("officeMinSellPrice")) {
            if (json.isNull("officeMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'officeMinSellPrice' to null.");
            } else {
                objProxy.realmSet$officeMinSellPrice((double) json.getDouble("officeMinSellPrice"));
            }
        }
        if (json.has("retailMaxRentPrice")) {
            if (json.isNull("retailMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retailMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$retailMaxRentPrice((double) json.getDouble("retailMaxRentPrice"));
            }
        }
        if (json.has("retailMaxSellPrice")) {
            if (json.isNull("retailMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retailMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$retailMaxSellPrice((double) json.getDouble("retailMaxSellPrice"));
            }
        }
        if (json.has("retailMinRentPrice")) {
            if (json.isNull("retailMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retailMinRentPrice' to null.");
            } else {
                objProxy.realmSet$retailMinRentPrice((double) json.getDouble("retailMinRentPrice"));
            }
        }
        if (json.has("retailMinSellPrice")) {
            if (json.isNull("retailMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'retailMinSellPrice' to null.");
            } else {
                objProxy.realmSet$retailMinSellPrice((double) json.getDouble("retailMinSellPrice"));
            }
        }
        // updatedDate is nullable, so JSON null clears the column instead of throwing as the
        // double fields do.
        if (json.has("updatedDate")) {
            if (json.isNull("updatedDate")) {
                objProxy.realmSet$updatedDate(null);
            } else {
                // get returns the raw value, and its type picks the parse path: a String goes to
                // JsonUtils.stringToDate, anything else to getLong.
                Object timestamp = json.get("updatedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$updatedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Non-string values are read as milliseconds since the epoch. getLong
                    // truncates a fractional number, so 86400000.9 becomes 86400000, one day after
                    // the epoch.
                    objProxy.realmSet$updatedDate(new Date(json.getLong("updatedDate")));
                }
            }
        }
        if (json.has("wareHouseMaxRentPrice")) {
            if (json.isNull("wareHouseMaxRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMaxRentPrice' to null.");
            } else {
                objProxy.realmSet$wareHouseMaxRentPrice((double) json.getDouble("wareHouseMaxRentPrice"));
            }
        }
        if (json.has("wareHouseMaxSellPrice")) {
            if (json.isNull("wareHouseMaxSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMaxSellPrice' to null.");
            } else {
                objProxy.realmSet$wareHouseMaxSellPrice((double) json.getDouble("wareHouseMaxSellPrice"));
            }
        }
        if (json.has("wareHouseMinRentPrice")) {
            if (json.isNull("wareHouseMinRentPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMinRentPrice' to null.");
            } else {
                objProxy.realmSet$wareHouseMinRentPrice((double) json.getDouble("wareHouseMinRentPrice"));
            }
        }
        if (json.has("wareHouseMinSellPrice")) {
            if (json.isNull("wareHouseMinSellPrice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMinSellPrice' to null.");
            } else {
                objProxy.realmSet$wareHouseMinSellPrice((double) json.getDouble("wareHouseMinSellPrice"));
            }
        }
        // Returns the managed proxy from createObjectInternal, now holding the JSON values.
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged model instance, then copies it into
     * realm. Keys are matched by exact name in the chain below; unknown keys are skipped, null for
     * any double throws IllegalArgumentException, and updatedDate accepts null, a millisecond
     * number or a string. Because realm is touched only on the last line, an exception while
     * reading leaves the Realm unchanged by this call.
     */
    @SuppressWarnings("cast")
    public static LimitPricesWrapper createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts from a plain unmanaged instance, so no row exists until copyToRealm at the end.
        final LimitPricesWrapper obj = new LimitPricesWrapper();
        // The cast relies on the plain model class implementing the proxy interface, since obj is
        // not a proxy here.
        final com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface objProxy = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        // Keys may come in any order; a repeated key is simply set again, so its last value wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("appartmentMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, leaving the reader
                    // positioned past this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMaxRentPrice' to null.");
                } else {
                    // nextDouble also parses a quoted number and throws NumberFormatException for
                    // text that is not numeric.
                    objProxy.realmSet$appartmentMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("appartmentMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$appartmentMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("appartmentMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$appartmentMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("appartmentMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appartmentMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$appartmentMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("houseMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'houseMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$houseMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("houseMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'houseMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$houseMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("houseMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'houseMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$houseMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("houseMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'houseMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$houseMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("investmentMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$investmentMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("investmentMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$investmentMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("investmentMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$investmentMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("investmentMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'investmentMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$investmentMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("landMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'landMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$landMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("landMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'landMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$landMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("landMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'landMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$landMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("landMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'landMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$landMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("livingMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'livingMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$livingMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("livingMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'livingMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$livingMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("livingMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'livingMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$livingMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("livingMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'livingMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$livingMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("officeMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'officeMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$officeMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("officeMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'officeMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$officeMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("officeMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'officeMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$officeMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("officeMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'officeMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$officeMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("retailMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'retailMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$retailMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("retailMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'retailMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$retailMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("retailMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'retailMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$retailMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("retailMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'retailMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$retailMinSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("updatedDate")) {
                // An explicit null is consumed and stored as null, since updatedDate is the one
                // nullable property.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$updatedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only non-negative values are stored: 0 becomes a Date at the epoch, while -1
                    // or any other negative number leaves updatedDate as the fresh instance had
                    // it.
                    if (timestamp > -1) {
                        objProxy.realmSet$updatedDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate; a
                    // token that is not a string, such as a nested object, makes nextString throw.
                    objProxy.realmSet$updatedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("wareHouseMaxRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMaxRentPrice' to null.");
                } else {
                    objProxy.realmSet$wareHouseMaxRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("wareHouseMaxSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMaxSellPrice' to null.");
                } else {
                    objProxy.realmSet$wareHouseMaxSellPrice((double) reader.nextDouble());
                }
            } else if (name.equals("wareHouseMinRentPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMinRentPrice' to null.");
                } else {
                    objProxy.realmSet$wareHouseMinRentPrice((double) reader.nextDouble());
                }
            } else if (name.equals("wareHouseMinSellPrice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'wareHouseMinSellPrice' to null.");
                } else {
                    objProxy.realmSet$wareHouseMinSellPrice((double) reader.nextDouble());
                }
            } else {
                // The value of an unknown name is skipped as a whole, nested objects and arrays
                // included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; anything after this object is left in the reader
        // for the caller.
        reader.endObject();
        // copyToRealm stores the filled unmanaged instance in a new row and returns the managed
        // copy; as with other Realm writes, it needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context set here carries the row, this class's
     * column info, acceptDefaultValue false and an empty exclusion list, and
     * realm$injectObjectContext copies all of them into the proxy.
     */
    static com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted while wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Must come before construction, because the proxy reads this thread-local state while
        // being built.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LimitPricesWrapper.class), false, Collections.<String> emptyList());
        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy obj = new com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy();
        // Clearing straight after construction keeps this row and column info from being picked up
        // by the next proxy built on the same thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed LimitPricesWrapper for object in realm, copying only when needed. A live
     * proxy already in a Realm at realm's path is returned unchanged, and one from a Realm on
     * another thread is rejected. Anything else is looked up in cache and, if absent, copied into
     * a new row.
     */
    public static LimitPricesWrapper copyOrUpdate(Realm realm, LimitPricesWrapperColumnInfo columnInfo, LimitPricesWrapper object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects fail this test, so even a frozen object from this same Realm goes on to
        // be copied; unmanaged model instances also skip straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy whose Realm is null is treated like an unmanaged object and falls through to
            // the copy.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Realm instances are tied to threads, so an object belonging to another thread's
                // instance is refused with IllegalArgumentException instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same path means the object already lives in this Realm file, so it is returned
                // without making a copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps sources to copies already made during the same operation; a hit returns that
        // copy, so an object reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LimitPricesWrapper) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject's values and returns a proxy for it. All 33 values are read
     * through the proxy interface, so the source can be an unmanaged instance or a proxy from
     * another Realm; they are gathered in an OsObjectBuilder and written with a single
     * createNewObject call. The result is cached under newObject.
     */
    public static LimitPricesWrapper copy(Realm realm, LimitPricesWrapperColumnInfo columnInfo, LimitPricesWrapper newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The cache is checked here as well because copy is public and can be called without going
        // through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LimitPricesWrapper) cachedRealmObject;
        }

        // Reading through the interface uses the proxy's row-backed getters when newObject is a
        // proxy, and the plain model's accessors otherwise.
        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface realmObjectSource = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface) newObject;
        Table table = realm.getTable(LimitPricesWrapper.class);
        // flags are passed to the builder unchanged; the builder decides how they affect the
        // write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.appartmentMaxRentPriceColKey, realmObjectSource.realmGet$appartmentMaxRentPrice());
        builder.addDouble(columnInfo.appartmentMaxSellPriceColKey, realmObjectSource.realmGet$appartmentMaxSellPrice());
        builder.addDouble(columnInfo.appartmentMinRentPriceColKey, realmObjectSource.realmGet$appartmentMinRentPrice());
        builder.addDouble(columnInfo.appartmentMinSellPriceColKey, realmObjectSource.realmGet$appartmentMinSellPrice());
        builder.addDouble(columnInfo.houseMaxRentPriceColKey, realmObjectSource.realmGet$houseMaxRentPrice());
        builder.addDouble(columnInfo.houseMaxSellPriceColKey, realmObjectSource.realmGet$houseMaxSellPrice());
        builder.addDouble(columnInfo.houseMinRentPriceColKey, realmObjectSource.realmGet$houseMinRentPrice());
        builder.addDouble(columnInfo.houseMinSellPriceColKey, realmObjectSource.realmGet$houseMinSellPrice());
        builder.addDouble(columnInfo.investmentMaxRentPriceColKey, realmObjectSource.realmGet$investmentMaxRentPrice());
        builder.addDouble(columnInfo.investmentMaxSellPriceColKey, realmObjectSource.realmGet$investmentMaxSellPrice());
        builder.addDouble(columnInfo.investmentMinRentPriceColKey, realmObjectSource.realmGet$investmentMinRentPrice());
        builder.addDouble(columnInfo.investmentMinSellPriceColKey, realmObjectSource.realmGet$investmentMinSellPrice());
        builder.addDouble(columnInfo.landMaxRentPriceColKey, realmObjectSource.realmGet$landMaxRentPrice());
        builder.addDouble(columnInfo.landMaxSellPriceColKey, realmObjectSource.realmGet$landMaxSellPrice());
        builder.addDouble(columnInfo.landMinRentPriceColKey, realmObjectSource.realmGet$landMinRentPrice());
        builder.addDouble(columnInfo.landMinSellPriceColKey, realmObjectSource.realmGet$landMinSellPrice());
        builder.addDouble(columnInfo.livingMaxRentPriceColKey, realmObjectSource.realmGet$livingMaxRentPrice());
        builder.addDouble(columnInfo.livingMaxSellPriceColKey, realmObjectSource.realmGet$livingMaxSellPrice());
        builder.addDouble(columnInfo.livingMinRentPriceColKey, realmObjectSource.realmGet$livingMinRentPrice());
        builder.addDouble(columnInfo.livingMinSellPriceColKey, realmObjectSource.realmGet$livingMinSellPrice());
        builder.addDouble(columnInfo.officeMaxRentPriceColKey, realmObjectSource.realmGet$officeMaxRentPrice());
        builder.addDouble(columnInfo.officeMaxSellPriceColKey, realmObjectSource.realmGet$officeMaxSellPrice());
        builder.addDouble(columnInfo.officeMinRentPriceColKey, realmObjectSource.realmGet$officeMinRentPrice());
        builder.addDouble(columnInfo.officeMinSellPriceColKey, realmObjectSource.realmGet$officeMinSellPrice());
        builder.addDouble(columnInfo.retailMaxRentPriceColKey, realmObjectSource.realmGet$retailMaxRentPrice());
        builder.addDouble(columnInfo.retailMaxSellPriceColKey, realmObjectSource.realmGet$retailMaxSellPrice());
        builder.addDouble(columnInfo.retailMinRentPriceColKey, realmObjectSource.realmGet$retailMinRentPrice());
        builder.addDouble(columnInfo.retailMinSellPriceColKey, realmObjectSource.realmGet$retailMinSellPrice());
        builder.addDate(columnInfo.updatedDateColKey, realmObjectSource.realmGet$updatedDate());
        builder.addDouble(columnInfo.wareHouseMaxRentPriceColKey, realmObjectSource.realmGet$wareHouseMaxRentPrice());
        builder.addDouble(columnInfo.wareHouseMaxSellPriceColKey, realmObjectSource.realmGet$wareHouseMaxSellPrice());
        builder.addDouble(columnInfo.wareHouseMinRentPriceColKey, realmObjectSource.realmGet$wareHouseMinRentPrice());
        builder.addDouble(columnInfo.wareHouseMinSellPriceColKey, realmObjectSource.realmGet$wareHouseMinSellPrice());

        // Create the underlying object and cache it
        UncheckedRow row = builder.createNewObject();
        // Wrapping goes through newProxyInstance, which refuses default values, so nothing run
        // during proxy construction overwrites the values the builder just wrote.
        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching after creation lets a later call with the same source within this operation
        // return this proxy instead of making a second row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row using native setters on the table pointer and returns the row's
     * object key. An object already managed by a Realm at the same path is not written again; its
     * existing key is returned instead. All writes pass false for the default flag, and values are
     * read through the proxy interface, so unmanaged instances and proxies from other Realms both
     * work.
     */
    public static long insert(Realm realm, LimitPricesWrapper object, Map<RealmModel,Long> cache) {
        // Frozen objects skip this shortcut and are always written as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same path means the same Realm file; in this single-object form the existing key is
            // returned without adding a cache entry.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LimitPricesWrapper.class);
        // The native table pointer is fetched once and reused by every setter below.
        long tableNativePtr = table.getNativePtr();
        // Column keys come from this Realm's schema, not from any proxy, so they match the table
        // being written.
        LimitPricesWrapperColumnInfo columnInfo = (LimitPricesWrapperColumnInfo) realm.getSchema().getColumnInfo(LimitPricesWrapper.class);
        // createRow adds a row and returns its key; the columns are then filled one at a time
        // below.
        long objKey = OsObject.createRow(table);
        // The key is cached under the source object before the fields are written.
        cache.put(object, objKey);
        // The trailing false marks each value as explicitly set rather than as a default.
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinSellPrice(), false);
        Date realmGet$updatedDate = ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$updatedDate();
        // A null date is skipped here, so the new row's updatedDate stays as createRow left it,
        // with no explicit setNull.
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinSellPrice(), false);
        return objKey;
    }

    /**
     * Bulk form of insert. Each object not yet seen is written, and every source's key is recorded
     * in cache. The table, pointer and column info are looked up once before the loop, and every
     * element must be a LimitPricesWrapper or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LimitPricesWrapper.class);
        long tableNativePtr = table.getNativePtr();
        LimitPricesWrapperColumnInfo columnInfo = (LimitPricesWrapperColumnInfo) realm.getSchema().getColumnInfo(LimitPricesWrapper.class);
        LimitPricesWrapper object = null;
        while (objects.hasNext()) {
            object = (LimitPricesWrapper) objects.next();
            // An object already in cache, because it appeared earlier in the iterator or was
            // written earlier with the same cache, is skipped, so duplicates yield one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // An object already stored in this Realm is only recorded under its existing key,
                // so callers can still map it to a row.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // From here each object gets a fresh row, filled the same way as in the single-object
            // insert.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinSellPrice(), false);
            Date realmGet$updatedDate = ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$updatedDate();
            // As in the single form, a null date is left unwritten.
            if (realmGet$updatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinSellPrice(), false);
        }
    }

    /**
     * Stores object and returns its row key. The schema declares no primary key, so there is no
     * existing row to match: an unmanaged object always gets a new row, just as with insert, and
     * only objects already in this Realm return their current key. The one difference from insert
     * is that a null updatedDate is written explicitly with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, LimitPricesWrapper object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Objects already managed by a Realm at this path keep their row and are not
            // rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LimitPricesWrapper.class);
        long tableNativePtr = table.getNativePtr();
        LimitPricesWrapperColumnInfo columnInfo = (LimitPricesWrapperColumnInfo) realm.getSchema().getColumnInfo(LimitPricesWrapper.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before any column is set, as in insert.
        cache.put(object, objKey);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.landMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinSellPrice(), false);
        Date realmGet$updatedDate = ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$updatedDate();
        // Both branches write the date column: a Date as its getTime() milliseconds, and null as
        // an explicit null.
        if (realmGet$updatedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateColKey, objKey, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxSellPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinRentPrice(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinSellPrice(), false);
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate with the same cache rules as the bulk insert: objects already
     * seen are skipped, managed ones are recorded under their existing key, and the rest go to new
     * rows with updatedDate always written, either as a timestamp or as null.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LimitPricesWrapper.class);
        long tableNativePtr = table.getNativePtr();
        LimitPricesWrapperColumnInfo columnInfo = (LimitPricesWrapperColumnInfo) realm.getSchema().getColumnInfo(LimitPricesWrapper.class);
        LimitPricesWrapper object = null;
        while (objects.hasNext()) {
            object = (LimitPricesWrapper) objects.next();
            // Skipping cached objects means an object listed twice in the iterator is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                // An object already in this Realm is recorded with its own key and left unchanged.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.appartmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$appartmentMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.houseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$houseMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.investmentMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$investmentMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.landMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$landMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.livingMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$livingMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.officeMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$officeMinSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.retailMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$retailMinSellPrice(), false);
            Date realmGet$updatedDate = ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$updatedDate();
            // Unlike the bulk insert, null is written explicitly rather than skipped.
            if (realmGet$updatedDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.updatedDateColKey, objKey, realmGet$updatedDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.updatedDateColKey, objKey, false);
            }
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMaxSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMaxSellPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinRentPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinRentPrice(), false);
            Table.nativeSetDouble(tableNativePtr, columnInfo.wareHouseMinSellPriceColKey, objKey, ((com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface)object).realmGet$wareHouseMinSellPrice(), false);
        }
    }

    /**
     * Builds an unmanaged LimitPricesWrapper holding realmObject's values. currentDepth and
     * maxDepth bound the copy: a null source or a depth beyond maxDepth returns null, so with
     * maxDepth 0 a call at depth 0 copies and one at depth 1 returns null. cache is keyed by the
     * managed source, so repeated sources share one unmanaged copy.
     */
    public static LimitPricesWrapper createDetachedCopy(LimitPricesWrapper realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LimitPricesWrapper unmanagedObject;
        // First time this source is seen: create the copy and remember it together with the depth
        // at which it was reached.
        if (cachedObject == null) {
            unmanagedObject = new LimitPricesWrapper();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so that copy is returned
                // without refilling; for example, first seen at depth 1 and met again at depth 2.
                return (LimitPricesWrapper) cachedObject.object;
            }
            // Met at a shallower depth than before, for example depth 1 after depth 2. The same
            // instance is kept so earlier references stay valid, minDepth is lowered, and the
            // fields are refilled below.
            unmanagedObject = (LimitPricesWrapper) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Casting the plain model instance to the proxy interface works only because
        // LimitPricesWrapper itself implements it.
        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface unmanagedCopy = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface) unmanagedObject;
        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface realmSource = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxyInterface) realmObject;
        // Values are read from the managed source and set on the unmanaged copy one property at a
        // time; every property is a double or a Date, so nothing recurses deeper.
        unmanagedCopy.realmSet$appartmentMaxRentPrice(realmSource.realmGet$appartmentMaxRentPrice());
        unmanagedCopy.realmSet$appartmentMaxSellPrice(realmSource.realmGet$appartmentMaxSellPrice());
        unmanagedCopy.realmSet$appartmentMinRentPrice(realmSource.realmGet$appartmentMinRentPrice());
        unmanagedCopy.realmSet$appartmentMinSellPrice(realmSource.realmGet$appartmentMinSellPrice());
        unmanagedCopy.realmSet$houseMaxRentPrice(realmSource.realmGet$houseMaxRentPrice());
        unmanagedCopy.realmSet$houseMaxSellPrice(realmSource.realmGet$houseMaxSellPrice());
        unmanagedCopy.realmSet$houseMinRentPrice(realmSource.realmGet$houseMinRentPrice());
        unmanagedCopy.realmSet$houseMinSellPrice(realmSource.realmGet$houseMinSellPrice());
        unmanagedCopy.realmSet$investmentMaxRentPrice(realmSource.realmGet$investmentMaxRentPrice());
        unmanagedCopy.realmSet$investmentMaxSellPrice(realmSource.realmGet$investmentMaxSellPrice());
        unmanagedCopy.realmSet$investmentMinRentPrice(realmSource.realmGet$investmentMinRentPrice());
        unmanagedCopy.realmSet$investmentMinSellPrice(realmSource.realmGet$investmentMinSellPrice());
        unmanagedCopy.realmSet$landMaxRentPrice(realmSource.realmGet$landMaxRentPrice());
        unmanagedCopy.realmSet$landMaxSellPrice(realmSource.realmGet$landMaxSellPrice());
        unmanagedCopy.realmSet$landMinRentPrice(realmSource.realmGet$landMinRentPrice());
        unmanagedCopy.realmSet$landMinSellPrice(realmSource.realmGet$landMinSellPrice());
        unmanagedCopy.realmSet$livingMaxRentPrice(realmSource.realmGet$livingMaxRentPrice());
        unmanagedCopy.realmSet$livingMaxSellPrice(realmSource.realmGet$livingMaxSellPrice());
        unmanagedCopy.realmSet$livingMinRentPrice(realmSource.realmGet$livingMinRentPrice());
        unmanagedCopy.realmSet$livingMinSellPrice(realmSource.realmGet$livingMinSellPrice());
        unmanagedCopy.realmSet$officeMaxRentPrice(realmSource.realmGet$officeMaxRentPrice());
        unmanagedCopy.realmSet$officeMaxSellPrice(realmSource.realmGet$officeMaxSellPrice());
        unmanagedCopy.realmSet$officeMinRentPrice(realmSource.realmGet$officeMinRentPrice());
        unmanagedCopy.realmSet$officeMinSellPrice(realmSource.realmGet$officeMinSellPrice());
        unmanagedCopy.realmSet$retailMaxRentPrice(realmSource.realmGet$retailMaxRentPrice());
        unmanagedCopy.realmSet$retailMaxSellPrice(realmSource.realmGet$retailMaxSellPrice());
        unmanagedCopy.realmSet$retailMinRentPrice(realmSource.realmGet$retailMinRentPrice());
        unmanagedCopy.realmSet$retailMinSellPrice(realmSource.realmGet$retailMinSellPrice());
        unmanagedCopy.realmSet$updatedDate(realmSource.realmGet$updatedDate());
        unmanagedCopy.realmSet$wareHouseMaxRentPrice(realmSource.realmGet$wareHouseMaxRentPrice());
        unmanagedCopy.realmSet$wareHouseMaxSellPrice(realmSource.realmGet$wareHouseMaxSellPrice());
        unmanagedCopy.realmSet$wareHouseMinRentPrice(realmSource.realmGet$wareHouseMinRentPrice());
        unmanagedCopy.realmSet$wareHouseMinSellPrice(realmSource.realmGet$wareHouseMinSellPrice());

        // The returned object belongs to no Realm, so later changes to it do not reach the row it
        // came from.
        return unmanagedObject;
    }

    /**
     * Lists all 33 properties in schema order as {name:value} pairs joined by commas, for example
     * LimitPricesWrapper =
     * proxy[{appartmentMaxRentPrice:1500.0},{appartmentMaxSellPrice:0.0},...]. For an invalid
     * object, such as one deleted or belonging to a closed Realm, it returns Invalid object
     * instead of letting the getters throw.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // This check runs before any getter, so toString on a dead proxy never reaches
        // checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LimitPricesWrapper = proxy[");
        stringBuilder.append("{appartmentMaxRentPrice:");
        stringBuilder.append(realmGet$appartmentMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appartmentMaxSellPrice:");
        stringBuilder.append(realmGet$appartmentMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appartmentMinRentPrice:");
        stringBuilder.append(realmGet$appartmentMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appartmentMinSellPrice:");
        stringBuilder.append(realmGet$appartmentMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{houseMaxRentPrice:");
        stringBuilder.append(realmGet$houseMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{houseMaxSellPrice:");
        stringBuilder.append(realmGet$houseMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{houseMinRentPrice:");
        stringBuilder.append(realmGet$houseMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{houseMinSellPrice:");
        stringBuilder.append(realmGet$houseMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{investmentMaxRentPrice:");
        stringBuilder.append(realmGet$investmentMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{investmentMaxSellPrice:");
        stringBuilder.append(realmGet$investmentMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{investmentMinRentPrice:");
        stringBuilder.append(realmGet$investmentMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{investmentMinSellPrice:");
        stringBuilder.append(realmGet$investmentMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landMaxRentPrice:");
        stringBuilder.append(realmGet$landMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landMaxSellPrice:");
        stringBuilder.append(realmGet$landMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landMinRentPrice:");
        stringBuilder.append(realmGet$landMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{landMinSellPrice:");
        stringBuilder.append(realmGet$landMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livingMaxRentPrice:");
        stringBuilder.append(realmGet$livingMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livingMaxSellPrice:");
        stringBuilder.append(realmGet$livingMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livingMinRentPrice:");
        stringBuilder.append(realmGet$livingMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{livingMinSellPrice:");
        stringBuilder.append(realmGet$livingMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeMaxRentPrice:");
        stringBuilder.append(realmGet$officeMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeMaxSellPrice:");
        stringBuilder.append(realmGet$officeMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeMinRentPrice:");
        stringBuilder.append(realmGet$officeMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{officeMinSellPrice:");
        stringBuilder.append(realmGet$officeMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailMaxRentPrice:");
        stringBuilder.append(realmGet$retailMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailMaxSellPrice:");
        stringBuilder.append(realmGet$retailMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailMinRentPrice:");
        stringBuilder.append(realmGet$retailMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{retailMinSellPrice:");
        stringBuilder.append(realmGet$retailMinSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updatedDate:");
        // A null date prints as the text null; otherwise the getter runs a second time and the
        // Date's own toString is appended.
        stringBuilder.append(realmGet$updatedDate() != null ? realmGet$updatedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wareHouseMaxRentPrice:");
        stringBuilder.append(realmGet$wareHouseMaxRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wareHouseMaxSellPrice:");
        stringBuilder.append(realmGet$wareHouseMaxSellPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wareHouseMinRentPrice:");
        stringBuilder.append(realmGet$wareHouseMinRentPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wareHouseMinSellPrice:");
        stringBuilder.append(realmGet$wareHouseMinSellPrice());
        stringBuilder.append("}");
        // The closing bracket follows the last pair with no trailing comma, since each comma is
        // added only between pairs.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm helpers access to the binding; the static copy and insert methods read it to
     * find which Realm and row an object belongs to.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: Realm path, table name and object key,
     * combined with the 31-multiplier scheme starting from 17. Two proxies for the same row hash
     * alike even if a price changed between the calls, which keeps the hash stable while the
     * object sits in a hash-based collection.
     */
    @Override
    public int hashCode() {
        // Uses proxyState without a null check, so this works only on a proxy already bound to a
        // Realm and row.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5 ^ 0 = 5, while key 4294967297 (2^32 +
        // 1) gives (2^32 + 1) ^ 1 = 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only if both are of this proxy class and point to the same object key
     * in a same-named table, in Realms with the same path, the same frozen state and the same
     * version. Field values are never compared, and a proxy never equals an unmanaged
     * LimitPricesWrapper, because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy aLimitPricesWrapper = (com_cyteza_globalmls_old_db_model_LimitPricesWrapperRealmProxy)o;

        BaseRealm otherRealm = aLimitPricesWrapper.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as a match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy for the same row are not equal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version must also match, so two frozen proxies taken at different versions compare
        // unequal even for the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLimitPricesWrapper.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Only the object key is left to compare once Realm and table match; equal keys mean the
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aLimitPricesWrapper.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the same class name string used by the schema builder, the ColumnInfo lookup and
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "LimitPricesWrapper";
    }

    /**
     * Exposes the internal class name as a compile-time constant, equal to the name under which
     * createExpectedObjectSchemaInfo declares the table.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LimitPricesWrapper";
    }
}
