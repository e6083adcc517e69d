/*
 * Handles a tapped system push notification for the Alibaba push SDK's popup activity. onCreate
 * closes the activity if the launching intent lacks a title or summary. onSysNoticeOpened packs
 * the title, summary and extras into JSON and passes it to the push manager. If that hand-off
 * reports failure, it opens the app's entry activity instead.
 */
package com.xiaomi.huawei.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.dorrobex.alipush.PlushManagerHolder;
import com.uzmap.pkg.EntranceActivity;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaoMiPushActivity extends AndroidPopupActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(summary))
        finish();
	}
	@Override
	protected void onSysNoticeOpened(String title, String summary, Map<String, String> extMap) {
		Log.d("OnMiPushSysNoticeOpened", "title: " + title + ", content: " + summary + ", extMap: " + extMap);
		JSONObject ret = new JSONObject();
		setJSONObject(ret,"status", true);
		setJSONObject(ret,"title", title);
		setJSONObject(ret,"summary", summary);
		// The extras are stored as a JSON string, not a nested object, so the receiver has to
		// parse them a second time.
		setJSONObject(ret,"extraMap", simpleMapToJsonStr(extMap));
		boolean issucc = PlushManagerHolder.sendOnNotificationOpened(ret);
		Log.i("XiaoMiPushActivity", "XiaoMiPushActivity:"+issucc);
		// This fallback still opens the app when the tap could not be delivered. NEW_TASK lets it
		// start while this activity is finishing.
		if(!issucc){
			Intent intent = new Intent(this, EntranceActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		finish();
	}

	public String simpleMapToJsonStr(Map<String, String> map) {
	 JSONObject ret = new JSONObject();
	 // A null or empty map gives "{}".
	 if (map != null && !map.isEmpty()) {
	 Set keys = map.keySet();
	
	 for (Object key : keys) {
	 setJSONObject(ret,String.valueOf(key), map.get(key));
	 }
	
	 return ret.toString();
	 } else {
	 return ret.toString();
	 }
	}

	private void setJSONObject(JSONObject ret,String key, Object value) {
			// Null or empty keys are skipped without notice. A failed put is only printed, so that
			// field is simply left out.
			if(!TextUtils.isEmpty(key)){
				try {		
					ret.put(key, value);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
}
