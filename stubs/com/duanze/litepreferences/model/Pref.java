// Replacement for the LitePreferences library's Pref (not served by any registry here): one key and its value.
package com.duanze.litepreferences.model;

public class Pref {

    public String key;
    public Object value;

    public Pref(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
