/*
 * Simulates WeChat handing an SDK response or request to one of this app's entry activities under
 * Robolectric. Each public send writes the model into a Bundle and picks the sendresp or sendreq
 * prefix. The private send then installs a fake com.tencent.mm package, calls MMessageActV2.send
 * from that package's context, and takes back the Intent the SDK started, so a test can pass it to
 * Robolectric.buildActivity or newIntent.
 */
package cn.talnotra.faruxue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays WeChat on Robolectric: installs com.tencent.mm with WeChat's certificate and sends an entry
 * activity a response or request through the SDK's own channel, as WeChat does.
 */
public final class WeChatApp {

    private WeChatApp() {
    }

    public static Intent send(Class<? extends Activity> entry, BaseResp resp) throws Exception {
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, including those of its subtype, into the bundle
        // that the entry activity reads back.
        resp.toBundle(bundle);
        return send(entry, "weixin://sendresp?appid=", bundle);
    }

    public static Intent send(Class<? extends Activity> entry, BaseReq req) throws Exception {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return send(entry, "weixin://sendreq?appid=", bundle);
    }

    private static Intent send(Class<? extends Activity> entry, String content, Bundle bundle) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The certificate is read by reflection from the SDK's private constant, so the installed
        // package carries the same signature value as that SDK class.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        // Robolectric resets the package manager between tests, so the package is installed again
        // on every call.
        shadowOf(app.getPackageManager()).installPackage(wechat);

        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = content + Util.getAppId(app);
        args.bundle = bundle;
        MMessageActV2.send(app.createPackageContext("com.tencent.mm", 0), args);
        // getNextStartedActivity removes the Intent that the SDK's send started from the queue,
        // and putExtra returns that same Intent with the token extra added.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }
}
