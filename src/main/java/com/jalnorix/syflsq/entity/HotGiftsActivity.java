package com.jalnorix.syflsq.entity;

import java.io.Serializable;

/**
 * List item for one gift. Both timestamps are text here, while GiftDetialsJson stores EndTimeStamp
 * as an int. The field set is the same as RecomGiftsActivity.
 */
public class HotGiftsActivity implements Serializable {

	/**
	 * 礼包ID
	 */
	public String Id;
	/**
	 * 标题
	 */
	public String Title;
	/**
	 * 图
	 */
	public String Icon;
	/**
	 * 总数量
	 */
	public int Qty;
	/**
	 * 已经参加数量
	 */
	public int JoinQty;
	/**
	 * 可用数量
	 */
	public int AvailableQty;
	/**
	 * 是否可以领取
	 */
	public boolean CanJoin;
	/**
	 * 状态码
	 */
	public int StatusCode;
	/**
	 * 状态文本
	 */
	public String StatusText;
	/**
	 * 游戏
	 */
	public STGame Game;
	/**
	 * 开始时间
	 */
	public String StartTime;
	/**
	 * 结束时间
	 */
	public String EndTime;
	/**
	 * 开始时间时间戳
	 */
	public String StartTimeStamp;
	/**
	 * 结束时间时间戳
	 */
	public String EndTimeStamp;
	/**
	 * 是否需要绑定手机
	 */
	public boolean NeedBindPhone;
	/**
	 * 是否可以预约
	 */
	public boolean CanReserve;
	/**
	 * 是否可以重复领取
	 */
	public boolean CanRepeatTake;
}
