/*
 * Tests XiaoMiPushActivity, the screen opened for a notice from a maker's channel, with the module
 * started without params. If a JS opened callback is registered, the notice goes there and no
 * activity starts. If none is registered, the notice is kept, EntranceActivity starts in a new
 * task, and the notice is delivered when JS registers later. A notice with neither a title nor a
 * summary produces nothing.
 */
package com.dorrobex.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrobex.alipush.PushHost.Js;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzapp.UZApplication;
import com.xiaomi.huawei.push.XiaoMiPushActivity;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiPushActivityTest {

    private final Js opened = new Js();

    @Before
    public void startApp() throws Exception {
        PushHost.start();
    }

    private static XiaoMiPushActivity open(Intent notice) {
        return Robolectric.buildActivity(XiaoMiPushActivity.class, notice).setup().get();
    }

    private static Intent notice() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("order", "42");
        return new Intent().putExtra("title", "Sale").putExtra("summary", "today").putExtra("extraMap", extras);
    }

    @Test
    public void openedNoticeGoesToJsAndNothingElseStarts() throws Exception {
        PlushManagerHolder.setOnNotificationOpenedJsCallback(opened);

        XiaoMiPushActivity activity = open(notice());

        assertEquals("Sale", opened.received.get(0).getString("title"));
        // The HashMap extras are checked in their JSON text form.
        assertEquals("{\"order\":\"42\"}", opened.received.get(0).getString("extraMap"));
        assertNull(shadowOf(UZApplication.instance()).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void untakenNoticeIsKeptAndStartsTheAppInANewTask() throws Exception {
        open(notice());

        Intent started = shadowOf(UZApplication.instance()).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), started.getComponent().getClassName());
        // The flags must equal FLAG_ACTIVITY_NEW_TASK exactly, so no other flag may be added.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        PlushManagerHolder.setOnNotificationOpenedJsCallback(opened);
        // The notice kept from before registration is delivered as soon as the opened callback
        // registers.
        assertEquals("today", opened.received.get(0).getString("summary"));
    }

    @Test
    public void noticeWithoutTitleOrSummarySendsNothing() {
        PlushManagerHolder.setOnNotificationOpenedJsCallback(opened);

        // An empty Intent has neither a title nor a summary, yet the activity still finishes.
        XiaoMiPushActivity activity = open(new Intent());

        assertTrue(opened.received.isEmpty());
        assertNull(shadowOf(UZApplication.instance()).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
