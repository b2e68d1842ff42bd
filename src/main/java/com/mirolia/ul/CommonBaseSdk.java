/*
 * Bridges the Lua game and the Java channel code. init loads config.json and creates the object
 * named by sdkJavaName. JsonRpc lets the game call public methods by class and method name, and
 * JsonRpcCall sends results back as Lua global function calls. The static fields are shared state,
 * so init must run before JsonRpc or any config reads.
 */
package com.mirolia.ul;

import android.app.Activity;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class CommonBaseSdk {

	public static final String Lua_Cmd_PayResult = "PayResult";
	public static final String Lua_Cmd_GameExit = "GameExit";
	public static final String Lua_Cmd_ResultChannelInfo = "ResultChannelInfo";

	public static Activity sActivity = null;
	public static JsonObject sConfigJsonObject = null;
	public static String sdkJavaName = null;
	public static String sdkThirdName = null;
	public static CommonBaseSdk sBaseSDK = null;
	public static CommonBaseSdk sThirdSDK = null;
	public static boolean isThirdExit = false;
	public static boolean isThirdPay = false;
	public static String isCloseNet3 = "0";
	public static String isThirdPaySwitch = "0";

	public CommonBaseSdk() {
	}

	// 启动：读配置，初始化渠道与第三方SDK
	public static void init(Activity act) {
		sActivity = act;
		CommonTool.init(act);
		sConfigJsonObject = JsonObject.readFrom(CommonTool.configInfo);
		CommonChannel.init();
		try {
			// By this point sdkJavaName must name a CommonBaseSdk subclass with a public
			// no-argument constructor. A null or unknown name or a wrong type is caught and
			// logged, and sBaseSDK stays null.
			sBaseSDK = (CommonBaseSdk)Class.forName(sdkJavaName).getConstructor().newInstance();
		} catch (Exception e) {
			CommonLog.e("commonBaseSdk", "sBaseSDK is error " + e);
		}
		CommonBaseThirdSdk.getChannelClass();
		CommonBaseThirdSdk.initThird();
	}

	// 游戏调用Java的唯一入口
	public static String JsonRpc(String className, String funName, String parms) {
		Object ret = null;
		try {
			Class<?> cls = Class.forName(className);
			// A null parms selects a no-argument method. Otherwise the text is parsed, and the
			// method must take exactly one JsonValue, because getMethod matches parameter types
			// exactly. sBaseSDK is the target, which static methods ignore.
			if (parms == null) {
				ret = executeMethod(cls, sBaseSDK, funName, null, null);
			} else {
				ret = executeMethod(cls, sBaseSDK, funName, new Class[]{ JsonValue.class }, new Object[]{ JsonValue.readFrom(parms) });
			}
		} catch (Exception e) {
			CommonLog.e("commonBaseSdk", "JsonRpc " + className + "." + funName + " error " + e);
		}
		// Any failure, or a void or null result, gives the empty string; a JsonObject comes back
		// as JSON text and true as "true".
		return ret == null ? "" : ret.toString();
	}

	// 通知游戏的Lua全局函数
	public static void JsonRpcCall(String cmd, JsonObject parms) {
		// parms must not be null; for example, cmd GameExit with {"code":0} calls Lua global
		// GameExit with the string {"code":0}.
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(cmd, parms.toString());
	}

	public static Object executeMethod(Class<?> cls, Object obj, String funName, Class<?>[] parmTypes, Object[] parms) {
		try {
			return cls.getMethod(funName, parmTypes).invoke(obj, parms);
		} catch (Exception e) {
			CommonLog.e("commonBaseSdk", "executeMethod " + cls.getName() + "." + funName + " error " + e);
			return null;
		}
	}

	// 支付走渠道
	public static void V2_openPay(JsonValue parms) {
		CommonChannel.payStrategy(parms);
	}

	public JsonObject ResultChannelInfo() {
		JsonObject jResvObj = new JsonObject();
		jResvObj.add("isThirdExit", isThirdExit);
		jResvObj.add("isThirdPay", isThirdPay);
		return jResvObj;
	}

	public static JsonObject GetJsonValObject(JsonObject obj, String key, JsonObject def) {
		JsonValue val = obj == null ? null : obj.get(key);
		// A null obj or a missing key gives def, but an explicit JSON null or a value of another
		// type makes asObject throw.
		return val == null ? def : val.asObject();
	}

	public static String GetJsonVal(JsonObject obj, String key, String def) {
		JsonValue val = obj == null ? null : obj.get(key);
		return val == null ? def : val.asString();
	}

	public static int GetJsonValInt(JsonObject obj, String key, int def) {
		JsonValue val = obj == null ? null : obj.get(key);
		return val == null ? def : val.asInt();
	}
}
