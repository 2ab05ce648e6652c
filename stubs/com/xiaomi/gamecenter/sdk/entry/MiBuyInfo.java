package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for Xiaomi's game SDK: an order to pay. */
public class MiBuyInfo {
    public String cpOrderId;
    public int amount;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setCpUserInfo(String cpUserInfo) {
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
