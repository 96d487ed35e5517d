// Stand-in for AppLovin MAX's MaxError: why a load failed.
package com.applovin.mediation;

public final class MaxError {
    private final int code;
    private final String message;

    /** Code 204 is MAX's "no fill", the answer to every load here. */
    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
