/*
 * Holds the raw config.json text and whether a ready SIM was found, both filled by init, plus a
 * toast helper that runs on the UI thread.
 */
package com.mirolia.ul;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class CommonTool {

	public static final int CardType_NO = 0;
	public static final int CardType_YES = 1;

	public static String configInfo = null;
	public static int cardType = CardType_NO;

	// 读取assets/config.json，查看SIM卡
	public static void init(Activity act) {
		try (InputStream in = act.getAssets().open("config.json")) {
			// On failure only a log is written, and configInfo stays null.
			configInfo = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (Exception e) {
			CommonLog.e("commonTool", "config.json is error " + e);
		}
		TelephonyManager tm = (TelephonyManager)act.getSystemService(Context.TELEPHONY_SERVICE);
		// Any SIM state other than ready, such as absent or locked, counts as CardType_NO.
		cardType = tm.getSimState() == TelephonyManager.SIM_STATE_READY ? CardType_YES : CardType_NO;
	}

	// 主线程弹出提示
	public static void showToast(final String title, final String msg) {
		// Needs CommonBaseSdk.init to have set sActivity; posting to the UI thread lets any thread
		// call this, with title and message joined by a newline.
		CommonBaseSdk.sActivity.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(CommonBaseSdk.sActivity, title + "\n" + msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
