/*
 * Pay result with fixed codes: 0 for success and 1 for any failure, each with a message.
 */
package com.brilerix.fxcenter.core.open.event;

public class OPayEv extends OEvent {
    private OPayEv(int code, String msg) {
        super(code, msg);
    }

    public static OPayEv getSucc(String msg) {
        return new OPayEv(0, msg);
    }

    public static OPayEv getFail(String msg) {
        return new OPayEv(1, msg);
    }
}
