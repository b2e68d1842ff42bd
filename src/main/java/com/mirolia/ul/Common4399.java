/*
 * Connects a single-player recharge SDK to the shared channel layer and reports pay results to
 * script. initSdk reads the game key, game name and screen orientation from the "channel"/"4399"
 * section of the shared config. It then builds the SDK config and registers a listener whose
 * callbacks send a result through JsonRpcCall with Lua_Cmd_PayResult. openPay stores the request
 * in _nowParms, turns the configured price into a whole-unit amount and posts the recharge to the
 * main thread. Both callbacks echo that stored request as payData, so openPay has to run before a
 * result arrives, and initSdk before openPay or onDestroy.
 */
package com.mirolia.ul;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.RechargeOrder;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

public class Common4399 extends CommonBaseSdk {

	/**
	 * Set by initSdk and read by openPay's posted Runnable and by onDestroy.
	 */
	static SingleOperateCenter mOpeCenter;
	/**
	 * Request from the latest openPay, sent back as payData so script can match a result to its
	 * order; each openPay overwrites it, so only the newest request is echoed.
	 */
	private static JsonValue _nowParms = null;

	// 初始化SDK
	public static void initSdk(Activity myactivity) {
		sdkThirdName = "com.mirolia.ul.Common4399";
		sdkJavaName = "com.mirolia.ul.Common4399";
		// When keys are missing, the key and name default to "000000" and the orientation to 0.
		JsonObject channelJsonObj = CommonBaseSdk.GetJsonValObject(CommonBaseSdk.sConfigJsonObject, "channel", null);
		JsonObject m4399JsonObj = CommonBaseSdk.GetJsonValObject(channelJsonObj, "4399", null);
		String appKey = CommonBaseSdk.GetJsonVal(m4399JsonObj, "appKey", "000000");
		String appName = CommonBaseSdk.GetJsonVal(m4399JsonObj, "appName", "000000");

		int scr = CommonBaseSdk.GetJsonValInt(m4399JsonObj, "screenOrientation", 0);
		// 获取SingleOperateCenter实例
		mOpeCenter = SingleOperateCenter.getInstance();
		// 设置参数
		new OperateCenterConfig.Builder(myactivity)
				.setDebugEnabled(false)
				.setOrientation(scr)
				// 支付话费支持超额支付
				.setSupportExcess(true).setGameKey(appKey)
				.setGameName(appName).build();
		// 支付监听
		SingleOperateCenter.SingleRechargeListener mSingleRechargeListener = new SingleOperateCenter.SingleRechargeListener() {

			// 支付结果通知
			public void onRechargeFinished(boolean success, String msg) {
				// Sends code 0 with the stored request whatever the success flag is; the SDK
				// message is only logged.
				Log.d("caocaocao", "Pay: [" + msg + "]");
                JsonObject jsonParms = new JsonObject();
                jsonParms.add("code", 0);
                jsonParms.add("msg", "完成支付");
                jsonParms.add("payData", _nowParms.asObject());
                CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult, jsonParms);
			}

			// 是否自行发货的回调
			public synchronized boolean notifyDeliverGoods(boolean isTapdb,
					RechargeOrder order) {
				// Sends code 1, the value CommonBaseThirdSdk.showPayResult maps to success, with
				// the stored request.
				JsonObject jsonParms = new JsonObject();
                jsonParms.add("code", 1);
                jsonParms.add("msg", "支付成功");
                jsonParms.add("payData", _nowParms.asObject());
				CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult, jsonParms);
				return true;
			}
		};
		// 初始化SDK
		mOpeCenter.init(myactivity, mSingleRechargeListener);
		Log.d("caocaocao","单机充值查询到的订单状态不正常，建议不要发放物品");
	}

	@Override
	public JsonObject ResultChannelInfo() {
		// Adds channel tag "mmand" and forces isThirdExit true, then pushes the info to script
		// with Lua_Cmd_ResultChannelInfo; callers get null, not the object.
		JsonObject jResvObj = super.ResultChannelInfo();
		jResvObj.add("chn", "mmand");
		jResvObj.set("isThirdExit", true);
		CommonLog.d("commonSdk", "ResultChannelInfo----->" + jResvObj.toString());
		CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_ResultChannelInfo, jResvObj);
		return null;
	}

	// 支付
	public static String openPay(JsonValue jsonObj) {
		Log.e("thrChannel", "pay!!");
		_nowParms = jsonObj;
		// Expects {"payInfo":{"payId":n}}; a missing payId falls back to 1, and price and product
		// name are looked up by the id as a string.
		JsonValue orderData = jsonObj.asObject().get("payInfo");
		int payId_int = CommonBaseSdk.GetJsonValInt(orderData.asObject(), "payId", 1);

		String payId = String.valueOf(payId_int);
		String money = getPayInfo.getPrice(payId);
		final String goodsName = getPayInfo.getProName(payId);
		int payMoneyFen = Integer.parseInt(money);
		// Prices below 100 are refused at once with code 0 and "" is returned, so no recharge
		// starts; e.g. "50" fails, "600" gives rmb "6", and "650" also gives "6" because integer
		// division drops the remainder.
		if (payMoneyFen < 100) {
			JsonObject jsonParms = new JsonObject();
    		jsonParms.add("code", 0);
    		jsonParms.add("msg", "支付已失败");
    		jsonParms.add("payData", _nowParms.asObject());
    		CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult, jsonParms);
			return "";
		}
		final String rmb = String.valueOf(payMoneyFen / 100);

		// The recharge is started on the main looper, so openPay returns "ok" before the SDK shows
		// anything.
		Handler handlerUI = new Handler(Looper.getMainLooper());
		handlerUI.post(new Runnable() {
			public void run() {
				// 在主线程发起充值
				mOpeCenter.recharge(CommonBaseSdk.sActivity, rmb, goodsName);

			}
		});

		return "ok";
	}

	// 退出SDK
	public static void onDestroy() {
		mOpeCenter.destroy();
	}

	public static void V2_exitGame(JsonValue parms){
		// An exit request opens the shared confirmation dialog instead of exiting directly.
		CommonChannel.showUlExit();
	}
}
