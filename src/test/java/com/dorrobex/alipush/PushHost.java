package com.dorrobex.alipush;

import static org.robolectric.Shadows.shadowOf;

import android.app.IntentService;
import android.content.Intent;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.uzmap.pkg.uzapp.UZApplication;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** Plays the app engine, JS and the push channel for the tests. */
public final class PushHost {

    /** A JS callback: keeps what JS receives. */
    public static final class Js extends UZModuleContext {
        /**
         * Keeps every success result in call order. The delete flag is ignored.
         */
        public final List<JSONObject> received = new ArrayList<>();

        @Override
        public void success(JSONObject ret, boolean delete) {
            received.add(ret);
        }
    }

    private PushHost() {
    }

    /** Starts the module as the engine does at app start, with "aliPush" params given as name, value pairs. */
    static void start(String... params) throws Exception {
        AppInfo appInfo = new AppInfo();
        // params must come in pairs. An odd count throws ArrayIndexOutOfBoundsException at
        // params[i + 1].
        for (int i = 0; i < params.length; i += 2) {
            appInfo.putFeatureValue("aliPush", params[i], params[i + 1]);
        }
        // JS callbacks are static: a new app process starts with none.
        for (Field field : PlushManagerHolder.class.getDeclaredFields()) {
            // Matched by suffix, so every field ending in JsCallback is reset. A field named
            // otherwise keeps its value between tests.
            if (field.getName().endsWith("JsCallback")) {
                field.setAccessible(true);
                // The fields are static, so the receiver is null.
                field.set(null, null);
            }
        }
        new XhPushDelegate().onApplicationCreate(UZApplication.instance(), appInfo);
    }

    /** One push from the push channel, handled by the service that the module gave the push service. */
    @SuppressWarnings("unchecked")
    static void push(Intent push) throws Exception {
        PushServiceFactory.getCloudPushService().deliver(push);
        // Robolectric only records the service start. A push that starts no service makes started
        // null and throws NullPointerException below.
        Intent started = shadowOf(UZApplication.instance()).getNextStartedService();
        Class<? extends IntentService> service =
                (Class<? extends IntentService>) Class.forName(started.getComponent().getClassName());
        // The recorded service is built and run here by hand.
        Robolectric.buildIntentService(service, started).create().handleIntent();
    }

    static Intent push(String type) {
        // The "type" extra picks which callback the push service calls.
        return new Intent().putExtra("type", type);
    }
}
