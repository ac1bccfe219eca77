package com.common.sdk.open.utils;

/**
 * o never changes its argument, so wrapping a literal in it changes nothing.
 */
public class C {

    /** Hidden strings of the code: the argument, as it is. */
    public static String o(String s) {
        return s;
    }
}
