// Stand-in for the push SDK's Xiaomi channel: the phone's push service can't be had here, so it logs
// what it registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class MiPushRegister {

    public static void register(Context context, String appId, String appKey) {
        Log.i("MiPushRegister", "registered " + context.getPackageName() + " " + appId + " " + appKey);
    }
}
