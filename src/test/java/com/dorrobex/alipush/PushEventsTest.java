/*
 * Sends push events through PushHost into the module's message service and checks what each JS
 * callback on PlushManagerHolder receives. Before each test the module is started with both
 * AliPush keys, and PushHost.start clears every static callback, so no test inherits a
 * registration. The first test registers all four recorders before pushing, the second pushes
 * before registering, and the third covers text that is not JSON and a missing map.
 */
package com.dorrobex.alipush;

import static com.dorrobex.alipush.PushHost.push;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrobex.alipush.PushHost.Js;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushEventsTest {

    private final Js message = new Js();
    private final Js notification = new Js();
    private final Js opened = new Js();
    private final Js removed = new Js();

    @Before
    public void startApp() throws Exception {
        PushHost.start("AppKey_Android", "333", "AppSecret_Android", "s3cret");
    }

    private void registerAll() {
        // Registration order does not matter for live delivery, because all four callbacks are set
        // before any push is sent.
        PlushManagerHolder.setOnMessageJsCallback(message);
        PlushManagerHolder.setOnNotificationJsCallback(notification);
        PlushManagerHolder.setOnNotificationOpenedJsCallback(opened);
        PlushManagerHolder.setOnNotificationRemovedJsCallback(removed);
    }

    @Test
    public void eachPushReachesItsJsCallback() throws Exception {
        registerAll();
        HashMap<String, String> extras = new HashMap<>();
        extras.put("order", "42");

        // The appId extra reaches JS as "appid". The traceInfo text is JSON, so it arrives as an
        // object and getJSONObject reads batch 7.
        push(push("message").putExtra("messageId", "m1").putExtra("appId", "333").putExtra("title", "Hi")
                .putExtra("summary", "body").putExtra("traceInfo", "{\"batch\":7}"));
        push(push("notification").putExtra("title", "Sale").putExtra("summary", "today").putExtra("extraMap", extras));
        // An inApp notice also goes to the notification callback. That is why
        // notification.received holds 2 events: index 0 is the plain notification and index 1 is
        // the inApp notice with openType and openUrl.
        push(push("inApp").putExtra("title", "Inside").putExtra("extraMap", extras).putExtra("openType", 2)
                .putExtra("openUrl", "https://example.org/p"));
        // The opened extraMap arrives as JSON text and is parsed into an object. A noAction notice
        // also goes to the opened callback, at index 1.
        push(push("opened").putExtra("title", "Sale").putExtra("extraMap", "{\"order\":\"42\"}"));
        push(push("noAction").putExtra("title", "Quiet"));
        push(push("removed").putExtra("messageId", "m9"));

        JSONObject msg = message.received.get(0);
        assertEquals("m1", msg.getString("messageId"));
        assertEquals("333", msg.getString("appid"));
        assertEquals("Hi", msg.getString("title"));
        assertEquals("body", msg.getString("summary"));
        assertEquals(7, msg.getJSONObject("traceInfo").getInt("batch"));
        assertEquals(2, notification.received.size());
        assertEquals("today", notification.received.get(0).getString("summary"));
        assertEquals("42", notification.received.get(0).getJSONObject("extraMap").getString("order"));
        assertEquals(2, notification.received.get(1).getInt("openType"));
        assertEquals("https://example.org/p", notification.received.get(1).getString("openUrl"));
        assertEquals("42", opened.received.get(0).getJSONObject("extraMap").getString("order"));
        assertEquals("Quiet", opened.received.get(1).getString("title"));
        assertEquals("m9", removed.received.get(0).getString("messageId"));
        // A removed event carries its messageId and a "status" flag that is true.
        assertTrue(removed.received.get(0).getBoolean("status"));
    }

    @Test
    public void storedEventsAreDeliveredOnceWhenJsRegisters() throws Exception {
        // Nothing is registered yet, so these events are stored until JS registers.
        push(push("notification").putExtra("title", "first"));
        push(push("opened").putExtra("title", "tapped"));
        push(push("notification").putExtra("title", "second"));

        PlushManagerHolder.setOnNotificationJsCallback(notification);
        Set<String> titles = new HashSet<>();
        for (JSONObject event : notification.received) {
            titles.add(event.getString("title"));
        }
        // The titles are compared as a set because the order in which stored events are replayed
        // is not asserted.
        assertEquals(Set.of("first", "second"), titles);
        assertEquals(2, notification.received.size());

        Js again = new Js();
        PlushManagerHolder.setOnNotificationJsCallback(again);
        // A second registration gets nothing, which shows that stored events are delivered once
        // and then dropped. Stored opened events are kept apart and are delivered only when their
        // own callback registers.
        assertTrue(again.received.isEmpty());
        PlushManagerHolder.setOnNotificationOpenedJsCallback(opened);
        assertEquals("tapped", opened.received.get(0).getString("title"));
    }

    @Test
    public void textThatIsNotJsonStaysRawAndAMissingMapGivesAnEmptyObject() throws Exception {
        registerAll();

        push(push("message").putExtra("traceInfo", "trace-1"));
        push(push("opened").putExtra("extraMap", "plain"));
        push(push("notification").putExtra("title", "no extras"));

        // Text that does not parse as JSON is passed on as a string, for both traceInfo and
        // extraMap.
        assertEquals("trace-1", message.received.get(0).getString("traceInfo"));
        assertEquals("plain", opened.received.get(0).getString("extraMap"));
        // When no extraMap extra is given, JS receives an empty object, not a missing key.
        assertEquals(0, notification.received.get(0).getJSONObject("extraMap").length());
    }
}
