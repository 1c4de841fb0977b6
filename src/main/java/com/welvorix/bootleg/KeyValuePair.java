/*
 * Holds a name string and a value string, set only by the two-argument constructor. The empty
 * constructor leaves both null.
 */
package com.welvorix.bootleg;

public class KeyValuePair {
    private String name;
    private String value;

    public KeyValuePair() {
    }

    public KeyValuePair(String n, String v) {
        name = n;
        value = v;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
