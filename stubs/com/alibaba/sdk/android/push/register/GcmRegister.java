// Stand-in for the push SDK's GCM channel: the phone's push service can't be had here, so it logs
// what it registered.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.util.Log;

public class GcmRegister {

    public static void register(Context context, String sendId, String applicationId) {
        Log.i("GcmRegister", "registered " + context.getPackageName() + " " + sendId + " " + applicationId);
    }
}
