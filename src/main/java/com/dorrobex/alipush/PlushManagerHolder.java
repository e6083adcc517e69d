/*
 * Routes push events to JavaScript through four module-context callbacks, one per event kind. When
 * a send finds no callback for its kind, the event JSON is stored in LitePrefs under a key made
 * from that kind's prefix. Registering that kind's callback later replays each stored non-empty
 * event to it and removes the entry. The callbacks and the counter are static, so the whole
 * process shares one set of handlers.
 */
package com.dorrobex.alipush;

import android.text.TextUtils;

import com.duanze.litepreferences.LitePrefs;
import com.duanze.litepreferences.model.Pref;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通知栏管理
 *
 */

public class PlushManagerHolder {

    /**
     * These prefixes are matched with startsWith on replay, and the opened and removed prefixes
     * both begin with the plain notification prefix.
     */
    private static String OnMessageKey = "onMessage";
    private static String OnNotificationKey = "onNotification";
    private static String OnNotificationOpenedKey = "onNotificationOpened";
    private static String OnNotificationRemovedKey = "onNotificationRemoved";


    /**
     * Each stays null until its set method runs; while it is null, the matching send method stores
     * events instead of delivering them.
     */
    private static UZModuleContext onMessageJsCallback = null;
    private static UZModuleContext onNotificationJsCallback = null;
    private static UZModuleContext onNotificationOpenedJsCallback = null;
    private static UZModuleContext onNotificationRemovedJsCallback = null;

    // Counts stored events, so that two in the same millisecond get different keys.
    private static int storedCount = 0;

    // The key of a stored event is prefix, epoch milliseconds and the stored count, e.g.
    // "onMessage1700000000000-1".
    private static String storedKey(String prefix) {
        return prefix + (new Date()).getTime() + "-" + (++storedCount);
    }

    /**
     * 消息事件
     */
    public static void setOnMessageJsCallback(UZModuleContext moduleContext) {
        onMessageJsCallback = moduleContext;
        // Replays events stored before registration: every key with the message prefix and a
        // non-empty value is parsed, delivered and removed, while an empty value stays in the
        // store.
        Map<String,Pref> mapPref = LitePrefs.getPrefsMap();
        Set<String> keySet = mapPref.keySet();
        for (String key : keySet) {
            if(key.startsWith(OnMessageKey)){
                String value = LitePrefs.getString(key);
                if(!TextUtils.isEmpty(value)){
                    // A stored value that is not valid JSON is delivered as an empty object.
                    JSONObject ret = paraseJSONObject(value);
                    moduleContext.success(ret,false);
                    LitePrefs.remove(key);
                }
            }
        }
    }

    /**
     * 通知到达事件
     */
    public static void setOnNotificationJsCallback(UZModuleContext moduleContext) {
        PlushManagerHolder.onNotificationJsCallback = moduleContext;
        Map<String,Pref> mapPref = LitePrefs.getPrefsMap();
        Set<String> keySet = mapPref.keySet();
        for (String key : keySet) {
            // Opened and removed keys share the prefix "onNotification"; they are left for their
            // own callbacks.
            if(key.startsWith(OnNotificationKey) && !key.startsWith(OnNotificationOpenedKey)
                    && !key.startsWith(OnNotificationRemovedKey)){
                String value = LitePrefs.getString(key);
                if(!TextUtils.isEmpty(value)){
                    JSONObject ret = paraseJSONObject(value);
                    moduleContext.success(ret,false);
                    LitePrefs.remove(key);
                }
            }
        }
    }


    /**
     * 通知打开事件
     */
    public static void setOnNotificationOpenedJsCallback(UZModuleContext moduleContext) {
        onNotificationOpenedJsCallback = moduleContext;

        // Same replay as for messages, keyed by the opened prefix.
        Map<String,Pref> mapPref = LitePrefs.getPrefsMap();
        Set<String> keySet = mapPref.keySet();
        for (String key : keySet) {
            if(key.startsWith(OnNotificationOpenedKey)){
                String value = LitePrefs.getString(key);
                if(!TextUtils.isEmpty(value)){
                    JSONObject ret = paraseJSONObject(value);
                    moduleContext.success(ret,false);
                    LitePrefs.remove(key);
                }
            }
        }

    }

    /**
     * 通知删除,注册js回调
     */
    public static void setOnNotificationRemovedJsCallback(UZModuleContext moduleContext) {
        onNotificationRemovedJsCallback = moduleContext;

        // Same replay, keyed by the removed prefix.
        Map<String,Pref> mapPref = LitePrefs.getPrefsMap();
        Set<String> keySet = mapPref.keySet();
        for (String key : keySet) {
            if(key.startsWith(OnNotificationRemovedKey)){
                String value = LitePrefs.getString(key);
                if(!TextUtils.isEmpty(value)){
                    JSONObject ret = paraseJSONObject(value);
                    moduleContext.success(ret,false);
                    LitePrefs.remove(key);
                }
            }
        }

    }

    // js回调推送给web

    /**
     * 消息通知
     * (js和Android)
     */
    public static boolean sendOnMessage(JSONObject ret){
        // Returns true when the event is delivered at once, and false when it is stored for a
        // later registration.
        boolean result = false;
        if(onMessageJsCallback == null){
            // The event is kept as its JSON text, and storedKey keeps the key unique even for two
            // events in one millisecond.
            Pref p = new Pref(storedKey(OnMessageKey),ret.toString());
            LitePrefs.putToMap(p.key,p);
        }else {
            onMessageJsCallback.success(ret,false);
            result = true;
        }

        return result;
    }



    /**
     * 通知消息
     */
    public static boolean sendOnNotification(JSONObject notification) {

        boolean result = false;
        if (onNotificationJsCallback == null){
            // Stored notifications use the plain prefix, which setOnNotificationJsCallback picks
            // out by excluding the opened and removed prefixes.
            Pref p = new Pref(storedKey(OnNotificationKey),notification.toString());
            LitePrefs.putToMap(p.key,p);
        }
        else {
            onNotificationJsCallback.success(notification,false);
            result = true;
        }
        return result;
    }



    /**
     * 通知消息被打开以后回调
     * (js和Android)
     */
    public static boolean sendOnNotificationOpened(JSONObject ret){
        boolean result = false;
        if(onNotificationOpenedJsCallback == null){
            // Also reached for clicks with no action, so both kinds wait under the opened prefix.
            Pref p = new Pref(storedKey(OnNotificationOpenedKey),ret.toString());
            LitePrefs.putToMap(p.key,p);
        }else {
            onNotificationOpenedJsCallback.success(ret,false);
            result = true;
        }
        return result;
    }


    /**
     * 通知删除
     */
    public static boolean sendOnNotificationRemoved(JSONObject ret){
        boolean result = false;
        if(onNotificationRemovedJsCallback == null){
            // Removal events stay stored until setOnNotificationRemovedJsCallback runs.
            Pref p = new Pref(storedKey(OnNotificationRemovedKey),ret.toString());
            LitePrefs.putToMap(p.key,p);
        }else {
            onNotificationRemovedJsCallback.success(ret,false);
            result = true;
        }
        return result;
    }

    public static JSONObject paraseJSONObject(String value) {
        // Never returns null: on a JSONException the empty object made first is returned, so "abc"
        // gives {}.
        JSONObject ret = new JSONObject();
        try {
            ret = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
