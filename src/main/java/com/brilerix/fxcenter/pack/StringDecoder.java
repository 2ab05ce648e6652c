/*
 * decode reads neither array and returns the same value on every call.
 */
package com.brilerix.fxcenter.pack;

/** Placeholder that decodes nothing: the code's hidden strings stay hidden. */
public class StringDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
