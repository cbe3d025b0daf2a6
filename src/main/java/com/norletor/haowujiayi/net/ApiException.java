/*
 * Carries the envelope code from ApiClient's converter to ApiObserver, which picks the callback by
 * comparing it with the constants below.
 */
package com.norletor.haowujiayi.net;

/**
 * A server answer whose code is not 200.
 */
public class ApiException extends RuntimeException {
    public static final int TOKEN_INVALID = 401;
    /** The code of an answer that carries no data. */
    public static final int NO_DATA = 204;
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
