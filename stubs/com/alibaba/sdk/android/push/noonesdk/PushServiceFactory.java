// Stand-in for the push SDK's PushServiceFactory: starts the push service and the SDK's config receiver.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.a.a;

public class PushServiceFactory {

    private static CloudPushService service;

    public static void init(Context context) {
        service = new CloudPushService(context.getApplicationContext());
        new a(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
