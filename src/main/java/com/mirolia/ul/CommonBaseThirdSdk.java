/*
 * Loads an optional channel SDK by reflection and forwards pay, exit and lifecycle calls to it.
 * getChannelClass resolves the class from "channel"/"channelclassname" in the config and
 * instantiates it as sThirdSDK. It also reads isCloseNet3 from CommonTool.configInfo. initThird
 * then builds a separate receiver, thirdObject, and sends "thirdInit". Forwarded calls go through
 * pushMsgToChannel, which invokes a method by name on sThirdSDK's class with thirdObject as
 * receiver, and they are skipped while sThirdSDK is null. selectPayType chooses between the base
 * SDK's V2_openPay and the channel's, and openThirdPay sets isThirdPaySwitch to steer later
 * choices.
 */
package com.mirolia.ul;

import android.content.Intent;

import java.lang.reflect.Method;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

public class CommonBaseThirdSdk extends CommonBaseSdk {

    /**
     * Receiver for every forwarded call, while sThirdSDK only supplies the class and the null
     * check; it stays unchanged if initThird's construction throws.
     */
    private static Object thirdObject = null;

	public CommonBaseThirdSdk() {

	}

	public static void getChannelClass() {
		JsonObject channelJson = CommonBaseSdk.GetJsonValObject(CommonBaseSdk.sConfigJsonObject, "channel", null);
	    String channelClassName = CommonBaseSdk.GetJsonVal(channelJson, "channelclassname", null);
		if(channelClassName != null){
			// The configured name is relative to this package, e.g. "Common4399" becomes
			// "com.mirolia.ul.Common4399"; with no entry, the names already set stay as they are.
			sdkThirdName = "com.mirolia.ul." + channelClassName;
	        sdkJavaName = "com.mirolia.ul." + channelClassName;
	    }
		
		Class<?> clsthird = null;
		try {
			// A null or empty name skips loading; a class that cannot be found is logged and
			// leaves sThirdSDK unassigned.
			if(sdkThirdName != null && !sdkThirdName.isEmpty()){
				clsthird = Class.forName(sdkThirdName);
			}
		}catch (Exception e) {
			CommonLog.e("commonBaseSdk", "sdkJavaName is error "+ e.getMessage());
		}
		
		if (clsthird != null) {
			try {
				// The class needs an accessible no-argument constructor and must extend
				// CommonBaseSdk for the cast.
				sThirdSDK = (CommonBaseSdk)clsthird.newInstance();
				CommonLog.d("commonBaseSdk", "sBaseSDK is not null!");
			}catch(InstantiationException e){
				e.printStackTrace();
			}catch(IllegalAccessException e){
				e.printStackTrace();
			}
		}
		String configContent = CommonTool.configInfo;
	    JsonObject configJson = JsonObject.readFrom(configContent);
		// Defaults to "0"; selectPayType uses the base SDK only while this is "0".
		isCloseNet3 = CommonBaseSdk.GetJsonVal(configJson, "isCloseNet3", "0");
	}
	
	public static void initThird(){
		try {
		    // Any failure, including a null name, is silently ignored.
		    thirdObject = Class.forName(sdkThirdName).getConstructor().newInstance();
		} catch(Exception e) {
			    
		}
		if (sThirdSDK != null) {
			pushMsgToChannel(null, "thirdInit");
		}
	}

	public static void selectPayType(JsonValue json) {
		// The base SDK is used only when the card type is not CardType_NO, isCloseNet3 and
		// isThirdPaySwitch are both "0", and sBaseSDK is loaded; otherwise the channel gets the
		// request if loaded, else nothing happens.
		if((CommonTool.cardType != CommonTool.CardType_NO && "0".equals(isCloseNet3) && sBaseSDK != null && "0".equals(isThirdPaySwitch))){
			executeMethod(sBaseSDK.getClass(), null, "V2_openPay", new Class[]{ JsonValue.class }, new Object[]{ json });
		}else if (sThirdSDK != null) {// 支付走第三方
			pushMsgToChannel(new Object[]{ json }, "V2_openPay");
		}
	}

	public static void thirdGameExit(JsonValue json){
		if (sThirdSDK != null) {
			pushMsgToChannel(new Object[]{ json }, "V2_exitGame");
		}
	}

	public static void showGameResult(int flg){
		// A flag of 1 ends the process through showCmgcExit; any other value shows the
		// confirmation dialog.
		if (flg == 1) {
			CommonChannel.showCmgcExit(false);
		}else{
			CommonChannel.showUlExit();
		}
	}
	
	public static void showPayResult(JsonValue payParms, int payCode) {
		String payMsg = "";
		// Maps 1 to success, 0 to cancel, and -1 or any other code to failure; the code itself is
		// sent unchanged, and payParms must be a JSON object.
		switch(payCode){
			case 1:
				{
					payMsg = "支付成功";
				}
				break;
			case -1:
				{
					payMsg = "支付失败";
				}
				break;
			case 0:
				{
					payMsg = "支付取消";
				}
				break;
			default:
				{
					payMsg = "支付失败";
				}
				break;
		}
    	JsonObject jsonParms = new JsonObject();
    	jsonParms.add("code", payCode);
    	jsonParms.add("msg", payMsg);
    	jsonParms.add("payData", payParms.asObject());
    	JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult, jsonParms);
    }
    
    public static void onPause() {
    	if (sThirdSDK != null) {
			pushMsgToChannel(null, "onPause");
		}
    }

    public static void onResume() {
		if (sThirdSDK != null) {
			pushMsgToChannel(null, "onResume");
		}
    }

    public static void onDestroy() {
    	if (sThirdSDK != null) {
			pushMsgToChannel(null, "onDestroy");
		}
    }

	public static void onRestart() {
		if (sThirdSDK != null) {
			pushMsgToChannel(null, "onRestart");
		}
    }

	public static void onStop() {
		if (sThirdSDK != null) {
			pushMsgToChannel(null, "onStop");
		}
    }

    public static void onNewIntent(Intent intent) {
		if (sThirdSDK != null) {
			pushMsgToChannel(new Object[]{intent}, "onNewIntent");
		}
    }
    

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (sThirdSDK != null) {
			// Only resultCode and data are forwarded; requestCode is dropped.
			pushMsgToChannel(new Object[]{resultCode, data}, "onActivityResult");
		}
    }

	private static void pushMsgToChannel(Object[] args, String funName) {
    	if (args == null) {
    		// With no arguments, the method is looked up with null parameter types.
    		executeMethod(sThirdSDK.getClass(), thirdObject, funName, null, null);
    	}else{
    		// 按方法名与参数个数取参数类型（Intent、int等）
    		Class<?>[] parmTypes = new Class[]{ JsonValue.class };
    		for (Method m : sThirdSDK.getClass().getMethods()) {
    			if (m.getName().equals(funName) && m.getParameterTypes().length == args.length) {
    				parmTypes = m.getParameterTypes();
    			}
    		}
    		executeMethod(sThirdSDK.getClass(), thirdObject, funName, parmTypes, args);
    	}
	}

	public static void openThirdPay(JsonValue orderParms) {
		// A failure toast is always shown first; with a channel SDK the switch becomes "1", so
		// selectPayType skips the base SDK afterwards, and without one it is reset to "0".
		CommonTool.showToast("支付失败", "请选择其他支付方式");
		if (sThirdSDK != null) {
			isThirdPaySwitch = "1";
			pushMsgToChannel(new Object[]{orderParms}, "openPay");
		}else{
			isThirdPaySwitch = "0";
		}
	}
}
