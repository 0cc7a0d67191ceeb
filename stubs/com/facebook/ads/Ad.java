/*
 * Stand-in for the second ad SDK's ad.
 */
package com.facebook.ads;

public interface Ad {
}
