package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/** Stand-in for Xiaomi's game SDK: its callback. */
public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo user);
}
