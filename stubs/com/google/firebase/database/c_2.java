/*
 * Stand-in for the realtime database SDK's exception.
 */
package com.google.firebase.database;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
