/*
 * Login result: a success has code 0 and the server's data in msg, and a failure keeps the
 * caller's code and message.
 */
package com.brilerix.fxcenter.core.open.event;

public class OLoginEv extends OEvent {
    private OLoginEv(int code, String msg) {
        super(code, msg);
    }

    public static OLoginEv getSucc(String data) {
        return new OLoginEv(0, data);
    }

    public static OLoginEv getFail(int code, String msg) {
        return new OLoginEv(code, msg);
    }
}
