// 替身：4399 单机计费 SDK（计费服务不在此构建中）。充值一律答未支付；只有测试自己可设 paid。
package cn.m4399.operate;

import android.app.Activity;
import android.util.Log;

import cn.m4399.recharge.RechargeOrder;

public class SingleOperateCenter {

	public static boolean paid = false;

	private static final SingleOperateCenter instance = new SingleOperateCenter();
	private SingleRechargeListener listener;

	public interface SingleRechargeListener {
		void onRechargeFinished(boolean success, String msg);

		boolean notifyDeliverGoods(boolean isTapdb, RechargeOrder order);
	}

	public static SingleOperateCenter getInstance() {
		return instance;
	}

	public void init(Activity activity, SingleRechargeListener listener) {
		this.listener = listener;
		OperateCenterConfig c = OperateCenterConfig.sConfig;
		Log.d("m4399", "init " + c.gameKey + " " + c.gameName + " " + c.orientation);
	}

	public void recharge(Activity activity, String money, String goodsName) {
		Log.d("m4399", "recharge " + money + " " + goodsName);
		if (paid) {
			listener.notifyDeliverGoods(false, new RechargeOrder());
		}
		listener.onRechargeFinished(paid, paid ? "支付成功" : "未支付");
	}

	public void destroy() {
		Log.d("m4399", "destroy");
	}
}
