/*
 * Turns push SDK callbacks into JSON objects and hands them to PlushManagerHolder, which delivers
 * each to a registered JS callback or stores it. Every object starts with "status" set to true.
 * Arrivals and in-app receipts go to the notification channel, both kinds of opening go to the
 * opened channel, and messages and removals have channels of their own. String extras that hold
 * JSON are nested as objects; otherwise the raw string is kept.
 */
package com.dorrobex.alipush;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessageIntentService extends AliyunMessageIntentService{


    // 通知到达的回调
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> map) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"title",title);
        setJSONObject(ret,"summary",summary);
        // Map extras become a nested object, and a null or empty map gives {}.
        setJSONObject(ret,"extraMap",simpleMapToJson(map));

        PlushManagerHolder.sendOnNotification(ret);
    }

    // 消息到达的回调
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"messageId",cPushMessage.getMessageId());
        setJSONObject(ret,"title",cPushMessage.getTitle());
        setJSONObject(ret,"summary",cPushMessage.getContent());
        setJSONObject(ret,"appid",cPushMessage.getAppId());
        try {
            // traceInfo is nested as an object when it parses as JSON; a null or non-JSON value
            // falls to the catch and is stored as given.
            setJSONObject(ret,"traceInfo",new JSONObject(cPushMessage.getTraceInfo()));
        }catch (Exception e){
            setJSONObject(ret,"traceInfo",cPushMessage.getTraceInfo());
        }

        PlushManagerHolder.sendOnMessage(ret);
    }

    // 消息打开的时候的回调
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"title",title);
        setJSONObject(ret,"summary",summary);
        try {
            // Same parse-or-keep rule as traceInfo: extras that are not a JSON object stay as the
            // raw string.
            setJSONObject(ret,"extraMap",new JSONObject(extraMap));
        }catch (Exception e){
            setJSONObject(ret,"extraMap",extraMap);
        }


        PlushManagerHolder.sendOnNotificationOpened(ret);

    }

    // 消息无动作时(无变化)(通知无跳转动作)打开的时候的回调
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"title",title);
        setJSONObject(ret,"summary",summary);
        try {
            setJSONObject(ret,"extraMap",new JSONObject(extraMap));
        }catch (Exception e){
            setJSONObject(ret,"extraMap",extraMap);
        }

        // A click with no action is sent on the opened channel with the same fields as
        // onNotificationOpened.
        PlushManagerHolder.sendOnNotificationOpened(ret);
    }

    // 通知删除
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"messageId",messageId);


        PlushManagerHolder.sendOnNotificationRemoved(ret);

    }

    // 应用内收到通知的回调
    @Override
    protected void onNotificationReceivedInApp(
            Context context,
            String title,
            String summary,
            Map<String, String> extraMap,
            int openType,
            String openActivity,
            String openUrl) {
        JSONObject ret = new JSONObject();
        setJSONObject(ret,"status",true);
        setJSONObject(ret,"title",title);
        setJSONObject(ret,"summary",summary);
        setJSONObject(ret,"extraMap",simpleMapToJson(extraMap));
        // Unlike onNotification, the in-app path also reports the open type, activity and URL, yet
        // it still uses the notification channel.
        setJSONObject(ret,"openType",openType);
        setJSONObject(ret,"openActivity",openActivity);
        setJSONObject(ret,"openUrl",openUrl);


        PlushManagerHolder.sendOnNotification(ret);

    }

    /*
        解析map
     */
    public JSONObject simpleMapToJson(Map<String,String> map){

        JSONObject ret = new JSONObject();

        // Null and empty maps return an empty object rather than null, so callers can always nest
        // the result.
        if(map == null || map.isEmpty()){
            return ret;
        }

        Set<?> keySet = map.keySet();
        for (Object key : keySet) {
            // Each entry is copied with its string value; an entry whose key is empty is skipped
            // by setJSONObject.
            setJSONObject(ret,String.valueOf(key),map.get(key));

        }

        return ret;
    }

    // json Object set
    private void setJSONObject(JSONObject ret,String key,Object value){

        // Empty or null keys are ignored, and a failed put is printed and the field left out, so
        // callers never see the exception; a null value leaves the key absent, since org.json's
        // put removes it.
        if(!TextUtils.isEmpty(key)){
            try {
                ret.put(key,value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
