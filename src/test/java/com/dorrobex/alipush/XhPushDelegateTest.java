/*
 * Tests what XhPushDelegate.onApplicationCreate does with the "aliPush" params supplied through
 * PushHost.start. It covers the push registration result stored in LitePrefs, which maker channels
 * register (read from ShadowLog tags), the notification channel it creates, and forwarding Beacon
 * config updates into the push SDK's prefs.
 */
package com.dorrobex.alipush;

import static com.dorrobex.alipush.PushHost.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;

import com.alibaba.sdk.android.beacon.Beacon;
import com.duanze.litepreferences.LitePrefs;
import com.uzmap.pkg.uzapp.UZApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XhPushDelegateTest {

    @Test
    public void registersWithTheAliPushKeysAndRecordsSuccess() throws Exception {
        start("AppKey_Android", "333", "AppSecret_Android", "s3cret");

        assertEquals("true", LitePrefs.getString("registerFlag"));
        // On success the module stores flag "true" and error code "-2".
        assertEquals("-2", LitePrefs.getString("registerErrorCode"));
    }

    @Test
    public void registrationWithoutBothKeysRecordsTheFailure() throws Exception {
        // With no keys, or with only AppKey_Android, registration records false and
        // APPKEY_MISSING, so both keys are needed.
        start();
        assertEquals("false", LitePrefs.getString("registerFlag"));
        assertEquals("APPKEY_MISSING", LitePrefs.getString("registerErrorCode"));

        start("AppKey_Android", "333");
        assertEquals("false", LitePrefs.getString("registerFlag"));
        assertEquals("APPKEY_MISSING", LitePrefs.getString("registerErrorCode"));
    }

    @Test
    public void makersChannelsRegisterOnlyWithBothOfTheirValues() throws Exception {
        // XmAppID without XmAppKey, sendId alone and MeizuAppKey alone each log nothing. Oppo,
        // given both its key and secret, logs once. HuaWei and Vivo log once with no params of
        // their own.
        start("XmAppID", "2882", "sendId", "77", "MeizuAppKey", "mz", "OppoAppKey", "op", "OppoAppSecret", "ops");

        assertTrue(ShadowLog.getLogsForTag("MiPushRegister").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("GcmRegister").isEmpty());
        assertTrue(ShadowLog.getLogsForTag("MeizuRegister").isEmpty());
        assertEquals(1, ShadowLog.getLogsForTag("OppoRegister").size());
        assertEquals(1, ShadowLog.getLogsForTag("HuaWeiRegister").size());
        assertEquals(1, ShadowLog.getLogsForTag("VivoRegister").size());
    }

    @Test
    public void channelDefaultsToIdOneAndTheAppName() throws Exception {
        // With no channel params the id falls back to "1", the name to the app name, and the
        // importance is high.
        start();

        NotificationChannel channel = channel("1");
        assertEquals("faruxue", channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void lightsAndVibrationChangeOnlyWhenSetAndOnlyTrueTurnsThemOn() throws Exception {
        // Each start creates its own channel, so three channels exist side by side. "yes" and
        // "TRUE" leave lights and vibration off, because only the exact text "true" turns them on.
        start("channelId", "on", "channelName", "News", "channelDes", "daily", "enableLights", "true", "enableVibration", "true");
        start("channelId", "off", "enableLights", "yes", "enableVibration", "TRUE");
        start("channelId", "unset");

        NotificationChannel on = channel("on");
        assertEquals("News", on.getName().toString());
        assertEquals("daily", on.getDescription());
        assertTrue(on.shouldShowLights());
        assertTrue(on.shouldVibrate());
        assertEquals(Color.RED, on.getLightColor());
        NotificationChannel off = channel("off");
        assertFalse(off.shouldShowLights());
        assertFalse(off.shouldVibrate());
        // The light colour is red whenever enableLights is given, whatever its value. The "unset"
        // channel keeps 0.
        assertEquals(Color.RED, off.getLightColor());
        assertEquals(0, channel("unset").getLightColor());
    }

    @Test
    public void configUpdateReachesThePushSdk() throws Exception {
        start("AppKey_Android", "333", "AppSecret_Android", "s3cret");

        // publish hands the update to every Beacon listener. The module's listener stores each key
        // and value in the "push_config" prefs.
        Beacon.publish(Collections.singletonList(new Beacon.Config("heartbeat", "45")));

        assertEquals("45", UZApplication.instance().getSharedPreferences("push_config", Context.MODE_PRIVATE)
                .getString("heartbeat", null));
    }

    private static NotificationChannel channel(String id) {
        return UZApplication.instance().getSystemService(NotificationManager.class).getNotificationChannel(id);
    }
}
