// Stand-in for the uzmap engine's WeChat module Util: the app's WeChat app id.
package com.uzmap.pkg.uzmodules.uzWx.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Util {

    /** The manifest's "wx_appid" meta-data, or null when the app has none. */
    public static String getAppId(Context context) {
        try {
            return context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("wx_appid");
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            return null;
        }
    }
}
