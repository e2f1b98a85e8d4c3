package com.jalnorix.syflsq.entity;

import com.jalnorix.lib.share.entity.ShareInfoEntity;

import java.io.Serializable;

/**
 * Full detail of one gift. The Site* and Weixin* counts repeat Qty, JoinQty and AvailableQty for
 * each platform, and Platform picks which applies: 0, 1 or 2 as listed. StartTimeStamp is text
 * while EndTimeStamp is an int, so one must be converted before the two are compared.
 */
public class GiftDetialsJson implements Serializable {

	/**
	 * “礼包Id”
	 */
	public int Id;
	/**
	 * "标题",
	 */
	public String Title;
	/**
	 * "图标",
	 */
	public String Icon;
	/**
	 * "总量"
	 */
	public int Qty;
	/**
	 * "已参加量"
	 */
	public int JoinQty;
	/**
	 * "可用量"
	 */
	public int AvailableQty;
	/**
	 * "是否可以领取"
	 */
	public boolean CanJoin;
	/**
	 * "状况码"预约-可运行-运行状态
	 */
	public int StatusCode;
	/**
	 * "状态描述"
	 */
	public String StatusText;
	/**
	 * "是否已经预约"
	 */
	public boolean HasBooked;
	/**
	 * "游戏信息"
	 */
	public STGame Game;
	/**
	 * "上线时间"
	 */
	public String StartTime;
	/**
	 * "下线时间"
	 */
	public String EndTime;
	/**
	 * "上线时间戳"
	 */
	public String StartTimeStamp;
	/**
	 * "下线时间戳"
	 */
	public int EndTimeStamp;
	/**
	 * "倒计时时间"
	 */
	public String CountdownTime;
	/**
	 * "倒计时时间戳"
	 */
	public String CountdownTimeStamp;
	/**
	 * "是否指定平台：0-社区专属，1-微信专属，2-通用"
	 */
	public int Platform;
	/**
	 * "分享相关信息"
	 */
	public ShareInfoEntity ShareInfo;
	/**
	 * 温馨提示
	 */
	public String Prompt;
	/**
	 * 礼包详情
	 */
	public String AppDetails;
	/**
	 * 礼包详情（社区）
	 */
	public String SiteDetails;
	/**
	 * 礼包详情（微信）
	 */
	public String WeixinDetails;
	/**
	 * 如何使用
	 */
	public String HowToUse;
	/**
	 * 相关事项
	 */
	public String Attentesions;
	/**
	 * 还差多少积分领取
	 */
	public int PointNeeded;
	/**
	 * 预约所需积分
	 */
	public int ReservePoint;
	/**
	 * 相关帖子Id
	 */
	public int RelatedTopicId;
	/**
	 * 礼包类型：厂商礼包和用户礼包
	 */
	public String TqBoardId;
	/**
	 * 是否允许预约
	 */
	public boolean CanReserve;
	/**
	 * 社区总数量
	 */
	public int SiteQty;
	/**
	 * 社区已参加
	 */
	public int SiteJoinQty;
	/**
	 * 社区可用数量
	 */
	public int SiteAvailableQty;
	/**
	 * 微信平台总数量
	 */
	public int WeixinQty;
	/**
	 * 微信平台已参加
	 */
	public int WeixinJoinQty;
	/**
	 * 微信平台可用数量
	 */
	public int WeixinAvailableQty;
	/**
	 * 是否需要绑定手机
	 */
	public boolean NeedBindPhone;
	/**
	 * 是否已经领取
	 */
	public boolean HasJoin;
	/**
	 * 是否可以再领取
	 */
	public boolean CanJoineAgain;

}
