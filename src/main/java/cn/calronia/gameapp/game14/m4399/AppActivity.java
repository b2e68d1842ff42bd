/*
 * Android entry activity: SDK setup waits until CommonChannel.showThirdFlashWithCallback calls
 * back. That callback runs CommonBaseSdk.init and then CommonChannel.onCreate. After the
 * framework's own handling, each later lifecycle event is passed to CommonChannel,
 * CommonBaseThirdSdk or both.
 */
package cn.calronia.gameapp.game14.m4399;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonBaseThirdSdk;
import com.mirolia.ul.CommonChannel;
import com.mirolia.ul.ICallback;

// 游戏入口：闪屏后初始化渠道，生命周期转给渠道层
public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured here because inside the anonymous ICallback, this would mean the callback, not
		// the activity.
		final Activity act = this;
		CommonChannel.showThirdFlashWithCallback(new ICallback() {
			public void doCallback() {
				// Must come before CommonChannel.onCreate, since init loads the config and sets
				// CommonBaseSdk.sActivity and sBaseSDK, which showToast and JsonRpc use.
				CommonBaseSdk.init(act);
				CommonChannel.onCreate();
			}
		}, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		CommonChannel.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonChannel.onRestart();
		CommonBaseThirdSdk.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonChannel.onResume();
		CommonBaseThirdSdk.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonChannel.onPause();
		CommonBaseThirdSdk.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonChannel.onStop();
		CommonBaseThirdSdk.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonChannel.onDestroy();
		CommonBaseThirdSdk.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		CommonBaseThirdSdk.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonChannel.onActivityResult(requestCode, resultCode, data);
		CommonBaseThirdSdk.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the default finish on back never happens here; whether the game
		// leaves or stays is decided by CommonChannel.
		CommonChannel.onBackPressed();
	}
}
