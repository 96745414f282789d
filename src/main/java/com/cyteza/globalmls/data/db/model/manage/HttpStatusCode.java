/*
 * Integer constants for HTTP status codes: the standard 200, 204, 400, 403 and 500, plus 470–472,
 * which HTTP does not define and which carry app-specific outcomes.
 */
package com.cyteza.globalmls.data.db.model.manage;

public class HttpStatusCode {

    public static final int OK = 200;
    public static final int NO_CONTENT = 204;
    public static final int BAD_REQUEST = 400;
    public static final int FORBIDDEN = 403;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int ALREADY_EXISTS = 470;
    public static final int NOT_EXISTS = 471;
    public static final int INCORRECT_PASS = 472;
}
