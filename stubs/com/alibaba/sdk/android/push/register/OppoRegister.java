// Stand-in for the push SDK's Oppo channel: the phone's push service can't be had here, so it logs
// what it registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        Log.i("OppoRegister", "registered " + context.getPackageName() + " " + appKey + " " + appSecret);
    }
}
