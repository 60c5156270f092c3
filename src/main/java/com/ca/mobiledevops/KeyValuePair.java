/*
 * Mutable pair of two strings, stored as passed to the constructor.
 */
package com.ca.mobiledevops;

final class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String k, String v) {
        this.key = k;
        this.value = v;
    }
}
