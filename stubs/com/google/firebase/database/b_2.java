/*
 * Stand-in for the realtime database SDK's error.
 */
package com.google.firebase.database;

public class b_2 {
    private final String message;

    b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
