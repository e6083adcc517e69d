/*
 * Receives WeChat payment results: the intent at creation and on reuse goes through the IWXAPI
 * handler. onResp then broadcasts the error code within this app under the package name plus
 * ".weixinpay", and finishes the activity.
 */
package cn.talnotra.faruxue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWxPay.Util;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

	private IWXAPI mWxApi;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String appId = Util.getAppId(getApplicationContext());
		// The pay Util differs from the one in WXEntryActivity.
		mWxApi = WXAPIFactory.createWXAPI(this,appId);
		mWxApi.handleIntent(getIntent(), this);//必须调用，否则无法响应微信的请求
	}

	//微信发送的请求将回调到onReq方法
	@Override
	public void onReq(BaseReq req) {
	}

	//发送到微信请求的响应结果
	@Override
	public void onResp(BaseResp resp) {
		Log.e("wxPay",String.valueOf(resp.errCode));
		Log.e("wxPay",String.valueOf(resp.errStr));

		Intent intent = new Intent();
		// Only errCode is sent; errStr is just logged above, so receivers get no message text.
		intent.putExtra("errCode",resp.errCode);
		// For a package x.y the action is "x.y.weixinpay", and setPackage keeps the broadcast
		// inside this app.
		intent.setAction(getPackageName()+".weixinpay");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);
		finish(); //结束activity
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Keeps getIntent() pointing at the latest intent before it is handled.
		setIntent(intent);
		mWxApi.handleIntent(intent, this);//必须调用，否则无法响应微信的请求
	}
}
