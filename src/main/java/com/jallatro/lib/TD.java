/*
 * Reports game analytics to the TalkingData game SDK through static methods, each of which prints
 * a tagged line to standard output and then forwards its arguments to one SDK call. init has to
 * run before the others, because the SDK is set up there. The kinds reported are account data,
 * level and diamond changes, mission progress, charges, item purchases and custom events. Where
 * several values arrive in one string parameter, they are split on commas.
 */
package com.jallatro.lib;

import android.app.Activity;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lua.AppActivity;

public class TD {
	//init first!!!!

	/**
	 * 初始化Talking Data
	 * @param cxt
	 * @param talkingDataAPPIDforThisGame
	 * @param channelIdXO
	 */
	public static void init(AppActivity cxt, String talkingDataAPPIDforThisGame,
			String channelIdXO) {
		// Passes the activity, app id and channel id to the SDK; the other methods in this class
		// rely on this call having happened first.
		TalkingDataGA.init(cxt, talkingDataAPPIDforThisGame, channelIdXO);
		System.out.println("TD:init----------------"+talkingDataAPPIDforThisGame
				+channelIdXO);
	}
	
	/**
	 * onResume
	 * @param activity
	 */
	public static void onResume(Activity activity) {
		TalkingDataGA.onResume(activity);
	}
	
	/**
	 * onPause
	 * @param activity
	 */
	public static void onPause(Activity activity) {
		TalkingDataGA.onPause(activity);
	}
	/**
	 * 设置用户登录后的信息
	 * @param info 逗号分隔：xid,用户名,线上账号信息
	 */
	public static void setUserInfo(String info) { 
		// info must hold at least three comma-separated fields, in the order xid, name, server;
		// with fewer, the indexed reads below throw ArrayIndexOutOfBoundsException, and any fields
		// past the third are ignored.
		String[] sourceStrArray = info.split(",");
	    System.out.println("TD:setUserInfo----------------"+info);
		TDGAAccount account = TDGAAccount.setAccount(sourceStrArray[0]);//xid
		account.setAccountName(sourceStrArray[1]);//用户名
		account.setGameServer(sourceStrArray[2]);//线上账号
	}
	
	/**
	 * 账户总量变化：
	 * @param modify 变化量（正数：收入，负数：支出）
	 *
	 * 货币类型的名称（String type） 在Talkingdata GA上一致
	 */
	public static void updateDiamond(int modify) {
	    System.out.println("TD:updateDiamond----------------:"+modify);
		// A negative change is reported as buying one diamond item for the spent amount, e.g. -50
		// becomes onPurchase("diamond", 1, 50); zero and positive changes go to onReward, so 0 is
		// sent as a reward of 0.
		if(modify<0){
			TDGAItem.onPurchase("diamond", 1, -modify);
		}
		else{
			TDGAVirtualCurrency.onReward(modify, "diamond");
		}
	}
	
	/**
	 * 设置玩家等级：
	 * 1.到达指定等级
	 */
	public static void updateLevel(String uid,int level) {
		System.out.println("TD:updateLevel----------------:"+level);
		// Selects the account by uid on every call before setting its level.
		TDGAAccount account = TDGAAccount.setAccount(uid);
        account.setLevel(level);
		
	}
	
	/**
	 * 自定义关卡名字：mission name
	 * 数据统计监测关卡事件。关卡在游戏中有广泛的定义，很多时候代表游戏进度。游戏可以根据自己的需要决定是否统计。
	 */
	public static void missionBegin(String mission) {
		System.out.println("TD:missionBegin----------------:"+mission);
		TDGAMission.onBegin(mission);
	}

	/**
	 * 任务完成
	 * @param mission 自定义任务名称
	 */
	public static void missionCompleted(String mission) {
		System.out.println("TD:missionCompleted----------------:"+mission);
		TDGAMission.onCompleted(mission);
	}
	
	/**
	 * 任务失败
	 * @param mission  自定义关卡名称
	 * @param cause    原因
	 */
	public static void missionFailed(String mission,String cause) {
		System.out.println("TD:missionFailed----------------:"+mission+cause);
		TDGAMission.onFailed(mission, cause);
	}
	
	/**
     * 充值请求（货币类型：CNY）
     * @param orderId:订单号
     * @param iapId:物品ID
      * @param currencyAmount:货币的单位数量
      * @param virtualCurrencyAmount:虚拟币数量
      * @param paymentType:支付渠道
	 */
	public static void chargeRequest(String orderId,String iapId,int
			currencyAmount,int virtualCurrencyAmount,
			String paymentType) {  
		System.out.println("TD:chargeRequest----------------:"+orderId+","
			+iapId+","+currencyAmount+","+virtualCurrencyAmount+","+paymentType);
		// The currency type is always sent as CNY, whatever currencyAmount stands for.
		TDGAVirtualCurrency.onChargeRequest(orderId, iapId,
				currencyAmount, "CNY",
				virtualCurrencyAmount, paymentType);
	}
	
	/**
	 * 充值成功回调
	 * @param orderId:订单号 
	 */
	public static void chargeSuccess(String orderId) {
		System.out.println("TD:chargeSuccess----------------:"+orderId);
		// Uses the same orderId that was given to chargeRequest for this order.
		TDGAVirtualCurrency.onChargeSuccess(orderId);

	}
	
	/**
	 * 购买
	 * @param item                    物品类型
	 * @param itemNumber              物品单位数量
	 * @param priceInVirtualCurrency  总价格
	 */
	public static void onPurchase(String item, int itemNumber, 
								float priceInVirtualCurrency) {
		System.out.println("TD:onPurchase----------------:"+item+" "+itemNumber
				+" "+priceInVirtualCurrency);
		TDGAItem.onPurchase(item, itemNumber, priceInVirtualCurrency);
	}
	
	
	/**
	 * 自定义方法
	 * @param eventId      //事件Id
	 * @param key          //键
	 * @param value        //值
	 */
	public static void customEvent(String eventId, String key, String value) {
		System.out.println("TD:customEvent----------------:"+key+value);
	    Map<String, Object> map = new HashMap<String, Object>();
	    // The event carries just this one key-value pair.
	    map.put(key, value);
	    TalkingDataGA.onEvent(eventId, map);
		
	}
    
	/**
	 * 自定义事件，参数为逗号分隔的键值对：key1,value1,key2,value2...
	 */
	public static void customEventByParams(String eventId,String params){
        System.out.println("customEventByParams----------------:"+params);
		// params must split into key,value pairs: "lvl,3,mode,pvp" gives {lvl=3, mode=pvp}. An odd
		// field count makes the read at i+1 throw, and a repeated key keeps its last value. split
		// drops trailing empty fields, so "a," also throws.
		String[] sourceStrArray = params.split(",");
		Map<String, Object> map = new HashMap<String, Object>();
		for (int i = 0; i < sourceStrArray.length; i+=2) {
			String key = sourceStrArray[i];
			String value = sourceStrArray[i+1];
			System.out.println("customEventByParams----------------:"+key+" "+value);
			map.put(key, value);
		}
		TalkingDataGA.onEvent(eventId, map);
		
	}
	
}
