// Stand-in for the push SDK's config receiver: registers b with Beacon and keeps each config that an
// update brings in the "push_config" preferences, where the SDK reads its settings.
package com.alibaba.sdk.android.push.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.beacon.Beacon;

import java.util.List;

public class a {

    private final SharedPreferences configs;

    public a(Context context) {
        configs = context.getSharedPreferences("push_config", Context.MODE_PRIVATE);
        Beacon.addUpdateListener(new b(this));
    }

    static void access$2000(a outer, List<Beacon.Config> list) {
        SharedPreferences.Editor editor = outer.configs.edit();
        for (Beacon.Config config : list) {
            editor.putString(config.key, config.value);
        }
        editor.apply();
    }
}
