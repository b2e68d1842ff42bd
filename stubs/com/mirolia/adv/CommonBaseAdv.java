// 替身：广告服务（此构建无广告网络），每次调用只记日志。
package com.mirolia.adv;

import android.util.Log;

import com.eclipsesource.json.JsonValue;

public class CommonBaseAdv {

	private static final CommonBaseAdv instance = new CommonBaseAdv();

	public static CommonBaseAdv shareInstance() {
		return instance;
	}

	private static void log(String msg) {
		Log.d("adv", msg);
	}

	public void advMgrInit() {
		log("advMgrInit");
	}

	public void insertAdvChannel(JsonValue data) {
		log("insertAdvChannel " + data);
	}

	public void closeAdv(JsonValue data) {
		log("closeAdv " + data);
	}

	public static void onBackPressed() {
		log("onBackPressed");
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onRestart() {
		log("onRestart");
	}

	public static void onResume() {
		log("onResume");
	}

	public static void onPause() {
		log("onPause");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onDestroy() {
		log("onDestroy");
	}
}
