package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: its callback. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
