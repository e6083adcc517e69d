// Replacement for the LitePreferences library (not served by any registry here): a map of Prefs kept
// in memory and written through to the SharedPreferences file of the name given to initFromMap.
package com.duanze.litepreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.duanze.litepreferences.model.Pref;

import java.util.HashMap;
import java.util.Map;

public class LitePrefs {

    private static final Map<String, Pref> prefs = new HashMap<>();
    private static SharedPreferences file;

    /** Loads what the file holds, then sets each of the given prefs over it. */
    public static synchronized void initFromMap(Context context, String name, Map<String, Pref> map) {
        file = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs.clear();
        for (Map.Entry<String, ?> stored : file.getAll().entrySet()) {
            prefs.put(stored.getKey(), new Pref(stored.getKey(), stored.getValue()));
        }
        for (Map.Entry<String, Pref> entry : map.entrySet()) {
            putToMap(entry.getKey(), entry.getValue());
        }
    }

    public static synchronized void putToMap(String key, Pref pref) {
        prefs.put(key, pref);
        SharedPreferences.Editor editor = file.edit();
        if (pref.value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) pref.value);
        } else {
            editor.putString(key, String.valueOf(pref.value));
        }
        editor.apply();
    }

    /** A copy, so that callers may remove entries while they walk it. */
    public static synchronized Map<String, Pref> getPrefsMap() {
        return new HashMap<>(prefs);
    }

    public static synchronized String getString(String key) {
        Pref pref = prefs.get(key);
        return pref == null || pref.value == null ? null : String.valueOf(pref.value);
    }

    public static synchronized void remove(String key) {
        prefs.remove(key);
        file.edit().remove(key).apply();
    }
}
