/*
 * Result code plus message for Bus events; every subclass uses 0 for success.
 */
package com.brilerix.fxcenter.core.open.event;

public class OEvent {
    public final int code;
    public final String msg;

    protected OEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
