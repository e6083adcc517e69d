// Stand-in for the push SDK's CloudPushService. The SDK's servers can't be had here: registration
// checks the AppKey and AppSecret and answers with this install's device id, and pushes come in
// through deliver, the push channel's part, which hands them to the class set by setPushIntentService.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.UUID;

public class CloudPushService {

    private final Context context;
    private Class<? extends AliyunMessageIntentService> pushIntentService;

    public CloudPushService(Context context) {
        this.context = context;
    }

    /** Registers with the AppKey and AppSecret of the manifest's meta-data. */
    public void register(Context context, CommonCallback callback) throws PackageManager.NameNotFoundException {
        Bundle meta = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        meta = meta == null ? Bundle.EMPTY : meta;
        register(context, meta.getString("com.alibaba.app.appkey"), meta.getString("com.alibaba.app.appsecret"), callback);
    }

    public void register(Context context, String appKey, String appSecret, CommonCallback callback) {
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onFailed("APPKEY_MISSING", "both an AppKey and an AppSecret are needed");
            return;
        }
        SharedPreferences install = context.getSharedPreferences("push_install", Context.MODE_PRIVATE);
        if (!install.contains("deviceId")) {
            install.edit().putString("deviceId", UUID.randomUUID().toString()).apply();
        }
        // A random UUID made on first registration; the real SDK's id comes from its servers
        // instead.
        callback.onSuccess(install.getString("deviceId", null));
    }

    public void setPushIntentService(Class<? extends AliyunMessageIntentService> service) {
        pushIntentService = service;
    }

    /** The push channel's part: starts the push intent service with one push. */
    public void deliver(Intent push) {
        context.startService(new Intent(push).setClass(context, pushIntentService));
    }
}
