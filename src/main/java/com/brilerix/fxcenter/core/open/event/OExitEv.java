/*
 * Exit result; only a success, with code 0 and an empty message, can be made.
 */
package com.brilerix.fxcenter.core.open.event;

public class OExitEv extends OEvent {
    private OExitEv(int code, String msg) {
        super(code, msg);
    }

    public static OExitEv getSucc() {
        return new OExitEv(0, "");
    }
}
