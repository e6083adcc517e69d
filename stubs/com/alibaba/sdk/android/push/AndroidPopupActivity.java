// Stand-in for the push SDK's AndroidPopupActivity: the screen a phone maker's channel opens for a
// notice; one with a "title" or "summary" extra is handed to onSysNoticeOpened.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        if (title != null || summary != null) {
            onSysNoticeOpened(title, summary, (Map<String, String>) intent.getSerializableExtra("extraMap"));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
