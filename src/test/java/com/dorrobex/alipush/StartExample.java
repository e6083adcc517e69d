/*
 * Runs one scripted session around the module and prints what arrives instead of asserting. The
 * module starts with AliPush keys, a channel name, vibration and XmAppID/XmAppKey, and the
 * registration prefs and channel "1" are printed. A message is pushed before any JS callback
 * exists, so it is held until onMessage registers and then printed. Next come a live notification,
 * a notice opened through XiaoMiPushActivity, and a WeChat login response, mini-program launch and
 * pay response. Last, every broadcast sent during the run is listed.
 */
package com.dorrobex.alipush;

import static com.dorrobex.alipush.PushHost.push;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;

import cn.talnotra.faruxue.WeChatApp;
import cn.talnotra.faruxue.wxapi.WXEntryActivity;
import cn.talnotra.faruxue.wxapi.WXPayEntryActivity;

import com.duanze.litepreferences.LitePrefs;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.uzmap.pkg.uzapp.UZApplication;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.xiaomi.huawei.push.XiaoMiPushActivity;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: plays the app engine, JS, the push channel, a phone maker's channel and WeChat around the
 * module on Robolectric, and prints what JS and the broadcasts receive. Left out of the test run;
 * started by {@code mvn -B test -Dtest=StartExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    private static UZModuleContext js(String callback) {
        // Each success prints the callback name and the JSON received. The delete flag is ignored.
        return new UZModuleContext() {
            @Override
            public void success(JSONObject ret, boolean delete) {
                System.out.println("JS " + callback + " <- " + ret);
            }
        };
    }

    @Test
    public void start() throws Exception {
        UZApplication app = UZApplication.instance();
        PushHost.start("AppKey_Android", "24681357", "AppSecret_Android", "9f8e7d6c", "channelName", "Orders",
                "enableVibration", "true", "XmAppID", "2882303761", "XmAppKey", "5171");
        // The module records its push registration result in LitePrefs. XhPushDelegateTest expects
        // "true" and "-2" here on success.
        System.out.println("registerFlag=" + LitePrefs.getString("registerFlag")
                + " registerErrorCode=" + LitePrefs.getString("registerErrorCode"));
        // No channelId is given, so the channel uses the default id "1". Its name comes from
        // channelName, and its vibration is on because enableVibration is exactly "true".
        NotificationChannel channel = app.getSystemService(NotificationManager.class).getNotificationChannel("1");
        System.out.println("channel id=" + channel.getId() + " name=" + channel.getName()
                + " vibration=" + channel.shouldVibrate());

        // This message arrives before any callback is registered, so it is printed only once
        // onMessage registers on the next line.
        push(push("message").putExtra("messageId", "m-100").putExtra("title", "Welcome")
                .putExtra("summary", "sent before JS registered").putExtra("traceInfo", "{\"batch\":1}"));
        PlushManagerHolder.setOnMessageJsCallback(js("onMessage"));
        PlushManagerHolder.setOnNotificationJsCallback(js("onNotification"));
        PlushManagerHolder.setOnNotificationOpenedJsCallback(js("onNotificationOpened"));
        PlushManagerHolder.setOnNotificationRemovedJsCallback(js("onNotificationRemoved"));
        HashMap<String, String> extras = new HashMap<>();
        extras.put("orderId", "A-17");
        push(push("notification").putExtra("title", "Order shipped").putExtra("summary", "sent after JS registered")
                .putExtra("extraMap", extras));

        // The opened callback is already registered, so the notice goes to JS and no
        // EntranceActivity is started, as XiaoMiPushActivityTest expects.
        Robolectric.buildActivity(XiaoMiPushActivity.class, new Intent().putExtra("title", "Order shipped")
                .putExtra("summary", "opened from the maker's channel").putExtra("extraMap", extras)).setup();

        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "081Xy3ll2";
        // The login response leads to a weixinshare broadcast that carries the code.
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.send(WXEntryActivity.class, login)).setup();
        // miniToApp is static and is not cleared in this run. It has to be set before the launch
        // request is handled.
        UzWx.miniToApp = js("miniToApp");
        WXAppExtendObject launch = new WXAppExtendObject();
        launch.extInfo = "page=orders&id=A-17";
        ShowMessageFromWX.Req fromMini = new ShowMessageFromWX.Req();
        fromMini.message = new WXMediaMessage(launch);
        Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.send(WXEntryActivity.class, fromMini)).setup();
        PayResp pay = new PayResp();
        pay.errCode = 0;
        // An errCode of 0 leads to a weixinpay broadcast that carries errCode 0.
        Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.send(WXPayEntryActivity.class, pay)).setup();

        // The shadow returns every broadcast sent since the test began, in the order they were
        // sent, and each one is printed with all its extras.
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            StringBuilder line = new StringBuilder("broadcast " + broadcast.getAction() + " to " + broadcast.getPackage());
            for (String key : broadcast.getExtras().keySet()) {
                line.append(' ').append(key).append('=').append(broadcast.getExtras().get(key));
            }
            System.out.println(line);
        }
    }
}
