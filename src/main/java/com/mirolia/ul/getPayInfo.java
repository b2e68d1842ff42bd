/*
 * Looks up a pay item by payId in the config's "pay" object and reads its price and name as
 * strings.
 */
package com.mirolia.ul;

import com.eclipsesource.json.JsonObject;

// config.json 的计费点："pay" 以 payId 为键
public class getPayInfo {

	private static JsonObject getItem(String payId) {
		JsonObject payList = CommonBaseSdk.GetJsonValObject(CommonBaseSdk.sConfigJsonObject, "pay", null);
		return CommonBaseSdk.GetJsonValObject(payList, payId, null);
	}

	// 价格，单位分
	public static String getPrice(String payId) {
		// A missing pay list or an unknown payId, such as "9", gives "0".
		return CommonBaseSdk.GetJsonVal(getItem(payId), "price", "0");
	}

	public static String getProName(String payId) {
		return CommonBaseSdk.GetJsonVal(getItem(payId), "name", "");
	}
}
