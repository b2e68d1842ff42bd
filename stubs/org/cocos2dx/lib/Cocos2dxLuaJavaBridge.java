// 替身：游戏引擎的 Lua 桥（引擎与 Lua 游戏不在此构建中）。记下每次调用，供测试读取游戏收到了什么。
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

	public static final List<String> calls = new ArrayList<String>();

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		String call = luaFunctionName + " " + value;
		Log.d("luaBridge", call);
		calls.add(call);
		// Fixed 0; the engine's version invokes Lua.
		return 0;
	}
}
