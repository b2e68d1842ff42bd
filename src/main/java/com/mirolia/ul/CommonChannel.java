/*
 * Static front through which the activity and script reach channel features. init starts the ad
 * manager and the recharge SDK, then copies the pay and exit flags into CommonBaseSdk. Pay
 * requests from showThirdPay and payStrategy go to Common4399.openPay, and ad open and close go to
 * CommonBaseAdv. Most lifecycle hooks are forwarded to CommonBaseAdv, and onDestroy also tears
 * down the recharge SDK. Exit is either immediate through showCmgcExit or confirmed through
 * showUlExit's dialog, both run on the main looper. CommonBaseSdk.sActivity must be set before
 * most of these are called.
 */
package com.mirolia.ul;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.mirolia.adv.CommonBaseAdv;
import com.mirolia.utils.timer.schedule.Job;
import com.mirolia.utils.timer.schedule.ScheduledManager;
import com.mirolia.utils.timer.trigger.SimpleTrigger;
import com.mirolia.utils.timer.trigger.Trigger;

import java.util.Date;

public class CommonChannel{
    /**
     * init sets only _hasThirdPay to true; the others stay false here.
     */
    public static boolean _hasThirdExit = false;
    public static boolean _hasThirdPay = false;
    public static boolean _hasThirdFlash = false;
    public static boolean _hasGamePause = false;

    public static boolean isLandscape = false;

    public static JsonObject json3 = null;

    public static boolean isOnCard(){
        // Returns true when no subscriber ID is reported, null or empty, and false otherwise.
        TelephonyManager mTelephonyMgr = (TelephonyManager)CommonBaseSdk.sActivity.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = mTelephonyMgr.getSubscriberId();
        if (imsi == null || imsi.isEmpty()) {
            return true;
        }else{
            return false;
        }
    }

	// 初始化方法
	public static void init(){
        // Ads initialise first; if anything throws, the error is logged and the flags below keep
        // their old values in CommonBaseSdk.
        try{
            // ADV
            CommonBaseAdv.shareInstance().advMgrInit();
            Common4399.initSdk(CommonBaseSdk.sActivity);
            _hasThirdPay = true;
            // CommonBaseSdk ends up with isThirdExit false and isThirdPay true.
            CommonBaseSdk.isThirdExit = _hasThirdExit;
            CommonBaseSdk.isThirdPay = _hasThirdPay;
        }catch(Exception e){
            Log.e("faak", e.toString());
        }
	}

    public static boolean hasThirdExit() {
        return _hasThirdExit;
    }

    public static boolean hasGamePause() {
        return _hasGamePause;
    }

    public static void showGamePause() {
    }

    public static void showThirdExit() {
    }
    
    public static boolean hasThirdPay() {
        return _hasThirdPay;
    }

	public static String showThirdPay(JsonValue jvData){
        // openPay's "ok" or "" is discarded, so callers always get "".
        Common4399.openPay(jvData);
        return "";
	}

    public static boolean hasThirdFlash() {
        return false;
    }

    public static void showThirdFlashWithCallback(ICallback callback, Activity act) {
        // No splash here: the callback runs at once on the calling thread.
        callback.doCallback();
    }

    public static void onBackPressed() {
        CommonBaseAdv.onBackPressed();
    }

    public static void onStart() {
        CommonBaseAdv.onStart();
    }

    public static void onDestroy() {
        CommonBaseAdv.onDestroy();
        // Ads are torn down before the recharge SDK; Common4399.onDestroy needs initSdk to have
        // run.
        Common4399.onDestroy();
    }

    public static void onCreate() {
    }

    public static void onRestart() {
        CommonBaseAdv.onRestart();
    }

    public static void onStop() {
        CommonBaseAdv.onStop();
    }

    public static void onResume() {
        CommonBaseAdv.onResume();
    }

    /**
     * Activity results are ignored in this channel.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void onPause() {
        CommonBaseAdv.onPause();
    }

    public static String closeAdv(JsonValue jvData) {
        CommonBaseAdv.shareInstance().closeAdv(jvData);
        return "";
    }

    public static String openAdv(JsonValue jvData) {
        CommonBaseAdv.shareInstance().insertAdvChannel(jvData);
        return "";
    }

    /**
     * These script notifications take no action here.
     */
    public static void pauseGame(JsonValue parms) {
    }

    public static void endStage(JsonValue parms) {
    }

    public static void returnMainScene(JsonValue parms) {
    }

    public static void endGame(JsonValue parms) {
    }

    // 直接结束游戏进程
    public static void showCmgcExit(boolean isShow) {
        // Runs finish and then System.exit(0) on the main looper, so the call returns before the
        // process ends.
        Handler handlerUI = new Handler(Looper.getMainLooper());
        handlerUI.post(new Runnable() {
            public void run() {
                CommonBaseSdk.sActivity.finish();
                System.exit(0);
            }
        });
    }

    // 弹出退出确认框
    public static void showUlExit() {
        Handler handlerUI = new Handler(Looper.getMainLooper());
        handlerUI.post(new Runnable() {
            public void run() {
                // "退出" exits through showCmgcExit; "返回" reports code 0 to script with
                // Lua_Cmd_GameExit and keeps the game running.
                showDialog(CommonBaseSdk.sActivity, "提示", "是否退出", "退出", "返回",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                showCmgcExit(true);
                                dialog.dismiss();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                JsonObject jsonInfo = new JsonObject();
                                jsonInfo.add("code", 0);
                                CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_GameExit, jsonInfo);
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    /**
     * Builds and shows the dialog directly, so it must run on the UI thread; both callers post to
     * the main looper first.
     */
    protected static void showDialog(Activity act, String title, String body, String btn1, String btn2,
            DialogInterface.OnClickListener cbtn1, DialogInterface.OnClickListener cbtn2) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setMessage(body);
        builder.setTitle(title);
        builder.setPositiveButton(btn1, cbtn1);
        builder.setNegativeButton(btn2, cbtn2);
        builder.create().show();
    }

    private static void delayExit() {
        // Cancelling any pending "delayExit1" first keeps at most one exit trigger scheduled.
        ScheduledManager.getInstance().cancel("delayExit1");
        // The trigger fires about 100 ms after now and calls System.exit(0).
        SimpleTrigger exitTrigger = new SimpleTrigger("delayExit1", new Date(System.currentTimeMillis() + 100L), new Job() {
            public void execute(Trigger trigger) {
                System.exit(0);
                ScheduledManager.getInstance().cancel(trigger.getName());
            }
        });
        ScheduledManager.getInstance().schedule(exitTrigger);
    }

    public static void payStrategy(JsonValue jsonObj) {
        // Goes straight to the recharge SDK, with none of CommonBaseThirdSdk's selection logic.
        showThirdPay(jsonObj);
    }

}
