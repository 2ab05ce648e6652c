package com.xiaomi.gamecenter.sdk;

/** Stand-in for Xiaomi's game SDK: its callback. */
public interface OnExitListner {
    void onExit(int code);
}
