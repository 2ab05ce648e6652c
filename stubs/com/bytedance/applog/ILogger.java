package com.bytedance.applog;

/** Stand-in for ByteDance's analytics: its log callback. */
public interface ILogger {
    void log(String s, Throwable throwable);
}
