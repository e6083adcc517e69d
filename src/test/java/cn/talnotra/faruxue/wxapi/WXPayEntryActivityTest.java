/*
 * Checks that WXPayEntryActivity, started with a pay response built by WeChatApp, sends a
 * broadcast with action cn.talnotra.faruxue.weixinpay, limited to this app's package and carrying
 * the errCode, and then finishes.
 */
package cn.talnotra.faruxue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.talnotra.faruxue.WeChatApp;

import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void payResultIsBroadcastToThisAppAndTheActivityFinishes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        // A non-zero code is used so that the default 0 from getIntExtra cannot make the assertion
        // pass by chance.
        resp.errCode = -2;

        WXPayEntryActivity activity =
                Robolectric.buildActivity(WXPayEntryActivity.class, WeChatApp.send(WXPayEntryActivity.class, resp)).setup().get();

        // Index 0 is the first broadcast, because Robolectric starts each test with an empty
        // broadcast list.
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("cn.talnotra.faruxue.weixinpay", broadcast.getAction());
        assertEquals("cn.talnotra.faruxue", broadcast.getPackage());
        assertEquals(-2, broadcast.getIntExtra("errCode", 0));
        assertTrue(activity.isFinishing());
    }
}
