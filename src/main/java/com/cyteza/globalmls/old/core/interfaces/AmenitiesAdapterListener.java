/*
 * Callback that reports an amenity, named by its text, being switched on or off.
 */
package com.cyteza.globalmls.old.core.interfaces;

public interface AmenitiesAdapterListener {
    void onCheckAmenity(String text, boolean isActive);
}
