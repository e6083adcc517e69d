/*
 * Tests WXEntryActivity by starting it with intents built by WeChatApp, then checking the
 * broadcasts it sends to this app and what reaches the static UzWx.miniToApp callback. Responses
 * go through answer, which keeps the ActivityController so that a later intent can be delivered
 * with newIntent. Requests go through ask. Every expected broadcast carries a "type" extra that
 * names the kind of response. The @After reset stops one test's Js from staying set on the static
 * field for the next test.
 */
package cn.talnotra.faruxue.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import cn.talnotra.faruxue.WeChatApp;

import com.dorrobex.alipush.PushHost.Js;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A recorder whose received list keeps each JSONObject passed to success, so a test can count
     * and read the callbacks.
     */
    private final Js miniToApp = new Js();

    @After
    public void clearMiniToApp() {
        UzWx.miniToApp = null;
    }

    private ActivityController<WXEntryActivity> answer(BaseResp resp) throws Exception {
        // setup runs the create, start and resume steps, so the activity has already handled the
        // intent when the controller is returned.
        return Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.send(WXEntryActivity.class, resp)).setup();
    }

    private WXEntryActivity ask(BaseReq req) throws Exception {
        return Robolectric.buildActivity(WXEntryActivity.class, WeChatApp.send(WXEntryActivity.class, req)).setup().get();
    }

    private Intent lastBroadcast() {
        // The shadow keeps every broadcast sent in the current test, in order. The last one is the
        // one being checked. An empty list makes get throw an IndexOutOfBoundsException.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    private static ShowMessageFromWX.Req show(WXMediaMessage.IMediaObject object) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        // The media object becomes the request's message, and the activity inspects it to decide
        // what to do.
        req.message = new WXMediaMessage(object);
        return req;
    }

    @Test
    public void loginCodeIsBroadcastToThisAppAndTheActivityFinishes() throws Exception {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "0a1b2c";

        WXEntryActivity activity = answer(resp).get();

        Intent broadcast = lastBroadcast();
        assertEquals("cn.talnotra.faruxue.weixinshare", broadcast.getAction());
        assertEquals("cn.talnotra.faruxue", broadcast.getPackage());
        // For a SendAuth response the activity reports type 1, and the login code arrives under
        // "code".
        assertEquals(1, broadcast.getIntExtra("type", 0));
        assertEquals("0a1b2c", broadcast.getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachResponseTypeCarriesItsOwnFields() throws Exception {
        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "from-mini";
        answer(mini);
        // A mini-program launch response is reported as type 19, with its extMsg passed through
        // under "extMsg".
        assertEquals(19, lastBroadcast().getIntExtra("type", 0));
        assertEquals("from-mini", lastBroadcast().getStringExtra("extMsg"));

        // WeChat answers a subscribe request with a message whose messageExt carries the response.
        ShowMessageFromWX.Req subscribe = show(new WXTextObject("subscribe"));
        // Each query parameter becomes an extra, for example template_id=tpl becomes "templateId".
        // scene=1001 is parsed into an int. The broadcast has type 18 even though the data arrives
        // as a request.
        subscribe.message.messageExt = "weixin://sendresp?wx_internal_resptype=subscribemessage&ret=0"
                + "&openid=o-1&template_id=tpl&scene=1001&action=confirm&reserved=r";
        ask(subscribe);
        Intent broadcast = lastBroadcast();
        assertEquals(18, broadcast.getIntExtra("type", 0));
        assertEquals("tpl", broadcast.getStringExtra("templateId"));
        assertEquals("confirm", broadcast.getStringExtra("action"));
        assertEquals("o-1", broadcast.getStringExtra("openId"));
        assertEquals("r", broadcast.getStringExtra("reserved"));
        assertEquals(1001, broadcast.getIntExtra("scene", 0));

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        share.errStr = "cancelled";
        answer(share);
        broadcast = lastBroadcast();
        assertEquals(-2, broadcast.getIntExtra("errCode", 0));
        assertEquals(2, broadcast.getIntExtra("type", 0));
        assertEquals("cancelled", broadcast.getStringExtra("msg"));
        // Exactly three extras are expected: errStr arrives as "msg", and a share response adds no
        // other fields.
        assertEquals(3, broadcast.getExtras().size());
    }

    @Test
    public void aSecondResponseThroughOnNewIntentIsHandled() throws Exception {
        SendAuth.Resp first = new SendAuth.Resp();
        first.code = "first";
        ActivityController<WXEntryActivity> controller = answer(first);
        SendAuth.Resp second = new SendAuth.Resp();
        second.code = "second";

        controller.newIntent(WeChatApp.send(WXEntryActivity.class, second));

        // A count of 2 shows that the second intent, delivered to the same activity, produced
        // exactly one new broadcast and the first one was not sent again.
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
        assertEquals("second", lastBroadcast().getStringExtra("code"));
    }

    @Test
    public void miniProgramLaunchGivesJsTheExtInfo() throws Exception {
        // The callback is set before launch because the activity reads the static field while it
        // handles the intent.
        UzWx.miniToApp = miniToApp;
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = "page=orders&id=9";

        WXEntryActivity activity = ask(show(object));

        assertTrue(activity.isFinishing());
        assertEquals(1, miniToApp.received.size());
        // The extInfo text reaches JS unchanged under "app_params".
        assertEquals("page=orders&id=9", miniToApp.received.get(0).getString("app_params"));
    }

    @Test
    public void otherRequestsOrNoMiniToAppSendNothing() throws Exception {
        UzWx.miniToApp = miniToApp;
        // A text object is not a WXAppExtendObject, so nothing is sent to JS.
        ask(show(new WXTextObject("hello")));
        assertTrue(miniToApp.received.isEmpty());

        UzWx.miniToApp = null;
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = "page=orders";
        // With miniToApp null, a launch is neither forwarded nor broadcast, and the activity is
        // still not destroyed after setup.
        assertFalse(ask(show(object)).isDestroyed());
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
