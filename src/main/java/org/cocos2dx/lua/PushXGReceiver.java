/*
 * Receives push service callbacks for shown and clicked notifications, registration, tag changes
 * and custom text messages, and only prints their outcome to standard output. None of the handlers
 * returns data or calls back into the game. Every handler except onTextMessage returns early on a
 * null context, and those with a result object also return early when that result is null. The
 * clicked and text-message handlers also parse the message's custom content as JSON and print its
 * "key" field when it is present.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.Intent;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushXGReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";
    
    private Intent intent;

    /**
     * The intent is built once per receiver instance with a fixed action string.
     */
    public PushXGReceiver(){
    	intent = new Intent("com.qq.xgdemo.activity.UPDATE_LISTVIEW");
    }
    // 通知展示 
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }
        
        // The text only goes to standard output; nothing is shown to the user here.
        String content = "您有1条新消息, " + "通知被展示 ， " + notifiShowedRlt.toString();
        System.out.println("TPushReceiver  onNotifactionShowedResult---> " + content);
    }

    // 通知点击回调
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult message) {
        if (context == null || message == null) {
            return;
        }
        String content = "";
        // Action type 0 means opened and 2 means cleared; any other type leaves content empty, and
        // an empty string is logged.
        if (message.getActionType() == 0L) {
            // 通知在通知栏被点击啦。。。。。
            content = "通知被打开 :" + message;
        } else if (message.getActionType() == 2L) {
            // 通知被清除啦。。。。
            content = "通知被清除 :" + message;
        }
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Null or empty custom content skips parsing; malformed JSON prints a stack trace and is
        // otherwise ignored.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // isNull is true both for a missing key and for an explicit JSON null, so neither
                // case is printed.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    System.out.println("TPushReceiver get custom value:" + value);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        System.out.println("TPushReceiver onNotifactionClickedResult--->" + content);
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // Error code 0 is success; any other value is logged together with the code.
        if (errorCode == 0) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        }
        else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        System.out.println("TPushReceiver onRegisterResult--->" + text);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // 0 means the unregistration succeeded; other codes are appended to the failure text.
        if (errorCode == 0) {
            text = "反注册成功";
        }
        else {
            text = "反注册失败" + errorCode;
        }
        System.out.println("TPushReceiver onUnregisterResult--->" + text);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // The tag name is quoted in the log for both outcomes, e.g. "vip" gives a line starting
        // with "vip" in quotes.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"设置成功";
        }
        else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        System.out.println("TPushReceiver onSetTagResult--->" + text);
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        // Same rule as tag setting: 0 is success, any other code is logged.
        if (errorCode == 0) {
            text = "\"" + tagName + "\"删除成功";
        }
        else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        System.out.println("TPushReceiver onDeleteTagResult--->" + text);
    }
    
    // 自定义消息监听
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        // Custom content is handled as in the clicked handler: only a non-null "key" value is
        // printed.
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    System.out.println("TPushReceiver onTextMessage111---> get custom value:" + value);
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        System.out.println("TPushReceiver onTextMessage222--->" + text);
    }

}
