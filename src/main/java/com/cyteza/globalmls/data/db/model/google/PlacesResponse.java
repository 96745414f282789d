/*
 * Maps a places lookup reply read with Gson, keyed by the "status" and "results" JSON names, and
 * picks the one result that best stands for an address. getStreetAddress walks a fixed list of
 * place types from most to least specific and asks getStringFormattedByType for the first result
 * tagged with each type. The first type found anywhere in the list wins, whatever the order of the
 * results.
 */
package com.cyteza.globalmls.data.db.model.google;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlacesResponse {

    @SerializedName("status")
    private String status;
    @SerializedName("results")
    private List<Result> results = null;

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the first result typed "street_address", else the first of
     * "administrative_area_level_5" down to "administrative_area_level_1", else null. For results
     * [A: locality, B: administrative_area_level_2, C: administrative_area_level_1], levels 5 to 3
     * find nothing, so B is returned ahead of C. A result typed only as locality is never chosen,
     * and status is not consulted.
     */
    public Result getStreetAddress() {
        if (results == null || results.size() == 0) {
            return null;
        }
        Result street_address = getStringFormattedByType("street_address");
        if (street_address != null) {
            return street_address;
        } else {
            Result administrative_area_level_5 = getStringFormattedByType("administrative_area_level_5");
            if (administrative_area_level_5 != null) {
                return administrative_area_level_5;
            } else {
                Result administrative_area_level_4 = getStringFormattedByType("administrative_area_level_4");
                if (administrative_area_level_4 != null) {
                    return administrative_area_level_4;
                } else {
                    Result administrative_area_level_3 = getStringFormattedByType("administrative_area_level_3");
                    if (administrative_area_level_3 != null) {
                        return administrative_area_level_3;
                    } else {
                        Result administrative_area_level_2 = getStringFormattedByType("administrative_area_level_2");
                        if (administrative_area_level_2 != null) {
                            return administrative_area_level_2;
                        } else {
                            Result administrative_area_level_1 = getStringFormattedByType("administrative_area_level_1");
                            if (administrative_area_level_1 != null) {
                                return administrative_area_level_1;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * Scans in list order and returns the first result whose type list contains the given string.
     * Each result's getTypes() must be non-null or the scan throws NullPointerException, and
     * results must already have been checked for null.
     */
    private Result getStringFormattedByType(String type) {
        for (Result item : results) {
            if (item.getTypes().contains(type)) {
                return item;
            }
        }
        return null;
    }

}
