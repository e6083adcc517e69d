// Stand-in for the uzmap app engine's UZCoreUtil: only the app-name lookup the module calls.
package com.uzmap.pkg.uzcore;

import com.uzmap.pkg.uzapp.UZApplication;

public class UZCoreUtil {

    /** The app's label from the manifest. */
    public static String getAppName() {
        UZApplication app = UZApplication.instance();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
