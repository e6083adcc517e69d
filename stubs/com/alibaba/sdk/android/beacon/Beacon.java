// Stand-in for the SDK's Beacon config client: an update it publishes reaches every listener.
package com.alibaba.sdk.android.beacon;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Beacon {

    public interface OnUpdateListener {
        void onUpdate(List<Config> list);
    }

    public static class Config {
        public final String key;
        public final String value;

        public Config(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    private static final List<OnUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static void addUpdateListener(OnUpdateListener listener) {
        listeners.add(listener);
    }

    /** The config server's part: one update, handed to every listener. */
    public static void publish(List<Config> update) {
        for (OnUpdateListener listener : listeners) {
            listener.onUpdate(update);
        }
    }
}
