// 替身：4399 计费 SDK 的订单（计费服务不在此构建中）
package cn.m4399.recharge;

public class RechargeOrder {
}
