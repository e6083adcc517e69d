// Stand-in for the uzmap app engine's AppInfo: the features of the app config, filled by the host.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.HashMap;
import java.util.Map;

public class AppInfo {

    private final Map<String, Map<String, String>> features = new HashMap<>();

    /** The host's part: one param of one feature, as config.xml gives it. */
    public void putFeatureValue(String feature, String param, String value) {
        features.computeIfAbsent(feature, f -> new HashMap<>()).put(param, value);
    }

    /** That param of that feature, or null when the config has none. */
    public String getFeatureValue(String feature, String param) {
        Map<String, String> params = features.get(feature);
        return params == null ? null : params.get(param);
    }
}
