/*
 * Stand-in for the realtime database SDK's value listener.
 */
package com.google.firebase.database;

public interface p_2 {
    /** The data at the reference. */
    void a(a_2 snapshot);

    /** The read failed. */
    void a(b_2 error);
}
