/*
 * Stand-in for Realm Java's io.realm.RealmList (see Realm): a list field of a stored object. Here a
 * plain list, copied element by element when its owner is copied into or out of a Realm.
 */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
