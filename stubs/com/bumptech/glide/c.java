// Stand-in for the database client's Utilities.hardAssert, shrunk into this class name.
package com.bumptech.glide;

public class c {
    public static void g(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("hardAssert failed: " + message);
        }
    }
}
