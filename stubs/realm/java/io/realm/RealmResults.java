/*
 * Stand-in for Realm Java's io.realm.RealmResults (see Realm): the rows a query matched, as they
 * were when it ran.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> rows;

    RealmResults(Realm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes every matched row from the Realm; false when there was none. */
    public boolean deleteAllFromRealm() {
        realm.store.checkWrite();
        for (E row : rows) realm.store.remove(row);
        boolean deleted = !rows.isEmpty();
        rows.clear();
        return deleted;
    }
}
