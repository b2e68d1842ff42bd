/*
 * Robolectric tests that start AppActivity fully, then call CommonBaseSdk.JsonRpc as the Lua game
 * would and check the effects. They look at calls recorded in Cocos2dxLuaJavaBridge.calls, lines
 * logged under the m4399 and adv tags, dialogs and toasts. SingleOperateCenter.paid chooses
 * whether a recharge succeeds.
 */
package cn.calronia.gameapp.game14.m4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.Common4399;
import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonBaseThirdSdk;

import cn.m4399.operate.SingleOperateCenter;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static final String UL = "com.mirolia.ul.";
	private ActivityController<AppActivity> app;

	@Before
	public void setUp() {
		// These statics outlive one test, so the recorded calls, the paid flag and the pay switch
		// are reset before the activity is built.
		Cocos2dxLuaJavaBridge.calls.clear();
		SingleOperateCenter.paid = false;
		CommonBaseSdk.isThirdPaySwitch = "0";
		app = Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			msgs.add(item.msg);
		}
		return msgs;
	}

	private static String rpc(String cls, String fun, String parms) {
		String ret = CommonBaseSdk.JsonRpc(UL + cls, fun, parms);
		// Runs work posted to the main thread, such as toasts and dialogs, before the test
		// asserts.
		shadowOf(Looper.getMainLooper()).idle();
		return ret;
	}

	@Test
	public void start() {
		// SingleOperateCenter.init logs the key, name and orientation from its config.
		assertTrue(logs("m4399").contains("init 100001 game14 0"));
		assertTrue(CommonBaseSdk.sBaseSDK instanceof Common4399);
		app.pause().stop().destroy();
		assertTrue(logs("m4399").contains("destroy"));
	}

	@Test
	public void pay() {
		String req = "{\"payInfo\":{\"payId\":1}}";
		rpc("CommonBaseThirdSdk", "selectPayType", req);
		// payId 1 recharges 6 for 60钻石; with paid false, the game gets a single code 0 PayResult.
		assertEquals(Arrays.asList("init 100001 game14 0", "recharge 6 60钻石"), logs("m4399"));
		assertEquals(Arrays.asList("PayResult {\"code\":0,\"msg\":\"完成支付\",\"payData\":" + req + "}"), Cocos2dxLuaJavaBridge.calls);

		Cocos2dxLuaJavaBridge.calls.clear();
		SingleOperateCenter.paid = true;
		rpc("CommonBaseThirdSdk", "selectPayType", req);
		// With paid true, notifyDeliverGoods runs before onRechargeFinished, giving a code 1
		// result and then the code 0 one.
		assertEquals(Arrays.asList("PayResult {\"code\":1,\"msg\":\"支付成功\",\"payData\":" + req + "}",
				"PayResult {\"code\":0,\"msg\":\"完成支付\",\"payData\":" + req + "}"), Cocos2dxLuaJavaBridge.calls);
	}

	@Test
	public void payRefusesCheapAndUnknownItems() {
		for (String req : new String[]{ "{\"payInfo\":{\"payId\":2}}", "{\"payInfo\":{\"payId\":9}}" }) {
			Cocos2dxLuaJavaBridge.calls.clear();
			rpc("CommonBaseThirdSdk", "selectPayType", req);
			assertEquals(Arrays.asList("PayResult {\"code\":0,\"msg\":\"支付已失败\",\"payData\":" + req + "}"), Cocos2dxLuaJavaBridge.calls);
		}
		// The m4399 log holding only the init line shows that neither payId 2 nor 9 reached
		// recharge.
		assertEquals(Arrays.asList("init 100001 game14 0"), logs("m4399"));
	}

	@Test
	public void exit() {
		rpc("CommonBaseThirdSdk", "thirdGameExit", "{}");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("提示", shadowOf(dialog).getTitle());
		assertEquals("是否退出", shadowOf(dialog).getMessage());
		assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		assertEquals("返回", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		// Even the negative button leads to a GameExit with code 0.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("GameExit {\"code\":0}"), Cocos2dxLuaJavaBridge.calls);
	}

	@Test
	public void channelInfo() {
		// The return is empty; the info reaches the game as a ResultChannelInfo Lua call that also
		// carries chn.
		assertEquals("", rpc("Common4399", "ResultChannelInfo", null));
		assertEquals(Arrays.asList("ResultChannelInfo {\"isThirdExit\":true,\"isThirdPay\":true,\"chn\":\"mmand\"}"), Cocos2dxLuaJavaBridge.calls);
		assertEquals("true", rpc("CommonChannel", "isOnCard", null));
	}

	@Test
	public void ads() {
		rpc("CommonChannel", "openAdv", "{\"pos\":1}");
		rpc("CommonChannel", "closeAdv", "{\"pos\":1}");
		// openAdv is logged by CommonBaseAdv as insertAdvChannel with the same JSON.
		assertTrue(logs("adv").containsAll(Arrays.asList("insertAdvChannel {\"pos\":1}", "closeAdv {\"pos\":1}")));
	}

	@Test
	public void thirdPay() {
		JsonValue req = JsonValue.readFrom("{\"payInfo\":{\"payId\":1}}");
		CommonBaseThirdSdk.showPayResult(req, 1);
		CommonBaseThirdSdk.showPayResult(req, 0);
		CommonBaseThirdSdk.showPayResult(req, -1);
		CommonBaseThirdSdk.showPayResult(req, 7);
		List<String> msgs = new ArrayList<String>();
		for (String call : Cocos2dxLuaJavaBridge.calls) {
			// Drops the Lua function name up to the first space and reads msg from the remaining
			// JSON.
			msgs.add(JsonValue.readFrom(call.substring(call.indexOf(' ') + 1)).asObject().get("msg").asString());
		}
		// Code 1 maps to success and 0 to cancel, while -1 and 7 both map to failure.
		assertEquals(Arrays.asList("支付成功", "支付取消", "支付失败", "支付失败"), msgs);

		// With paid false, openThirdPay recharges, toasts the failure and sets isThirdPaySwitch to
		// "1".
		rpc("CommonBaseThirdSdk", "openThirdPay", req.toString());
		assertEquals("支付失败\n请选择其他支付方式", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("m4399").contains("recharge 6 60钻石"));
		assertEquals("1", CommonBaseSdk.isThirdPaySwitch);
	}
}
