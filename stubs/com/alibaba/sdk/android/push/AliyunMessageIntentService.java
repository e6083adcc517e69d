// Stand-in for the push SDK's AliyunMessageIntentService: turns a push Intent into the callback of its
// "type" extra. Notices carry "title" and "summary"; "extraMap" is a HashMap for notification and
// inApp, text for opened and noAction.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onHandleIntent(Intent intent) {
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String messageId = intent.getStringExtra("messageId");
        switch (String.valueOf(intent.getStringExtra("type"))) {
            case "message":
                onMessage(this, new CPushMessage(messageId, intent.getStringExtra("appId"), title, summary,
                        intent.getStringExtra("traceInfo")));
                break;
            case "notification":
                onNotification(this, title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"));
                break;
            case "inApp":
                onNotificationReceivedInApp(this, title, summary,
                        (Map<String, String>) intent.getSerializableExtra("extraMap"), intent.getIntExtra("openType", 0),
                        intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                break;
            case "opened":
                onNotificationOpened(this, title, summary, intent.getStringExtra("extraMap"));
                break;
            case "noAction":
                onNotificationClickedWithNoAction(this, title, summary, intent.getStringExtra("extraMap"));
                break;
            case "removed":
                onNotificationRemoved(this, messageId);
                break;
        }
    }

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
            Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
