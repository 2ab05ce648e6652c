package com.bytedance.applog.game;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for ByteDance's analytics: keeps each event with its arguments. */
public class GameReportHelper {
    /**
     * Events only land in this list here, while the real helper sends them through AppLog.
     */
    public static final List<String> events = new ArrayList<>();

    public static void onEventLogin(String method, boolean success) {
        events.add("login " + method + " " + success);
    }

    public static void onEventRegister(String method, boolean success) {
        events.add("register " + method + " " + success);
    }

    public static void onEventPurchase(String type, String name, String id, int num, String channel, String currency, boolean success, int amount) {
        events.add("purchase " + Arrays.asList(type, name, id, num, channel, currency, success, amount));
    }

    public static void onEventCreateGameRole(String roleId) {
        events.add("role " + roleId);
    }
}
