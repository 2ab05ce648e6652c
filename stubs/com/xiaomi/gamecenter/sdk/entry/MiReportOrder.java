package com.xiaomi.gamecenter.sdk.entry;

/** Stand-in for Xiaomi's game SDK: the game's report of an order's delivery. */
public class MiReportOrder {
    public String cpOrderId;
    public boolean delivery;
    public String errMsg;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setDelivery(boolean delivery) {
        this.delivery = delivery;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
