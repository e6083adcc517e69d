/*
 * Hooks into app startup as an application delegate, with empty activity hooks. Startup seeds the
 * stored registration state, creates a notification channel on Android 8 and later, then registers
 * with the cloud push service and with each vendor channel whose keys are configured. Every
 * setting is a feature value read under the "aliPush" module from AppInfo. The shared callback
 * writes its outcome into the same "registerFlag" and "registerErrorCode" entries that startup
 * seeds, so seeding has to run before registration.
 */
package com.dorrobex.alipush;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.GcmRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;
import com.duanze.litepreferences.LitePrefs;
import com.duanze.litepreferences.model.Pref;
import com.uzmap.pkg.uzapp.UZApplication;
import com.uzmap.pkg.uzcore.UZCoreUtil;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

import java.util.HashMap;
import java.util.Map;

public class XhPushDelegate extends ApplicationDelegate {
    /**
     * Module name used by every getFeatureValue call below; all config keys are looked up under
     * it.
     */
    private static String modulename = "aliPush";
    /**
     * Name of the LitePrefs store that holds the registration state map.
     */
    private static String RegisterMessageKey = "RegisterMessage";

    /**
     * Single callback for cloud push registration; initCloudChannel also calls onFailed itself
     * when register throws, so both failure paths write the same two keys.
     */
    private CommonCallback commonCallback = new CommonCallback() {

        @Override
        public void onSuccess(String response) {
            // Success updates only the flag; registerErrorCode keeps its earlier value, e.g. "-2"
            // from seeding.
            LitePrefs.putToMap("registerFlag", new Pref("registerFlag", true));
            Log.i("XhPushDelegate", "init cloudchannel success");
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            // Error code is either the push SDK's code or, from initCloudChannel's catch, the
            // exception's simple class name such as "IllegalStateException".
            LitePrefs.putToMap("registerFlag", new Pref("registerFlag", false));
            LitePrefs.putToMap("registerErrorCode", new Pref("registerErrorCode", errorCode));

            Log.e("XhPushDelegate", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
        }

    };

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        // Values seen before any callback fires: flag false and error code "-2".
        Map<String, Pref> map = new HashMap<String, Pref>();
        map.put("registerFlag", new Pref("registerFlag", false));
        map.put("registerErrorCode", new Pref("registerErrorCode", "-2"));
        // Must come before initCloudChannel, because the callback writes into this store through
        // putToMap.
        LitePrefs.initFromMap(context, RegisterMessageKey, map);
        createNotificationChannel(context,appInfo);
        // An exception escaping initCloudChannel is printed and swallowed so app creation goes on,
        // but any vendor registrations after the failing call are skipped.
        try {
            initCloudChannel(context, appInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResume(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityPause(Activity activity, AppInfo appInfo) {

    }

    @Override
    public void onActivityFinish(Activity activity, AppInfo appInfo) {

    }

    @Override
    public boolean supportMulti() {
        return true;
    }

    private void initCloudChannel(Context context, AppInfo appInfo) {
        String AppKey = appInfo.getFeatureValue(modulename, "AppKey_Android");
        String AppSecret = appInfo.getFeatureValue(modulename, "AppSecret_Android");

        // Factory init has to come first, before getCloudPushService is called.
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        // Exceptions from either register overload go to onFailed instead of propagating, so the
        // vendor registrations below still run.
        try {
            // init service
            if (TextUtils.isEmpty(AppKey) || TextUtils.isEmpty(AppSecret)) {
                // 如果在config.xml中没有配置
                pushService.register(context, commonCallback);
            } else {
                // Used only when both the key and the secret are non-empty; if either is missing,
                // the two-argument overload runs instead.
                pushService.register(context, AppKey, AppSecret, commonCallback);
            }
        } catch (Exception ex) {
            commonCallback.onFailed(ex.getClass().getSimpleName(), ex.getMessage());
        }
        // Registers MyMessageIntentService as the push intent service, after the register call.
        pushService.setPushIntentService(MyMessageIntentService.class);
        String XmAppID = appInfo.getFeatureValue(modulename, "XmAppID");
        String XmAppKey = appInfo.getFeatureValue(modulename, "XmAppKey");
        // Each vendor channel registers only when both of its values are non-empty. Huawei and
        // Vivo register unconditionally and receive UZApplication.instance() rather than the
        // passed context.
        if (!TextUtils.isEmpty(XmAppID) && !TextUtils.isEmpty(XmAppKey)) {
            MiPushRegister.register(context, XmAppID, XmAppKey);
        }

        HuaWeiRegister.register(UZApplication.instance());

        String sendId = appInfo.getFeatureValue(modulename, "sendId");
        String applicationId = appInfo.getFeatureValue(modulename, "applicationId");
        if (!TextUtils.isEmpty(sendId) && !TextUtils.isEmpty(applicationId)) {
            GcmRegister.register(context, sendId, applicationId);
        }

        String OppoAppKey = appInfo.getFeatureValue(modulename, "OppoAppKey");
        String OppoAppSecret = appInfo.getFeatureValue(modulename, "OppoAppSecret");
        if (!TextUtils.isEmpty(OppoAppKey) && !TextUtils.isEmpty(OppoAppSecret)) {
            OppoRegister.register(context, OppoAppKey, OppoAppSecret);
        }

        String MeizuAppId = appInfo.getFeatureValue(modulename, "MeizuAppId");
        String MeizuAppKey = appInfo.getFeatureValue(modulename, "MeizuAppKey");
        if (!TextUtils.isEmpty(MeizuAppId) && !TextUtils.isEmpty(MeizuAppKey)) {
            MeizuRegister.register(UZApplication.instance(), MeizuAppId, MeizuAppKey);
        }
        VivoRegister.register(UZApplication.instance());

    }

    private void createNotificationChannel(Context context, AppInfo appInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = appInfo.getFeatureValue(modulename, "channelId");
            String channelName = appInfo.getFeatureValue(modulename, "channelName");
            String channelDes = appInfo.getFeatureValue(modulename, "channelDes");
            String enableLights = appInfo.getFeatureValue(modulename, "enableLights");
            String enableVibration = appInfo.getFeatureValue(modulename, "enableVibration");

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Defaults: channel id "1" and the app's name as the channel name.
            channelId = TextUtils.isEmpty(channelId) ? "1" : channelId;
            channelName = TextUtils.isEmpty(channelName) ? UZCoreUtil.getAppName() : channelName;
            // Importance is fixed at high and is not configurable.
            NotificationChannel mChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            if (!TextUtils.isEmpty(channelDes)) {
                mChannel.setDescription(channelDes);
            }
            // Any non-empty value other than exactly "true" (e.g. "TRUE") disables lights. An
            // empty value leaves the channel default. The red light colour is set whenever the key
            // is present, even when lights are disabled.
            if (!TextUtils.isEmpty(enableLights)) {
                if ("true".equals(enableLights)) {
                    mChannel.enableLights(true);
                } else {
                    mChannel.enableLights(false);
                }
                mChannel.setLightColor(Color.RED);
            }
            // Same rule as lights: only the exact string "true" enables vibration, and an empty
            // value leaves the default.
            if (!TextUtils.isEmpty(enableVibration)) {
                if ("true".equals(enableVibration)) {
                    mChannel.enableVibration(true);
                } else {
                    mChannel.enableVibration(false);
                }
            }

            // Runs on every app start; Android treats an existing channel id as an update of its
            // name and description.
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
