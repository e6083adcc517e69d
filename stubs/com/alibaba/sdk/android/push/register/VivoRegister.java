// Stand-in for the push SDK's Vivo channel: the phone's push service can't be had here, so it logs
// what it registered.
package com.alibaba.sdk.android.push.register;

import android.app.Application;
import android.util.Log;

public class VivoRegister {

    public static void register(Application application) {
        Log.i("VivoRegister", "registered " + application.getPackageName());
    }
}
