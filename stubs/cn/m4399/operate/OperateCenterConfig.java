// 替身：4399 计费 SDK 的配置（计费服务不在此构建中）
package cn.m4399.operate;

import android.content.Context;

public class OperateCenterConfig {

	static OperateCenterConfig sConfig = null;

	String gameKey;
	String gameName;
	int orientation;

	public static class Builder {

		private final OperateCenterConfig config = new OperateCenterConfig();

		public Builder(Context context) {
		}

		public Builder setDebugEnabled(boolean debug) {
			return this;
		}

		public Builder setOrientation(int orientation) {
			config.orientation = orientation;
			return this;
		}

		public Builder setSupportExcess(boolean support) {
			return this;
		}

		public Builder setGameKey(String gameKey) {
			config.gameKey = gameKey;
			return this;
		}

		public Builder setGameName(String gameName) {
			config.gameName = gameName;
			return this;
		}

		// 生效为当前配置
		public OperateCenterConfig build() {
			sConfig = config;
			return config;
		}
	}
}
