/*
 * Init result; only a success, with code 0 and an empty message, can be made.
 */
package com.brilerix.fxcenter.core.open.event;

public class OInitEv extends OEvent {
    private OInitEv(int code, String msg) {
        super(code, msg);
    }

    public static OInitEv getSucc() {
        return new OInitEv(0, "");
    }
}
