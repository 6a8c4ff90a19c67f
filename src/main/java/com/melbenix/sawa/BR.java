/*
 * Holds the data-binding property ids; here only _all, valued 0.
 */
package com.melbenix.sawa;

public class BR {
    public static final int _all = 0;
}
