/*
 * Receives WeChat callbacks for the app: each incoming intent, whether at creation or when the
 * activity is reused, goes through the IWXAPI handler, which calls onReq or onResp. Requests
 * carrying app-extend data are passed to the UzWx.miniToApp callback. Responses are rebroadcast
 * inside the app's own package under an action built from the package name. Both handlers finish
 * the activity once they have passed the data on.
 */
package cn.talnotra.faruxue.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

/** 微信客户端回调activity */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "WXEntryActivity";
	// IWXAPI 是第三方app和微信通信的openapi接口
	private IWXAPI api;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Dana","=========onCreate============");
		// The API instance is built with the app id read by the UzWx module's Util class, not the
		// pay module's.
		String appId = Util.getAppId(getApplicationContext());
		// 通过WXAPIFactory工厂，获取IWXAPI的实例
		api = WXAPIFactory.createWXAPI(this, appId, false);
		// Dispatches the launching intent to onReq or onResp on this handler.
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.e("Dana","=========onNewIntent============");
		// setIntent keeps getIntent() returning the newest intent; api was created in onCreate, so
		// it is already set here.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		Log.e("Dana","=========onReq============");
		if (req != null) {
			try {
				// A request that is not a ShowMessageFromWX.Req, or whose media object is not a
				// WXAppExtendObject, throws in a cast and is dropped by the empty catch, so
				// nothing is reported for it.
				final ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req) req;
				 if(showReq!=null){
					 WXMediaMessage wxMsg = showReq.message;
					 WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
					 String extInfo = obj.extInfo;
					 JSONObject result = new JSONObject();
					 // The extInfo string goes under "app_params"; if no miniToApp callback is
					 // set, the result is discarded.
					 result.put("app_params", extInfo);
					 if (UzWx.miniToApp != null){
						 UzWx.miniToApp.success(result,false);
					 }
				 }
			}catch (Exception e){
				
			}
		}
		// Runs on every path, including null requests and failed casts.
		finish();
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		Log.e("Dana","=========onResp============");
		Intent intent = new Intent();
		// Every response carries errCode, type and errStr as msg, and receivers tell response
		// kinds apart by "type".
		intent.putExtra("errCode", resp.errCode);
		intent.putExtra("type",resp.getType());
		intent.putExtra("msg", resp.errStr);

		// Only sign-in, mini-program and subscribe-message responses carry extra fields, and each
		// cast matches that type; other types broadcast just errCode, type and msg.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			String code = ((SendAuth.Resp) resp).code;
			intent.putExtra("code", code);
		}else if(resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){ //小程序
			WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
			String extraData =launchMiniProResp.extMsg;
			intent.putExtra("extMsg",extraData);
		}else if(resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE){
			SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
			intent.putExtra("templateId",subscribeMsgResp.templateID);
			intent.putExtra("action",subscribeMsgResp.action);
			intent.putExtra("openId",subscribeMsgResp.openId);
			intent.putExtra("reserved",subscribeMsgResp.reserved);
			intent.putExtra("scene",subscribeMsgResp.scene);
		}

		// For a package x.y the action is "x.y.weixinshare", and setPackage limits delivery to
		// receivers in this app.
		intent.setAction(getPackageName() + ".weixinshare");
		intent.setPackage(getPackageName());
		sendBroadcast(intent);

		// The switch only logs; the broadcast above has already been sent whatever the code.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Log.v(TAG, "发送成功");
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			Log.v(TAG, "发送取消");
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			Log.v(TAG, "发送被拒绝");
			break;
		default:
			Log.v(TAG, "发送返回");
			break;
		}
		finish();
	}
}
